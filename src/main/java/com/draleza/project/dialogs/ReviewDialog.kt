/*
 * Shows a two-step prompt for rating the app: a star rating step, then a feedback form for low
 * ratings. Each change of the rating bar goes to onRatingChanged, which redraws a row of five
 * stars and a happy or sad image. The sure button then opens the store page for a rating of 4 or
 * 5, or moves a rating of 1 to 3 to the feedback step. The send button posts the message with the
 * device model, API level and item name on a background coroutine. showForItem is the entry point.
 */
package com.draleza.project.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import databinding.DialogReviewBinding
import com.google.android.material.snackbar.Snackbar
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.SnackbarUtil
import feedback.FeedbackLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.AdManager

class ReviewDialog : BaseDialogFragment(), RatingBar.OnRatingBarChangeListener {

    /**
     * This scope is not tied to the dialog's lifecycle and is never cancelled in this class, so a
     * send that has started keeps running after the dialog closes.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private lateinit var binding: DialogReviewBinding

    /**
     * This flag is set just before the feedback step resets the bar to 0. onRatingChanged then
     * skips that one programmatic change, so the stars keep showing the chosen rating.
     */
    private var suppressRatingChange = false

    private var packageName: String = ""
    private var storeUrl: String = ""
    private var itemName: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val model = Build.MODEL
        val apiVersion = Build.VERSION.SDK_INT
        
        // Back presses and outside touches don't close the dialog; only its buttons do.
        isCancelable = false


        packageName = requireContext().applicationContext.packageName
        storeUrl = "https://play.google.com/store/apps/details?id=$packageName"
        // A dialog recreated by the system keeps only its arguments.
        itemName = arguments?.getString("item") ?: itemName
        
        
        binding =  DialogReviewBinding.inflate(layoutInflater)
        builder.setView(binding.root)


        AnalyticsLogger.logEvent(
            requireContext(),
            "open_rating_dialog"
        )
        //0 step open
        binding.ratingLayout.visibility = View.VISIBLE

        // 1-5 ratingbar
        binding.ratingBar.setOnRatingBarChangeListener(this)
        //init rating
        binding.ratingBar.rating = 5f


        binding.noThanksButton.setOnClickListener {
            AnalyticsLogger.logEvent(
                requireContext(),
                "click_no_thanks_button"
            )
            // Returns to the rating step and hides the keyboard that was opened when the feedback
            // step appeared, whether or not the user has hidden it already.
            binding.ratingLayout.visibility = View.VISIBLE
            binding.feedbackLayout.visibility = View.GONE
            view?.clearFocus()
            val inputMethodManager = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.messageInput.windowToken, 0)
        }

        binding.sendButton.setOnClickListener {
            val message = binding.messageInput.text.toString()
            
            // Empty text sends nothing and keeps the dialog open, but text made only of spaces is
            // still sent.
            if (message == "") return@setOnClickListener
            
            // The send runs on the IO scope, while the success message and the dismissal follow at
            // once without waiting for its result.
            scope.launch {
                FeedbackLogger().send("Model phone: $model\nApi version: $apiVersion\nItem: $itemName\nMessage: $message", "Review")
            }
            
            SnackbarUtil.show(requireActivity(), R.string.successfully, Snackbar.LENGTH_SHORT, false)
            dismiss()
        }

        // Later
        binding.laterButton.setOnClickListener {
            // This button closes the dialog without logging an event or changing the review
            // permission.
            dismissAllowingStateLoss()

        }
        // sure

        binding.sureButton.setOnClickListener {
            val rating = binding.ratingBar.rating

            // Only the whole values 1 to 5 match a branch. A rating of 0 makes this button do
            // nothing, and that is the value left after the feedback step and a return through no
            // thanks.
            if (rating == 4f || rating == 5f) {
                AnalyticsLogger.logEvent(
                    requireContext(),
                    "click_sure_button",
                    "rating",
                    "positive"
                )

                AdManager.setSkipNextAd(true)

                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
                // Only this positive path turns the review permission off. The later button and
                // the feedback path leave it as it was.
                AppPreferences.setReviewPermission(false)


                dismissAllowingStateLoss()
            } else if (rating == 3f || rating == 2f || rating == 1f) {

                AnalyticsLogger.logEvent(
                    requireContext(),
                    "click_sure_button",
                    "rating",
                    "negative"
                )


                binding.ratingLayout.visibility = View.GONE
                binding.feedbackLayout.visibility = View.VISIBLE
                binding.messageInput.requestFocus()

                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.messageInput, InputMethodManager.SHOW_IMPLICIT)
                // Going from a rating of 1 to 3 down to 0 changes the value, so the listener runs
                // once for this set and clears the flag again.
                suppressRatingChange = true

                binding.ratingBar.rating = 0f
            }
        }

        updateImageSize()

        return builder.create()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateImageSize()
    }
    
    private fun updateImageSize() {
        // The small size is used only in landscape on a device that DeviceUtils does not report as
        // a tablet. Portrait, or any tablet, gets the regular size.
        if (DeviceUtils.isLandscape(requireContext()) && !DeviceUtils.isTablet(requireContext())) {
            binding.starImage.layoutParams.height = resources.getDimension(R.dimen.dialog_review_image_small_size).toInt()
            binding.starImage.layoutParams.width = resources.getDimension(R.dimen.dialog_review_image_small_size).toInt()
        } else {
            binding.starImage.layoutParams.height = resources.getDimension(R.dimen.dialog_review_image_size).toInt()
            binding.starImage.layoutParams.width = resources.getDimension(R.dimen.dialog_review_image_size).toInt()
        }
    }

    
    /**
     * The first call comes from the initial rating of 5 set in onCreateDialog. A rating of 2 makes
     * children 0 and 1 visible and children 2 to 4 invisible, then shows the sad image; a rating
     * of 5 shows all five stars and the happy image.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {

        if (suppressRatingChange) {
            suppressRatingChange = false
            return
        }
        val ratingInt = rating.toInt()
        for (i in 0 until ratingInt) {
             // starsLayout must hold at least five children, because indices 0 to 4 are read
             // without a null check.
             val child = binding.starsLayout.getChildAt(i)
             child.visibility = View.VISIBLE
        }
        for (i in ratingInt until 5) {
             val child = binding.starsLayout.getChildAt(i)
             child.visibility = View.INVISIBLE
        }
        if (ratingInt in 0..3) {
            binding.starImage.setImageResource(R.drawable.sad_star_icon)
        } else if (ratingInt in 4..5) {
            binding.starImage.setImageResource(R.drawable.star_icon)
        }
    }
    /**
     * Returns without showing anything if the activity is finishing. The name is stored both in
     * the field and in the arguments, which onCreateDialog reads back.
     */
    fun showForItem(activity: AppCompatActivity, itemName: String) {
        if (activity.isFinishing) return
        this.itemName = itemName
        arguments = bundleOf("item" to itemName)
        val fragmentManager = activity.supportFragmentManager
        show(fragmentManager, "review")
    }

    /**
     * The commit allows state loss, so the dialog can still be added after the activity has saved
     * its state. If an IllegalStateException is thrown, it is printed and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
