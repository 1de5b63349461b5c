/*
 * Offers 50 coins for watching an ad, with a five-second countdown that starts the ad by itself if
 * the user does nothing. onCreateDialog builds the view, starts the timer and begins loading an
 * AdMob rewarded interstitial. The flags adReady, adFailed, getCoinClicked and userInteracted are
 * set by the load callbacks, the buttons and the timer, and together decide whether
 * showInterstitialAd runs or the dialog closes. When the network country is "ru", AdManager's
 * interstitial is shown instead of AdMob's. A granted reward adds the coins and hands off to
 * MainActivity's coins dialog; otherwise closeDialog runs the optional resultTask and dismisses.
 */
package com.draleza.project.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import ads.AdManager
import com.google.android.material.snackbar.Snackbar
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.monetization.admob.AdMobRewardedInterstitial
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.NetworkCountryUtil
import com.draleza.project.util.SnackbarUtil
import app.ui.binding.ProposalInterstitialAdBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardedInterstitialDialog : BaseDialogFragment() {

    private lateinit var binding: ProposalInterstitialAdBinding

    /**
     * Set once in onCreateDialog from the network country code. It picks AdManager instead of
     * AdMob, and lets the Get button and the timer show the ad without waiting for the load.
     */
    private var isRussian = false
    private var adReady = false
    private var adFailed = false
    /**
     * Lets the onLoaded and onLoadFailed callbacks act on a click that arrived before the load
     * finished.
     */
    private var getCoinClicked = false
    /**
     * Set by either button, and checked after each one-second sleep, so the countdown stops at its
     * next tick.
     */
    private var userInteracted = false
    /**
     * Grows by 1000 per tick; the countdown ends when it reaches 5000.
     */
    private var elapsedMillis = 0L
    /**
     * Assigned only by showWithResultTask, so each use first checks isInitialized.
     */
    private lateinit var resultTask: (() -> Unit)

    /**
     * Runs the countdown and the post-ad delay off the main thread, where Thread.sleep blocks;
     * view work switches to Dispatchers.Main.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Set in either reward callback; the ad-closed handlers read it to close this dialog only when
     * no reward was given.
     */
    private var rewardGranted = false

    /**
     * Returned by MainActivity.showCoinsDialog after a reward, and shown again once the AdMob ad
     * finishes.
     */
    private var receivedCoinsDialog: RewardDialog? = null

    /**
     * Re-applies the star and glow sizes after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("Test", "isTablet: ${DeviceUtils.isTablet(requireContext())}")
        updateStarLayout()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Build dialog view
        val builder = AlertDialog.Builder(requireContext())
        binding = ProposalInterstitialAdBinding.inflate(layoutInflater)

        isRussian = NetworkCountryUtil.getNetworkCountryIso2(requireContext()) == "ru"

        binding.skipButton.setOnClickListener { onCancelClick(it) }
        binding.getButton.setOnClickListener { onGetCoinClick(it) }

        builder.setView(binding.root)

        // With elapsedMillis at 0, this shows "00:05" before the first tick.
        updateCountdownText()
        startTimer()

        // The load starts on both paths. If the user clicked before the ad loaded, onLoaded shows
        // it right away, and a failed load closes the dialog (the countdown has stopped).
        AdMobRewardedInterstitial.getInstance().load(
            activity = requireActivity(),
            onLoadFailed = {
                adFailed = true
                if (getCoinClicked && !isRussian) closeDialog()
            },
            onLoaded = {
                adReady = true
                if (getCoinClicked) {
                    showInterstitialAd()
                }
            }
        )

        // Applies the orientation sizes at creation too, not only on rotation.
        updateStarLayout()

        val paint = binding.coinsTextView.paint
        paint.measureText(binding.coinsTextView.text.toString())
        // A vertical three-colour gradient from y 0 to the text size, clamped, so the colours span
        // one line of text height.
        val textShader = LinearGradient(
            0f, 0f, 0f, binding.coinsTextView.textSize, intArrayOf(
                Color.parseColor("#F5C803"),
                Color.parseColor("#FDF098"),
                Color.parseColor("#FFD842"),
            ), null, Shader.TileMode.CLAMP
        )
        binding.coinsTextView.paint.shader = textShader

        val coinsTextPaint = binding.coinsText.paint
        coinsTextPaint.measureText(binding.coinsText.text.toString())
        val coinsTextShader = LinearGradient(
            0f, 0f, 0f, binding.coinsText.textSize, intArrayOf(
                Color.parseColor("#F5C803"),
                Color.parseColor("#FDF098"),
                Color.parseColor("#FFD842"),
            ), null, Shader.TileMode.CLAMP
        )
        binding.coinsText.paint.shader = coinsTextShader

        AnalyticsLogger.logEvent(requireContext(), "open_rewarded_inter_dialog")

        return builder.create()
    }

    /**
     * resultTask is posted to the main thread and the dismissal does not wait for it. Dismissing
     * with state loss allowed lets this run after the host saved its state.
     */
    private fun closeDialog() {
        if (::resultTask.isInitialized) {
            CoroutineScope(Dispatchers.Main).launch {
                resultTask()
            }
        }

        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        userInteracted = true

        AnalyticsLogger.logEvent(requireContext(), "click_rewarded_inter_cancel_button")

        closeDialog()
    }

    private fun onGetCoinClick(view: View) {
        // Swaps both buttons for the spinner so the offer cannot be clicked twice.
        binding.getButton.visibility = View.INVISIBLE
        binding.buttonWatchProgressBar.visibility = View.VISIBLE
        binding.skipButton.visibility = View.INVISIBLE
        getCoinClicked = true
        userInteracted = true

        // If the ad is not ready yet, the spinner stays visible and the onLoaded callback shows
        // the ad; if its load has already failed, the dialog closes.
        if (adReady || isRussian) showInterstitialAd() else if (adFailed) closeDialog()

        AnalyticsLogger.logEvent(requireContext(), "click_rewarded_inter_get_coin_button")
    }

    /**
     * Only phones change size: landscape uses the landscape dimens with no glow top margin, and
     * portrait uses the portrait dimens with middle_margin. Tablets and any other orientation keep
     * the sizes from the layout.
     */
    private fun updateStarLayout() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            && !DeviceUtils.isTablet(requireContext())
        ) {
            binding.imageView2.layoutParams.width =
                resources.getDimensionPixelOffset(R.dimen.star_image_width_landscape)
            binding.imageView2.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.star_image_height_landscape)

            binding.imageViewGlow.layoutParams.width =
                resources.getDimensionPixelOffset(R.dimen.star_image_glow_width_landscape)
            binding.imageViewGlow.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.star_image_glow_height_landscape)

            // Assigning the params back to the view makes it request a new layout with the new
            // margin.
            val params = binding.imageViewGlow.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin =
                0
            binding.imageViewGlow.layoutParams = params
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            && !DeviceUtils.isTablet(requireContext())
        ) {
            binding.imageView2.layoutParams.width =
                resources.getDimensionPixelOffset(R.dimen.star_image_width_portrait)
            binding.imageView2.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.star_image_height_portrait)

            binding.imageViewGlow.layoutParams.width =
                resources.getDimensionPixelOffset(R.dimen.star_image_glow_width_portrait)
            binding.imageViewGlow.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.star_image_glow_height_portrait)

            val params = binding.imageViewGlow.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin =
                resources.getDimensionPixelOffset(R.dimen.middle_margin)
            binding.imageViewGlow.layoutParams = params
        }
    }

    private fun showInterstitialAd() {
        // Load, click and timer paths can all reach here, possibly after the fragment has been
        // detached.
        if (!isAdded) return

        if (isRussian) {
            // The callback grants the reward. handleAdClosed closes this dialog only if no reward
            // was granted, and onAdClosedWhileReward only logs the exit.
            AdManager.showInterstitial(
                activity = requireActivity(),
                callback = {
                    rewardGranted = true

                    binding.buttonWatchProgressBar.visibility = View.GONE
                    binding.getButton.visibility = View.VISIBLE

                    CoinsManager.addCoins(50)
                    SnackbarUtil.show(binding.root, R.string.received_50_coins, Snackbar.LENGTH_SHORT, false)

                    showReceivedCoinsDialog(true)

                    try {
                        // requireContext throws IllegalStateException once the fragment is
                        // detached; that is caught so the logging cannot break the reward path.
                        AnalyticsLogger.logEvent(requireContext(), "rewarded_inter_ad_shown")
                    } catch (_: IllegalStateException) {
                        // ignore
                    }
                },
                handleAdClosed = {
                    scope.launch {
                        withContext(Dispatchers.Main) {
                            if (!rewardGranted) closeDialog()
                        }
                    }
                },
                onAdClosedWhileReward = {
                    try {
                        AnalyticsLogger.logEvent(
                            requireContext(),
                            "rewarded_inter_ad_exit_no_reward"
                        )
                    } catch (_: IllegalStateException) {
                        // ignore
                    }
                },
            )
        } else {
            // onRewarded grants the coins; onFinished runs when the ad ends, with or without a
            // reward.
            AdMobRewardedInterstitial.getInstance().show(
                activity = requireActivity(),
                onRewarded = {
                    rewardGranted = true

                    binding.buttonWatchProgressBar.visibility = View.GONE
                    binding.getButton.visibility = View.VISIBLE

                    CoinsManager.addCoins(50)
                    SnackbarUtil.show(binding.root, R.string.received_50_coins, Snackbar.LENGTH_SHORT, false)

                    showReceivedCoinsDialog(false)

                    try {
                        AnalyticsLogger.logEvent(requireContext(), "rewarded_inter_ad_shown")
                    } catch (_: IllegalStateException) {
                        // ignore
                    }
                },
                onFinished = {
                    scope.launch {
                        // Waits 500 ms before showing the coins dialog again. Without a reward,
                        // receivedCoinsDialog is null, so the flow logs the exit and closes.
                        Thread.sleep(500)

                        withContext(Dispatchers.Main) {
                            receivedCoinsDialog?.show()
                        }

                        if (rewardGranted) return@launch

                        try {
                            AnalyticsLogger.logEvent(requireContext(), "rewarded_inter_ad_exit_no_reward")
                        } catch (_: IllegalStateException) {
                            // ignore
                        }

                        withContext(Dispatchers.Main) {
                            closeDialog()
                        }
                    }
                }
            )
        }
    }

    /**
     * This parameter shadows the isRussian field; the reward dialog does not need it.
     */
    private fun showReceivedCoinsDialog(isRussian: Boolean) {
        // showInterstitialAd can reach here after the fragment has been detached, and
        // requireContext below would then throw.
        if (isAdded.not()) return

        // The host context must be MainActivity, or this cast throws. resultTask is passed on only
        // when showWithResultTask set it: a dialog recreated by the system has none.
        receivedCoinsDialog = (requireContext() as MainActivity).showCoinsDialog(
            coins = 50,
            resultTask = if (::resultTask.isInitialized) resultTask else null
        )

        // This dialog is replaced by the coins dialog, which takes over the result task.
        dismissAllowingStateLoss()
    }

    /**
     * Each call launches one coroutine that sleeps one second and calls itself again. Ticks 1 to 4
     * show 00:04 down to 00:01; at tick 5, left is 0 and the ad is shown or the dialog closes.
     */
    private fun startTimer() {
        scope.launch {
            Thread.sleep(1000)
            if (userInteracted) return@launch
            elapsedMillis += 1000

            val left = 5000L - elapsedMillis

            // Exact comparison works because elapsedMillis moves only in steps of 1000 from 0.
            if (left != 0L) {
                withContext(Dispatchers.Main) {
                    updateCountdownText()
                }

                startTimer()
            } else {
                if (userInteracted) return@launch
                // Shows the AdManager ad whether or not the AdMob load has finished.
                if (isRussian) {
                    withContext(Dispatchers.Main) {
                        showInterstitialAd()
                    }

                    return@launch
                }

                // Outside "ru", the countdown ending before a successful load closes the dialog.
                if (adFailed || !adReady) {
                    closeDialog()
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    showInterstitialAd()
                }
            }
        }
    }

    private fun updateCountdownText() {
        val left = 5000L - elapsedMillis
        // toSeconds truncates; for example, elapsedMillis 3000 gives left 2000, so the text reads
        // "00:02". Left stays between 5000 and 1000 here, so one digit is enough.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left)
        binding.textTimer.text = "00:0$seconds"
    }

    /**
     * The task is stored before the dialog is shown, so closeDialog and the coins dialog can pass
     * it on.
     */
    fun showWithResultTask(
        manager: FragmentManager,
        tag: String?,
        resultTask: () -> Unit
    ) {
        this.resultTask = resultTask
        show(manager, tag)
    }

    /**
     * Adds the dialog with commitAllowingStateLoss so it can be shown after the host saved its
     * state. If the transaction throws IllegalStateException, the trace is printed and the dialog
     * is not shown.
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

    companion object

}
