/*
 * Shows a dialog where the user picks one of four problem kinds for a content item, then logs that
 * choice as an analytics event. showReport stores the item as JSON in the arguments, and
 * onCreateDialog rebuilds it from there. onCreateDialog also wires each radio button to
 * updateInputState and the send button to sendReport, and sizes the controls through
 * updateLayoutSizes; onConfigurationChanged calls updateLayoutSizes again. The binding, activity
 * and data fields are shared state set while the dialog is built, so the listeners and helpers
 * depend on onCreateDialog having run first. Choosing the instructions option opens
 * InstructionsActivity instead of showing a success message.
 */
package com.draleza.project.dialogs

import analytics.AnalyticsParams
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.ui.binding.ReportDialogBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.InstructionsActivity
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.MinecraftUtil
import com.draleza.project.util.SnackbarUtil
import com.draleza.project.util.ToastUtil
import constants.ArgumentKeys
import model.ContentItem
import org.json.JSONObject

class ReportProblemDialog : BaseDialogFragment() {

    /**
     * Serves as the context for the input method manager in updateInputState; it is set both by
     * showReport and by onCreateDialog.
     */
    private var activity: AppCompatActivity? = null
    private val tag = this.javaClass.simpleName
    private val deviceModel = Build.MODEL
    private val sdkVersion = Build.VERSION.SDK_INT
    private val memoryInfo = ActivityManager.MemoryInfo()
    private val totalMemoryMb = memoryInfo.totalMem / 1024 / 1024
    /**
     * Read once when the instance is created and sent with every report as minecraft_version.
     */
    private val minecraftVersion = MinecraftUtil.getMinecraftVersion()
    private lateinit var binding: ReportDialogBinding
    /**
     * The item being reported; it stays null when the arguments carry no item, and then sendReport
     * logs nothing.
     */
    private var data: ContentItem? = null

    // Compact sizes are used only on phones in landscape orientation
    private fun updateLayoutSizes() {
        // Resource dimensions come back in pixels, so text sizes are set with COMPLEX_UNIT_PX to
        // avoid scaling them a second time; tablets take this branch in either orientation.
        if (!DeviceUtils.isLandscape(requireContext()) || DeviceUtils.isTablet(requireContext())) {

            binding.cantDownloadButton.layoutParams.height = RadioGroup.LayoutParams.WRAP_CONTENT
            binding.cantDownloadButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_large)
            )
            binding.dontKnowHowButton.layoutParams.height = RadioGroup.LayoutParams.WRAP_CONTENT
            binding.dontKnowHowButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_large)
            )
            binding.importNotWorkingButton.layoutParams.height = RadioGroup.LayoutParams.WRAP_CONTENT
            binding.importNotWorkingButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_large)
            )
            binding.otherButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_large)
            )
            binding.otherButton.layoutParams.height = RadioGroup.LayoutParams.WRAP_CONTENT
            binding.messageText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_large)
            )
        } else {
            // getDimension returns a float in pixels and toInt truncates it, so for example 40.7
            // px becomes a 40 px row.
            binding.cantDownloadButton.layoutParams.height =
                resources.getDimension(R.dimen.dialog_report_radio_button_landscape_height).toInt()
            binding.cantDownloadButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_small)
            )
            binding.dontKnowHowButton.layoutParams.height =
                resources.getDimension(R.dimen.dialog_report_radio_button_landscape_height).toInt()
            binding.dontKnowHowButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_small)
            )
            binding.importNotWorkingButton.layoutParams.height =
                resources.getDimension(R.dimen.dialog_report_radio_button_landscape_height).toInt()
            binding.importNotWorkingButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_small)
            )
            binding.otherButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_small)
            )
            binding.otherButton.layoutParams.height =
                resources.getDimension(R.dimen.dialog_report_radio_button_landscape_height).toInt()
            binding.messageText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_small)
            )
        }
    }

    private fun updateInputState() {
        // activity is set when the dialog is built, so this returns only before that and leaves
        // the button, overlay and keyboard unchanged.
        val context = activity ?: return

        // Choosing Other dims the dialog and opens the keyboard on the message field so the user
        // can type a description; any other choice removes the overlay and closes the keyboard.
        if (binding.otherButton.isChecked) {
            binding.sendButton.isEnabled = false
            binding.darkForeground.visibility = View.VISIBLE
            binding.messageText.requestFocus()

            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(
                binding.messageText,
                InputMethodManager.SHOW_IMPLICIT
            )
        } else {
            binding.sendButton.isEnabled = true
            binding.darkForeground.visibility = View.GONE

            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.messageText.windowToken, 0)
        }

        binding.layoutMessage.visibility = if (binding.otherButton.isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // This final assignment decides the button state and overrides the ones above. For
        // example, Other checked with text "abc" ends enabled even though the Other branch set it
        // false, while Other with an empty field ends disabled.
        binding.sendButton.isEnabled = binding.dontKnowHowButton.isChecked ||
                binding.importNotWorkingButton.isChecked ||
                binding.cantDownloadButton.isChecked ||
                (binding.otherButton.isChecked && binding.messageText.text.toString().isNotEmpty())
    }

    private fun sendReport(problem: String, problemType: String, showToast: Boolean = true) {
        // Without an item, nothing is logged and no toast is shown.
        val item = data ?: return

        // Skin names get their groupId prepended with no separator, so groupId "pack" and name
        // "Alex" give "packAlex".
        val itemName =
            if (item.category == "skins") "${item.groupId}${item.name}" else item.name

        val params = AnalyticsParams().apply {
            putString("item_name", itemName)
            putString("item_category", item.category)
            putString("problem", problem)
            putString("problem_type", problemType)
            putString("minecraft_version", minecraftVersion)
        }

        // Every report goes out as the same event name; the chosen problem and the item are told
        // apart only by the params.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("problem_with_content", params.toBundle())

        // The instructions path passes false because it moves to another screen instead of
        // confirming.
        if (showToast) ToastUtil.showToast(R.string.successfully)
    }

    /**
     * Reapplies the orientation-dependent sizes whenever a configuration change reaches the
     * fragment while the dialog is open.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(tag, "onConfigurationChanged")
        updateLayoutSizes()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        binding = ReportDialogBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        // A dialog recreated by the system keeps only its arguments.
        activity = requireActivity() as AppCompatActivity
        // This replaces any item set by showReport with a fresh parse of the JSON stored there; if
        // the key is missing, data becomes null.
        data = arguments?.getString(ArgumentKeys.itemKey)?.let { ContentItem(JSONObject(it)) }

        val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Fills memoryInfo in place with the device's current memory figures.
        activityManager.getMemoryInfo(memoryInfo)
        // The overlay starts visible and stays until a choice made through updateInputState or an
        // edit to the message changes it.
        binding.darkForeground.visibility = View.VISIBLE


        // Every radio button runs the same refresh, which reads the checked state of all options
        // rather than just the clicked one.
        binding.cantDownloadButton.setOnClickListener {
            updateInputState()
        }

        binding.dontKnowHowButton.setOnClickListener {
            updateInputState()
        }

        binding.importNotWorkingButton.setOnClickListener {
            updateInputState()
        }

        binding.otherButton.setOnClickListener {
            updateInputState()
        }

        binding.sendButton.setOnClickListener {
            // The checks run in order. Any exception, such as data!! on a null item, is caught
            // below and turns into an error snackbar on the dialog's own view.
            try {
                if (binding.cantDownloadButton.isChecked) {
                    sendReport("Can't download content", "Can't download content")
                }

                if (binding.dontKnowHowButton.isChecked) {
                    sendReport(
                        "I don't know how to apply",
                        "I don't know how to apply",
                        false
                    )

                    // This path logs without a toast, opens the instructions screen for the item's
                    // category and returns early, so no success snackbar appears;
                    // dismissAllowingStateLoss lets the dismissal go through even after state has
                    // been saved.
                    Log.d(tag, "onCreateDialog: category: ${data!!.category}")
                    val intent = Intent(requireContext(), InstructionsActivity::class.java)
                    intent.putExtra("category", data!!.category)
                    startActivity(intent)
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }

                if (binding.importNotWorkingButton.isChecked) {
                    sendReport("Import not working", "Import not working")
                }

                // Other with an empty message logs nothing but still reaches the dismiss and the
                // success snackbar below.
                val problemText = binding.messageText.text.toString()
                if (binding.otherButton.isChecked && problemText != "") {
                    sendReport(problemText, "Other")
                }

                dismiss()
                // Shown on the activity rather than on the dialog, which is being dismissed.
                SnackbarUtil.show(requireActivity(), R.string.successfully, Snackbar.LENGTH_SHORT, false)
            } catch (e: Exception) {
                e.printStackTrace()
                SnackbarUtil.show(binding.root, R.string.error, Snackbar.LENGTH_SHORT, false)
            }
        }

        binding.messageText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit whichever option is checked, so it can override the send state
            // that updateInputState set; a null sequence leaves everything unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        binding.sendButton.isEnabled = true
                        binding.darkForeground.visibility = View.GONE
                    } else {
                        binding.sendButton.isEnabled = false
                        binding.darkForeground.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Logged on every creation of the dialog, including one recreated by the system.
        AnalyticsLogger.logEvent(requireContext(), "open_report_problem_dialog")

        // Applies the sizes for the orientation the dialog opens in; later changes go through
        // onConfigurationChanged.
        updateLayoutSizes()

        return builder.create()
    }

    /**
     * Use this instead of show(), because the item is given only here (and kept in the
     * arguments). The fragment is added with no tag.
     */
    fun showReport(activity: AppCompatActivity, data: ContentItem) {
        this.activity = activity
        this.data = data
        // onCreateDialog parses this JSON string back into a ContentItem, so the item survives the
        // dialog being recreated.
        arguments = bundleOf(ArgumentKeys.itemKey to data.json.toString())
        show(activity.supportFragmentManager, null)
    }
}
