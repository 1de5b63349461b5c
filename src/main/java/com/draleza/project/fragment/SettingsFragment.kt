/*
 * Builds the settings screen. Once the view exists, it hides theme selection on Android 9 and
 * older, binds each settings row to a handler, adjusts the host activity's shared widgets and logs
 * an analytics event. Most handlers launch an activity or an intent. Restore goes through the
 * billing manager and refreshes the toolbar and navigation only when the premium status changed.
 * The nested ThemeDialog preselects the stored theme when it is created, and its button writes
 * both the night mode and the stored theme key before dismissing.
 */
package com.draleza.project.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import ads.AdManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.InstructionsActivity
import com.draleza.project.activity.LicencesActivity
import com.draleza.project.activity.MainActivity
import com.draleza.project.activity.WebViewActivity
import com.draleza.project.dialogs.BaseDialogFragment
import com.draleza.project.dialogs.DialogUtil
import com.draleza.project.dialogs.ReviewDialog
import com.draleza.project.managers.BillingManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.SnackbarUtil
import com.draleza.project.util.ToolbarUtil
import app.ui.binding.DialogThemeBinding
import app.ui.binding.LinearListBindingBase

class SettingsFragment : ViewBindingFragment<LinearListBindingBase>(R.layout.fragment_settings) {

    private fun openThemeDialog(view: View) {
        // Casts the host to AppCompatActivity, so this throws ClassCastException under any other
        // kind of activity.
        ThemeDialog().displayOn(requireActivity() as AppCompatActivity)
    }

    private fun openPrivacyPolicy(view: View, clickView: View) {
        // Both web pages go through WebViewActivity with a "url" extra, but only this one also
        // sets "restart_app" to false.
        val intent = Intent(view.context, WebViewActivity::class.java)
        intent.putExtra("url", getString(R.string.privacy_policy_url))
        intent.putExtra("restart_app", false)
        startActivity(intent)
    }

    private fun openLicences(view: View) {
        startActivity(Intent(activity, LicencesActivity::class.java))
    }

    private fun showReviewDialog(view: View) {
        val dialog = ReviewDialog()
        dialog.showForItem(
            activity as AppCompatActivity,
            "settings"
        )
    }

    /**
     * appGPLink is the storeUrl built in onViewCreated. For package "com.example.app" the shared
     * text ends in "details?id=com.example.app". The click is logged before the chooser opens.
     */
    private fun shareApp(appGPLink: String, view: View) {
        val context = requireContext()
        AnalyticsLogger.logEvent(context, "click_share_app_button")

        val sharingIntent = Intent(Intent.ACTION_SEND)
        val shareBodyText = "Get it on Google Play! $appGPLink"
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Subject")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
        startActivity(Intent.createChooser(sharingIntent, "Share"))
    }

    private fun contactSupport(view: View) {
        // ACTION_SENDTO with a bare "mailto:" URI limits the match to mail apps, and the recipient
        // goes in EXTRA_EMAIL as an array.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("support@mail.example")
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no app handles the intent, startActivity throws ActivityNotFoundException. The
            // fallback dialog is shown only while the fragment still has an activity.
            val activity = activity
            if (activity != null) {
                val title = activity.resources.getString(R.string.mail_client_unavailable)
                val message = activity.resources.getString(R.string.for_support_message)
                DialogUtil.showMessage(activity, title, message)
            }
        }
    }
    private fun restorePurchases(view: View) {
        // Premium status is captured before the restore so that the first callback, which shows
        // the success snackbar, can tell whether the restore changed it. The second callback only
        // shows the error snackbar.
        val beforePremiumStatus = AppPreferences.isPremium()
        BillingManager.getInstance().restorePurchaseHistory({
            SnackbarUtil.show(binding.root, R.string.successfully, BaseTransientBottomBar.LENGTH_SHORT, false)
            // Refresh the screen only when the restore changed the premium status
            if (beforePremiumStatus != AppPreferences.isPremium()){
                // The toolbar is rebuilt first, then navigation. A null activity skips
                // setUpNavigation.
                ToolbarUtil.setToolbar(requireActivity() as AppCompatActivity, false)
                (activity as MainActivity?)?.setUpNavigation()
            }
        }, {
            SnackbarUtil.show(binding.root, R.string.error, BaseTransientBottomBar.LENGTH_SHORT, false)
        })
    }

    private fun openInstructions(view: View) {
        startActivity(Intent(activity, InstructionsActivity::class.java))
    }

    private fun openUserAgreement(view: View) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", resources.getString(R.string.user_agreement_url))
        startActivity(intent)
    }

    /**
     * Hides the back button, category menu and search view, shows the coins layout and turns on
     * MainActivity's bar. back_button and category_menu_layout are looked up as non-null, so the
     * host layout must contain them, and the final cast needs a MainActivity host.
     */
    override fun updateActivityUi() {
        activity?.let {
            it.findViewById<View>(R.id.back_button).visibility = View.GONE
            (it.findViewById<View>(R.id.category_menu_layout)).visibility = View.GONE
            it.findViewById<ConstraintLayout?>(R.id.coins_layout)?.visibility = View.VISIBLE
            it.findViewById<View?>(R.id.search_view)?.visibility = View.GONE
            (it as MainActivity).setVisibleBarVisible(true)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The package name is read from the application context. For example, "com.example.app"
        // yields a listing URL ending in "?id=com.example.app".
        val storeUrl =
            "https://play.google.com/store/apps/details?id=" + requireContext().applicationContext.packageName

        // Theme selection is hidden on Android 9 and older
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            binding.layoutAppTheme.visibility = View.GONE
        }

        // Function references receive the clicked view. Lambdas are used where a handler needs
        // more, such as the fragment root or the store URL.
        binding.layoutAppTheme.setOnClickListener(::openThemeDialog)
        binding.layoutPrivacyPolicy.setOnClickListener { openPrivacyPolicy(view, it) }
        binding.layoutLicense.setOnClickListener(::openLicences)
        binding.layoutRateUs.setOnClickListener(::showReviewDialog)
        binding.layoutShareApp.setOnClickListener { shareApp(storeUrl, it) }
        binding.layoutSupport.setOnClickListener(::contactSupport)
        binding.layoutRestore.setOnClickListener(::restorePurchases)
        binding.layoutInstructions.setOnClickListener(::openInstructions)
        binding.layoutUserAgreement.setOnClickListener(::openUserAgreement)

        // Runs after the listeners are set, and is also part of the fragment's override contract.
        updateActivityUi()
        AnalyticsLogger.logEvent(requireContext(), "open_settings_fragment")
    }



    /**
     * Theme picker with system, dark and light options, persisted through AppPreferences.
     */
    class ThemeDialog : BaseDialogFragment() {
        private val tag = ThemeDialog::class.java.simpleName

        private lateinit var binding: DialogThemeBinding
        private var activity: AppCompatActivity? = null

        /**
         * Each checked button sets the AppCompat night mode and stores the key that onCreateDialog
         * reads back. If none is checked, only the ad flag is set and the dialog closes.
         */
        private fun applyTheme(view: View) {
            AdManager.setSkipNextAd(true)
            if (binding.systemRadio.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppPreferences.setTheme("system_theme")
            }
            if (binding.darkRadio.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                AppPreferences.setTheme("dark_theme")
            }
            if (binding.lightRadio.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                AppPreferences.setTheme("light_theme")
            }
            // Allowing state loss keeps the dismissal from throwing if state was already saved,
            // for example while the night mode change recreates activities.
            dismissAllowingStateLoss()
        }

        /**
         * The dialog is added to the activity's supportFragmentManager with no tag.
         */
        fun displayOn(activity: AppCompatActivity) {
            this.activity = activity
            show(activity.supportFragmentManager, null)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(
                requireContext()
            )
            // binding is lateinit and assigned here. The button listener is attached right after,
            // so applyTheme cannot run before binding exists.
            binding = DialogThemeBinding.inflate(layoutInflater)
            builder.setView(binding.root)
            binding.button.setOnClickListener { applyTheme(it) }

            // The stored key preselects its radio button. Any other value, including an unset one,
            // leaves all three unchecked.
            when (AppPreferences.getTheme()) {
                "dark_theme" -> binding.darkRadio.isChecked = true
                "system_theme" -> binding.systemRadio.isChecked = true
                "light_theme" -> binding.lightRadio.isChecked = true
            }
            return builder.create()
        }
    }

}
