/*
 * Holds at most one AdMob rewarded interstitial between a load and a show, shared through the
 * singleton holder. load asks the SDK for an ad and either keeps it or clears it, then reports
 * through its two callbacks. show takes the kept ad, so a load must complete before show has
 * anything to display.
 */
package com.draleza.project.monetization.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import common.SingletonHolder

/** AdMob's rewarded interstitial: one ad is loaded, then shown once. */
class AdMobRewardedInterstitial {
    private var ad: RewardedInterstitialAd? = null

    fun load(activity: Activity, onLoadFailed: () -> Unit, onLoaded: () -> Unit) {
        RewardedInterstitialAd.load(activity, AD_UNIT_ID, AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(loaded: RewardedInterstitialAd) {
                    // A newer load replaces any ad kept before.
                    ad = loaded
                    onLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    ad = null
                    onLoadFailed()
                }
            })
    }

    /** [onRewarded] when the reward is earned; [onFinished] once the ad is gone or could not show. */
    fun show(activity: Activity, onRewarded: () -> Unit, onFinished: () -> Unit) {
        // With no ad kept, the caller still gets onFinished and nothing is shown.
        val loaded = ad ?: return onFinished()
        // Cleared before showing, so a second show call cannot display the same ad.
        ad = null
        loaded.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = onFinished()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onFinished()
        })
        loaded.show(activity) { onRewarded() }
    }

    companion object : SingletonHolder<AdMobRewardedInterstitial>(::AdMobRewardedInterstitial) {
        private const val AD_UNIT_ID = "ADMOB_REWARDED_INTERSTITIAL_AD_UNIT_ID"
    }
}
