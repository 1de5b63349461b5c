/*
 * Keeps at most one Yandex app-open ad and cycles it through load, show and reload. Callers should
 * call setCallbacks and setActivity before load() and show(). load() sends a request through the
 * shared loader, whose listener stores the ad, attaches AdEventListener and fires onLoaded, or
 * fires onFailed. show() displays the stored ad on the weakly held activity. Dismissal logs an
 * analytics event, fires onShowed, drops the ad and requests the next one.
 */
package com.draleza.project.monetization.yandex

import android.app.Activity
import android.util.Log
import ads.AppOpenAdProvider
import com.draleza.project.App
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import common.SingletonHolder
import java.lang.ref.WeakReference

class AppOpenAdYandex: AppOpenAdProvider {

    companion object: SingletonHolder<AppOpenAdYandex>(::AppOpenAdYandex)

    private val tag: String = AppOpenAdYandex::class.java.simpleName
    /**
     * Created once per instance and reused by every load(). Its load listener is attached in init.
     */
    private val loader: AppOpenAdLoader = AppOpenAdLoader(App.instance)
    private val adUnitId = "YANDEX_APP_OPEN_AD_UNIT_ID"
    private var ad: AppOpenAd? = null
    /**
     * Held weakly so this long-lived object does not keep a finished activity alive. show() does
     * nothing once it has been collected.
     */
    private var activity: WeakReference<Activity>? = null
    /**
     * The callbacks stay null until setCallbacks runs. They are invoked with ?., so any that are
     * unset are skipped.
     */
    private var onLoaded: (() -> Unit)? = null
    private var onFailed: (() -> Unit)? = null
    private var onShowed: (() -> Unit)? = null
    /**
     * True from onAdShown until onAdDismissed.
     */
    private var adShowing: Boolean = false

    override fun setCallbacks(onLoaded: () -> Unit, onFailed: () -> Unit, onShowed: () -> Unit){
        this.onLoaded = onLoaded
        this.onFailed = onFailed
        this.onShowed = onShowed
    }

    override fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    /**
     * Runs after the property initializers, so loader already exists. The listener is registered
     * once for the instance's lifetime, before any load().
     */
    init {
        loader.setAdLoadListener(object : AppOpenAdLoadListener {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                Log.d(tag,"onAdLoaded")
                ad = appOpenAd
                // The event listener is attached to each new ad, so its dismissal starts the
                // clear-and-reload cycle.
                ad?.setAdEventListener(AdEventListener())
                onLoaded?.invoke()
            }
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                Log.d(tag,"onAdFailedToLoad")
                // On failure no ad is stored and no retry happens here.
                onFailed?.invoke()
            }
        })
    }

    private inner class AdEventListener : AppOpenAdEventListener {
        override fun onAdDismissed() {
            Log.d(tag, "onAdDismissed()")
            AnalyticsLogger.logEvent(App.instance, "yandex_app_open_ad_shown")
            adShowing = false
            onShowed?.invoke()
            // Clears the ad before load(), so the dismissed ad's listener is detached and ad stays
            // null until the next onAdLoaded.
            clearAd()
            load()
        }
        override fun onAdFailedToShow(adError: AdError) {}
        override fun onAdShown() { adShowing = true }
        override fun onAdClicked() {}
        override fun onAdImpression(data: ImpressionData?) {}
    }

    override fun load() {
        Log.d(tag, "load()")
        val adRequestConfiguration = AdRequestConfiguration.Builder(adUnitId).build()
        loader.loadAd(adRequestConfiguration)
    }

    override fun show() {
        // Does nothing if no activity was set, the activity has been collected, or no ad is
        // loaded.
        activity?.get()?.let { activity ->
            ad?.show(activity)
        }
    }

    private fun clearAd() {
        ad?.setAdEventListener(null)
        ad = null
    }

}
