/*
 * Presents a not-enough-coins prompt whose get-coins button plays a rewarded ad through AdManager
 * and credits coinAmount. show writes coinAmount, titleResId and rewardAdEnabled into the
 * arguments and onCreateDialog reads them back, so these fields must be set before show.
 * rewardAdEnabled decides who credits the coins: when it is false, the ad's own result task adds
 * them; when it is true, a RewardDialog opened once the ad is shown adds them. Cancel runs the
 * resultTask field and onCancel, then closes the dialog.
 */
package com.draleza.project.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import databinding.DialogStoreBonusCoinsBinding
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import ads.AdManager

/**
 * Offers bonus coins for watching a rewarded ad. Callers set the callbacks and fields before show.
 * show keeps the fields in the arguments too, for a dialog the system recreates; the callbacks are
 * not kept.
 */
class StoreBonusCoinsDialog : BaseDialogFragment() {

    var onGetCoins: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    var rewardAdEnabled = false

    private var shownCount = 0

    var coinAmount: Int = 200

    /**
     * This task runs only from the cancel button; the ad path passes its own result task to
     * AdManager instead.
     */
    var resultTask: (() -> Unit)? = null
    var titleResId: Int = R.string.not_enough_coins_title

    private fun dismissSelf() {
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireContext())

        val binding = DialogStoreBonusCoinsBinding.inflate(layoutInflater)
        // Arguments are null only when the dialog was added without this class's show, and in that
        // case the field values stay as the caller set them.
        arguments?.let {
            coinAmount = it.getInt("coins")
            titleResId = it.getInt("title")
            rewardAdEnabled = it.getBoolean("rewardAd")
        }

        //clickListeners
        binding.cancelButton.setOnClickListener {
            resultTask?.invoke()
            onCancel?.invoke()
            AnalyticsLogger.logEvent(
                requireContext(),
                "click_reward_notif_cancel_button"
            )
            // dismissNow removes the dialog within this call, while the ad path closes it through
            // dismissAllowingStateLoss.
            this.dismissNow()
        }
        // With the default of 200 coins, this text shows 150.
        binding.bonusText.text = String.format(getString(R.string.n_bonus), coinAmount - 50)

        binding.getCoinsButton.setOnClickListener {
            AnalyticsLogger.logEvent(
                requireContext(),
                "click_reward_notif_get_coins_button"
            )
            onGetCoins?.invoke()
            // The button is hidden and the progress bar shown so that the button can't be pressed
            // again while the ad loads. Neither view is restored anywhere in this class.
            binding.getCoinsButton.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE

            // If there is no activity, no ad is requested and the progress bar stays on screen.
            activity?.let { host ->
                AdManager.showRewardedAd(
                    host,
                    onShown = {

                        shownCount++

                        context?.let {
                            // context is checked because the ad callback can arrive after the
                            // dialog has left its activity.
                            AnalyticsLogger.logEvent(
                                it,
                                "reward_ad_notif_shown"
                            )
                        }
    
                        if (rewardAdEnabled) {
                            // This opens only when rewardAdEnabled. It shows coinAmount, and its
                            // result task adds coinAmount. It opens on the activity that asked for
                            // the ad, which this dialog may have left by now.
                            val rewardDialog = RewardDialog()
                            rewardDialog.setCoins(coinAmount)
                            rewardDialog.showDialog(
                                host.supportFragmentManager, "", resultTask = {
                                    CoinsManager.addCoins(coinAmount)
                                }, showKonfettiOnStart = true, imageResId = R.drawable.v3_500coins
                            )
                        }
                        dismissSelf()
                        
                    }, resultTask = {
                        // With rewardAdEnabled the reward dialog above credits the coins.
                        if (!rewardAdEnabled) CoinsManager.addCoins(coinAmount)
                    }
                )

            }

        }

        builder.setView(binding.root)

        binding.titleText.text = resources.getString(titleResId)
        AnalyticsLogger.logEvent(requireContext(), "open_reward_notif_dialog")
        return builder.create()
    }

    /**
     * The fields are copied into the arguments before the transaction, so onCreateDialog sees the
     * values the caller set. If the commit throws an IllegalStateException, it is printed and the
     * dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            arguments = bundleOf("coins" to coinAmount, "title" to titleResId, "rewardAd" to rewardAdEnabled)
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
