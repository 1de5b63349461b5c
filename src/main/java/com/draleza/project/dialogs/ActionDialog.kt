/*
 * Shows a custom-layout alert with a title, an optional message, a primary button and an optional
 * secondary button, each given as a string resource id. showDialog stores the ids and callbacks in
 * fields, copies the ids into the arguments and shows the fragment. onCreateDialog then reads the
 * ids back from the arguments, fills the inflated layout, and wires each button to run its
 * callback and then dismiss.
 */
package com.draleza.project.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ui.binding.DialogNotificationBinding
import com.draleza.addonsforminecraftpe.R

class ActionDialog : BaseDialogFragment() {
    /**
     * A value of 0 means not set: onCreateDialog leaves the view for a 0 title or message as the
     * layout inflates it.
     */
    private var titleResId = 0
    private var messageResId = 0
    private var primaryButtonTextRes = R.string.ok_button
    private var secondaryButtonTextRes = 0
    private var primaryCallback: (() -> Unit)? = null
    private var secondaryCallback: (() -> Unit)? = null

    /**
     * The fields must be assigned before show, because onCreateDialog reads them when the dialog
     * is built. The texts are kept in the arguments too, for a dialog the system recreates; the
     * callbacks are not.
     */
    fun showDialog(fragmentManager: FragmentManager,
                    @StringRes titleResId: Int,
                    @StringRes messageResId: Int = 0,
                    @StringRes primaryButtonTextRes: Int = R.string.ok_button,
                    @StringRes secondaryButtonTextRes: Int = 0,
                    primaryCallback: (() -> Unit)? = null,
                    secondaryCallback: (() -> Unit)? = null) {
        this.titleResId = titleResId
        this.messageResId = messageResId
        this.primaryButtonTextRes = primaryButtonTextRes
        this.secondaryButtonTextRes = secondaryButtonTextRes
        this.primaryCallback = primaryCallback
        this.secondaryCallback = secondaryCallback
        // These keys must match the ones read in onCreateDialog.
        arguments = bundleOf("title" to titleResId, "message" to messageResId,
            "primary" to primaryButtonTextRes, "secondary" to secondaryButtonTextRes)
        show(fragmentManager, "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val binding = DialogNotificationBinding.inflate(layoutInflater)
        // When arguments exist they override the fields. A recreated dialog, whose fields are back
        // at their defaults, therefore still gets its texts, but its callbacks are null and its
        // buttons only dismiss.
        arguments?.let {
            titleResId = it.getInt("title")
            messageResId = it.getInt("message")
            primaryButtonTextRes = it.getInt("primary")
            secondaryButtonTextRes = it.getInt("secondary")
        }
        if (titleResId != 0) {
            binding.titleText.text = resources.getString(titleResId)
        }
        if (messageResId != 0) {
            binding.descriptionText.text = resources.getString(messageResId)
            binding.descriptionText.visibility = View.VISIBLE
        }
        // The secondary button is shown only when it has text. secondaryCallback is ignored when
        // secondaryButtonTextRes is 0.
        if (secondaryButtonTextRes != 0) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.setText(secondaryButtonTextRes)
            // The callback runs before the dialog is dismissed. dismissAllowingStateLoss does not
            // throw if the click arrives after the state was saved.
            binding.cancelButton.setOnClickListener {
                secondaryCallback?.invoke()
                dismissAllowingStateLoss()
            }
        }
        // The primary button is always visible and always dismisses, whether or not it has a
        // callback.
        binding.okButton.setText(primaryButtonTextRes)
        binding.okButton.setOnClickListener {
            primaryCallback?.invoke()
            dismissAllowingStateLoss()
        }
        builder.setView(binding.root)
        return builder.create()
    }
}
