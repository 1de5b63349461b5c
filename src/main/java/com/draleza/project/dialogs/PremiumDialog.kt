/*
 * Shows a premium-purchase dialog that displays the premium product's price, shakes its purchase
 * button on a repeating timer, and starts a purchase through BillingManager when the button is
 * tapped. Callers use showDialog, which stores the analytics event name and an optional callback,
 * then adds the fragment with a transaction that tolerates state loss. onCreateDialog inflates the
 * binding and registers a billing error listener that restores the button. The lambda passed to
 * launchPurchase resets the toolbar, runs the stored callback and dismisses the dialog.
 */
package com.draleza.project.dialogs

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import catalog.ProductCatalog
import com.android.billingclient.api.ProductDetails
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.managers.BillingManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.ToolbarUtil
import app.ui.binding.DialogPremiumBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumDialog : BaseDialogFragment() {

    private lateinit var binding: DialogPremiumBinding

    /**
     * Set only through showDialog; passing null there keeps any callback stored earlier.
     */
    private var resultTask: (() -> Unit)? = null
    /**
     * Default analytics event, replaced by the name showDialog receives.
     */
    private var eventName = "click_get_it_now_home_screen_button"

    /**
     * Background scope used only to wait between shakes before switching back to the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        binding = DialogPremiumBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        // Undoes the swap made in onPurchaseClick by hiding the spinner and showing the button
        // again, so the user can retry after a billing error.
        BillingManager.getInstance().setErrorListener {
            binding.progressBar.isVisible = false
            binding.getItNowButton.isVisible = true
        }
        binding.getItNowButton.apply {
            setOnClickListener {
                onPurchaseClick(it)
            }
        }
        binding.mainPremiumImage.setImageResource(R.drawable.premium_dialog_image)

        shakeAnimation(binding.getItNowButton)
        // The detail may be null; formatPrice then supplies a fallback label.
        val price = BillingManager.getInstance().getSkuDetail(ProductCatalog.getPremiumSku())
        binding.premiumPriceText.text = resources.getString(R.string.premium_dialog_price) + price.formatPrice()

        return builder.create()
    }

    private fun shakeAnimation(button: Button) {
        Log.d("PremiumDialog", "shakeAnimation")
        // The offsets swing ±10, then ±5, then ±2, and settle at 0 within 500 ms, so each shake
        // dies out.
        val animator = ObjectAnimator.ofFloat(button, "translationX", 0f, 10f, -10f, 10f, -10f, 5f, -5f, 2f, -2f, 0f)
        animator.duration = 500
        animator.start()
        // Repeats the shake every 2.2 seconds while the dialog is shown.
        if (isAdded) {
            // The isAdded check runs before each new wait, so after the fragment is removed, one
            // pending pass may still animate, and then the chain ends.
            scope.launch {
                Thread.sleep(2200)
                withContext(Dispatchers.Main) {
                    shakeAnimation(button)
                }
            }
        }
    }

    private fun onPurchaseClick(view: View) {
        AnalyticsLogger.logEvent(requireContext(), eventName)
        binding.progressBar.isVisible = true
        // isInvisible keeps the button's layout space, so the dialog does not resize while the
        // spinner shows.
        binding.getItNowButton.isInvisible = true
        val sku = ProductCatalog.getPremiumSku()
        BillingManager.getInstance().launchPurchase(
                requireContext() as Activity,
                sku
        ) {
            ToolbarUtil.setToolbar(requireActivity() as AppCompatActivity, false)
            resultTask?.let { it() }
            dismissAllowingStateLoss()
        }
    }

    private fun ProductDetails?.formatPrice(): String {
        // Falls back to a fixed label when the details or the one-time offer are missing.
        return this?.oneTimePurchaseOfferDetails?.formattedPrice ?: "5$"
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // commitAllowingStateLoss lets the dialog be added after the activity has saved its
            // state; an IllegalStateException from the transaction is printed and dropped.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun showDialog(
            activity: AppCompatActivity,
            eventName: String,
            resultTask: (() -> Unit)?
    ) {
        // A finishing activity gets no dialog, and the stored event name and callback stay
        // unchanged.
        if (activity.isFinishing) {
            return
        }
        this.eventName = eventName
        resultTask?.let { this.resultTask = it }
        show(activity.supportFragmentManager, "review")
    }
}
