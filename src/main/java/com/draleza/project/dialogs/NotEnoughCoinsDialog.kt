/*
 * Offers coins through rewarded ads when the balance falls short of a target. Pressing the
 * get-coins button plays an ad; each reward adds rewardCoins to the balance through CoinsManager,
 * then raises rewardCoins and bonusCount by 50 and refreshes the amounts, pictures and
 * remaining-coins message. When the returned balance reaches targetCoins, completionTask runs and
 * the dialog closes, and a failed ad closes it too. The counters are saved to the instance bundle
 * and read back in onCreateDialog, and watchNext picks which analytics event names each step logs.
 */
package com.draleza.project.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import binding.DialogNotEnoughCoinsBinding
import ads.AdManager

class NotEnoughCoinsDialog() : BaseDialogFragment() {

    /**
     * Invoked on cancel only once assigned; the isInitialized check keeps an unassigned lateinit
     * from throwing.
     */
    private lateinit var resultTask: () -> Unit
    /**
     * Runs when a reward brings the balance to targetCoins, just before dismissal; only this class
     * can assign it.
     */
    var completionTask: (() -> Unit)? = null; private set

    var watchNext = true
    var targetCoins = 100
    /**
     * Coins paid by the next ad; it grows by 50 after each reward, so successive ads pay 50, 100,
     * 150 from the default.
     */
    var rewardCoins = 50
    /**
     * Total raise so far, 50 per rewarded ad.
     */
    var bonusCount = 0
    private var pendingCount = -1
    /**
     * Counts rewarded ads and selects the coin artwork.
     */
    var watchCount = 0

    private fun onCancelClicked(view: View) {
        if (::resultTask.isInitialized) resultTask.invoke()
        if (watchNext)
            AnalyticsLogger.logEvent(requireContext(), "click_reward_watch_next_cancel_button")
        else
            AnalyticsLogger.logEvent(requireContext(), "click_reward_insuff_coin_cancel_button")

        dismissNow()
    }

    private fun onGetCoinsClicked(binding: DialogNotEnoughCoinsBinding, view: View) {
        if (watchNext)
            AnalyticsLogger.logEvent(requireContext(), "click_reward_watch_next_get_coin_button")
        else
            AnalyticsLogger.logEvent(requireContext(), "click_reward_insuff_coin_get_coin_button")

        binding.getCoinsButton.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE

        activity?.also {
            AdManager.showRewardedAd(it, {
                // Coins are added before the raise, so the current ad pays the old amount and only
                // the next one pays 50 more.
                watchCount++

                val coins = CoinsManager.addCoins(rewardCoins)
                rewardCoins += 50
                bonusCount += 50
                // Counters and balance change even when the fragment has left its activity; only
                // the view updates are skipped then.
                if (!isAdded) return@showRewardedAd

                binding.progressBar.visibility = View.GONE
                binding.getCoinsButton.visibility = View.VISIBLE


                // For example, after the fourth ad watchCount is 4, which picks the 500-coin
                // picture for the coins dialog.
                var image = when (watchCount) {
                    in 0..<4 -> R.drawable.v3_100coins
                    in 4..<7 -> R.drawable.v3_500coins
                    in 7..<10 -> R.drawable.v3_2000coins
                    else -> R.drawable.v3_6000coins
                }
                (requireContext() as MainActivity).showCoinsDialog(
                    bonusCount, {
                        binding.rewardBadge.visibility = View.VISIBLE
                    }, true, image
                )

                binding.rewardBadge.visibility = View.GONE
                binding.successText.visibility = View.GONE
                binding.coinsLayout.visibility = View.VISIBLE
                binding.coinsAmountText.visibility = View.VISIBLE
                binding.bonusLayout.visibility = View.VISIBLE

                binding.coinsAmountText.text =
                    String.format(getString(R.string.n_coins), rewardCoins)
                binding.bonusText.text =
                    String.format(getString(R.string.n_bonus), bonusCount)
                // Here watchCount 3 to 5 shows the 500-coin picture, 6 to 8 the 2000-coin one and
                // 9 or more the 6000-coin one.
                when (watchCount) {
                    in 0..<3 -> {
                        binding.coinsImage.setImageResource(R.drawable.v3_100coins)
                    }

                    in 3..<6 -> {
                        binding.coinsImage.setImageResource(R.drawable.v3_500coins)
                    }

                    in 6..<9 -> {
                        binding.coinsImage.setImageResource(R.drawable.v3_2000coins)
                    }

                    else -> {
                        binding.coinsImage.setImageResource(R.drawable.v3_6000coins)
                    }
                }

                // getString throws IllegalStateException when the fragment is detached; the try
                // evaluates to Unit on both paths, so the analytics block after it still runs
                // whenever context is non-null.
                try {
                    binding.successText.text = String.format(
                        getString(R.string.successfully_received_coins),
                        rewardCoins
                    )
                    binding.messageText.text = String.format(
                        getString(R.string.still_need_coins_to_unlock, targetCoins - coins)
                    )
                } catch (e: IllegalStateException) {
                }?.also {
                    this@NotEnoughCoinsDialog.context?.also {
                        if (watchNext)
                            AnalyticsLogger.logEvent(it, "reward_ad_watch_next_shown")
                        else
                            AnalyticsLogger.logEvent(it, "reward_ad_insuff_coin_shown")
                    }
                }
                // dismissAllowingStateLoss avoids an exception if the reward arrives after the
                // state was saved.
                if (coins >= targetCoins) {
                    completionTask?.invoke()
                    dismissAllowingStateLoss()
                }
            }, onError = {
                dismissAllowingStateLoss()
            }
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        di.ApplicationComponent.Holder.component().inject(this)
        val builder = AlertDialog.Builder(requireContext())
        val binding = DialogNotEnoughCoinsBinding.inflate(layoutInflater)

        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.getCoinsButton.setOnClickListener { onGetCoinsClicked(binding, it) }
        builder.setView(binding.root)

        val coinsText: String = binding.coinsAmountText.getText().toString()
        val textWidthPx = binding.coinsAmountText.getPaint().measureText(coinsText)
        val textHeightPx = binding.coinsAmountText.getTextSize()


        // Vertical gold gradient over the coins amount text
        val textShader: LinearGradient = LinearGradient(
            0f, 0f, 0f, textHeightPx,
            intArrayOf(
                Color.parseColor("#F5C803"),
                Color.parseColor("#FDF098"),
                Color.parseColor("#FFD842")
            ),
            null, Shader.TileMode.CLAMP
        )
        // The gradient runs vertically from 0 to the text size; CLAMP repeats the edge colours
        // beyond that height.
        binding.coinsAmountText.getPaint().setShader(textShader)

        // A dialog recreated by the system keeps the values and counters it had.
        savedInstanceState?.let {
            watchNext = it.getBoolean("watchNext")
            targetCoins = it.getInt("target")
            rewardCoins = it.getInt("reward")
            bonusCount = it.getInt("bonus")
            watchCount = it.getInt("watched")
        }

        // A non-zero bonusCount means earlier ads were watched, so the payout is raised by 50
        // before the dialog first shows (a recreated dialog has raised it already).
        if (bonusCount != 0) {
            if (savedInstanceState == null) {
                watchCount++
                rewardCoins += 50
            }
            // The !! throws if the balance holds no value yet.
            val coins = CoinsManager.balance.value!!.toInt()

            binding.successText.visibility = View.GONE
            binding.coinsLayout.visibility = View.VISIBLE
            binding.coinsAmountText.visibility = View.VISIBLE
            binding.bonusLayout.visibility = View.VISIBLE

            binding.coinsAmountText.text =
                String.format(getString(R.string.n_coins), rewardCoins)
            binding.bonusText.text =
                String.format(getString(R.string.n_bonus), bonusCount)

            try {
                binding.successText.text = String.format(
                    getString(R.string.successfully_received_coins),
                    rewardCoins
                )
                binding.messageText.text = String.format(
                    getString(R.string.still_need_coins_to_unlock, targetCoins - coins)
                )
            } catch (e: IllegalStateException) {
            }
        }
        // Runs after the bonus block, so for a target of 50 this message replaces the shortfall
        // text.
        if (targetCoins == 50) {
            binding.messageText.text =
                resources.getString(R.string.unlock_content_for_watching_ads_proposal_body)
        }


        if (watchNext)
            AnalyticsLogger.logEvent(requireContext(), "open_reward_watch_next_dialog")
        else
            AnalyticsLogger.logEvent(requireContext(), "open_reward_insuff_coin_dialog")


        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys must match those read back in onCreateDialog.
        outState.putAll(bundleOf("watchNext" to watchNext, "target" to targetCoins,
            "reward" to rewardCoins, "bonus" to bonusCount, "watched" to watchCount))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Committing with state loss allowed lets the dialog show even after the host saved
            // its state; any IllegalStateException is printed and the dialog is not shown.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
