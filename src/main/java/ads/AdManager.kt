package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.styles.AdsPolicy
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerView
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.RewardedVideoCallbacks
import com.draleza.project.monetization.yandex.AppOpenAdYandex

/**
 * Shows the app's ads: interstitials, rewarded videos and the banner through Appodeal, the app-open
 * ad at start through [AppOpenAdProvider]. No ad is requested while [AdsPolicy.isAdsAllowed] is false
 * (no-ads bought, premium, or Remote Config's disable_ad_requests): a rewarded ad then reports an
 * error and an interstitial only runs its closing callback.
 */
object AdManager {
    private const val APP_KEY = "APPODEAL_APP_KEY"
    private const val AD_TYPES = Appodeal.INTERSTITIAL or Appodeal.REWARDED_VIDEO or Appodeal.BANNER_VIEW

    private class Interstitial(
        val activity: Activity,
        val onShown: () -> Unit,
        val onClosed: () -> Unit,
        val onClosedUnseen: () -> Unit
    ) {
        var seen = false
    }

    private class Rewarded(
        val activity: Activity,
        val onRewarded: () -> Unit,
        val onError: () -> Unit,
        val onNoReward: () -> Unit,
        val onClosed: () -> Unit
    )

    private val appOpenAd: AppOpenAdProvider by lazy { AppOpenAdYandex.getInstance() }
    private var sdkStarted = false
    private var currentActivity: Activity? = null
    private var interstitial: Interstitial? = null
    private var rewarded: Rewarded? = null
    private var skipNextAd = false
    private var introPending = false
    private var startPhaseOver = false

    /** Called once by the App: keeps the resumed activity for the app-open ad and starts the SDK. */
    fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { currentActivity = activity }
            override fun onActivityPaused(activity: Activity) { if (currentActivity === activity) currentActivity = null }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        requestAds(application)
    }

    /** An interstitial is already under way (asked for and not closed yet). */
    fun isAdReady(): Boolean = interstitial != null

    /** No app-open ad is waiting to be shown. */
    fun isReady(): Boolean = !introPending

    fun isAdFree(): Boolean = !AdsPolicy.isAdsAllowed()

    /** The next app-open ad is skipped (the user leaves for another app and comes back). */
    fun setSkipNextAd(skip: Boolean) {
        skipNextAd = skip
    }

    /**
     * The app-open ad: [beforeShow] runs just before it shows, [afterShow] once it has been seen;
     * [onFinished] runs in every case once nothing is shown any more.
     */
    fun show(beforeShow: () -> Unit, afterShow: () -> Unit, onFinished: () -> Unit) {
        val activity = currentActivity
        if (startPhaseOver || skipNextAd || activity == null || !AdsPolicy.isAdsAllowed()) {
            skipNextAd = false
            onFinished()
            return
        }
        introPending = true
        appOpenAd.setActivity(activity)
        appOpenAd.setCallbacks(
            // the provider loads the next ad after each dismissal: only the pending intro is shown
            onLoaded = {
                if (introPending) {
                    beforeShow()
                    appOpenAd.show()
                }
            },
            onFailed = {
                introPending = false
                onFinished()
            },
            onShowed = {
                introPending = false
                afterShow()
                onFinished()
            }
        )
        appOpenAd.load()
    }

    /** Ends the start phase: later calls of [show] show no app-open ad. */
    fun finish() {
        startPhaseOver = true
    }

    /** An interstitial: [onShown] runs once it has been seen, [onClosed] when it is gone. */
    fun showAd(activity: Activity, onShown: () -> Unit, onClosed: () -> Unit = {}) {
        showInterstitial(activity, onShown, onClosed)
    }

    /**
     * An interstitial: [callback] runs once it has been seen, [handleAdClosed] when it is gone (or
     * when none can be shown), [onAdClosedWhileReward] when it was closed before it had been seen.
     */
    fun showInterstitial(
        activity: Activity,
        callback: () -> Unit,
        handleAdClosed: () -> Unit = {},
        onAdClosedWhileReward: () -> Unit = {}
    ) {
        if (!requestAds(activity)) {
            handleAdClosed()
            return
        }
        interstitial = Interstitial(activity, callback, handleAdClosed, onAdClosedWhileReward)
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) presentInterstitial()
    }

    /**
     * A rewarded video: [onShown] runs when the reward is earned, [onError] when no ad can be
     * shown, [onNoReward] when it is closed before the end, [resultTask] when it is closed.
     */
    fun showRewardedAd(
        activity: Activity,
        onShown: () -> Unit,
        onError: (() -> Unit)? = null,
        onNoReward: (() -> Unit)? = null,
        resultTask: (() -> Unit)? = null
    ) {
        if (!requestAds(activity)) {
            onError?.invoke()
            return
        }
        rewarded = Rewarded(activity, onShown, { onError?.invoke() }, { onNoReward?.invoke() }, { resultTask?.invoke() })
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) presentRewarded()
    }

    /** A rewarded video that unlocks content: [onRewarded] when earned, [onNotCompleted] when not. */
    fun showRewardedInterstitial(activity: Activity, onRewarded: () -> Unit, onNotCompleted: () -> Unit = {}) {
        showRewardedAd(activity, onRewarded, onError = onNotCompleted, onNoReward = onNotCompleted)
    }

    fun showBanner(activity: Activity, banner: BannerView) {
        if (requestAds(activity)) {
            banner.visibility = View.VISIBLE
            Appodeal.setBannerViewId(banner.id)
            Appodeal.show(activity, Appodeal.BANNER_VIEW)
        } else {
            banner.visibility = View.GONE
            Appodeal.hide(activity, Appodeal.BANNER_VIEW)
        }
    }

    /** The native-ad slot of the item screen, hidden while ads are not allowed. */
    fun showNativeAd(activity: Activity, container: ViewGroup) {
        container.visibility = if (AdsPolicy.isAdsAllowed()) View.VISIBLE else View.GONE
    }

    /** Forgets the callbacks of ads not shown yet (the screen that asked for them is gone). */
    fun clear() {
        interstitial = null
        rewarded = null
    }

    /** Starts the ad SDK (which loads the ads) unless ads are not allowed; false then. */
    private fun requestAds(context: android.content.Context): Boolean {
        if (!AdsPolicy.isAdsAllowed()) return false
        if (!sdkStarted) {
            sdkStarted = true
            Appodeal.setInterstitialCallbacks(interstitialCallbacks)
            Appodeal.setRewardedVideoCallbacks(rewardedCallbacks)
            Appodeal.initialize(context.applicationContext, APP_KEY, AD_TYPES, null)
        }
        return true
    }

    private fun presentInterstitial() {
        val pending = interstitial ?: return
        if (!Appodeal.show(pending.activity, Appodeal.INTERSTITIAL)) {
            interstitial = null
            pending.onClosed()
        }
    }

    private fun presentRewarded() {
        val pending = rewarded ?: return
        if (!Appodeal.show(pending.activity, Appodeal.REWARDED_VIDEO)) {
            rewarded = null
            pending.onError()
        }
    }

    private val interstitialCallbacks = object : InterstitialCallbacks {
        override fun onInterstitialLoaded(isPrecache: Boolean) = presentInterstitial()
        override fun onInterstitialFailedToLoad() = dropInterstitial()
        override fun onInterstitialShown() {
            interstitial?.let { it.seen = true; it.onShown() }
        }
        override fun onInterstitialShowFailed() = dropInterstitial()
        override fun onInterstitialClicked() {}
        override fun onInterstitialClosed() = closeInterstitial()
        override fun onInterstitialExpired() {}
    }

    /** None could be shown: only the closing callback runs. */
    private fun dropInterstitial() {
        val pending = interstitial ?: return
        interstitial = null
        pending.onClosed()
    }

    private fun closeInterstitial() {
        val pending = interstitial ?: return
        interstitial = null
        if (!pending.seen) pending.onClosedUnseen()
        pending.onClosed()
    }

    private val rewardedCallbacks = object : RewardedVideoCallbacks {
        override fun onRewardedVideoLoaded(isPrecache: Boolean) = presentRewarded()
        override fun onRewardedVideoFailedToLoad() = failRewarded()
        override fun onRewardedVideoShown() {}
        override fun onRewardedVideoShowFailed() = failRewarded()
        override fun onRewardedVideoFinished(amount: Double, currency: String?) {
            rewarded?.onRewarded?.invoke()
        }
        override fun onRewardedVideoClosed(finished: Boolean) {
            val pending = rewarded ?: return
            rewarded = null
            if (!finished) pending.onNoReward()
            pending.onClosed()
        }
        override fun onRewardedVideoExpired() {}
        override fun onRewardedVideoClicked() {}
    }

    private fun failRewarded() {
        val pending = rewarded ?: return
        rewarded = null
        pending.onError()
    }
}
