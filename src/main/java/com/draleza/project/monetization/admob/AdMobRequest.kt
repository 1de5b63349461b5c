package com.draleza.project.monetization.admob

import com.draleza.project.App
import com.draleza.project.util.AppPreferences
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import common.SingletonHolder

/** AdMob's request settings: the content-rating values and the start of the SDK with the stored one. */
class AdMobRequest {
    val ratingAdult: String = RequestConfiguration.MAX_AD_CONTENT_RATING_MA
    val ratingTeen: String = RequestConfiguration.MAX_AD_CONTENT_RATING_T
    val ratingPreTeen: String = RequestConfiguration.MAX_AD_CONTENT_RATING_PG
    val ratingChild: String = RequestConfiguration.MAX_AD_CONTENT_RATING_G

    /** Applies the stored maximum content rating to every later ad request and starts the SDK. */
    fun loadAd() {
        MobileAds.setRequestConfiguration(
            MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(AppPreferences.getMaxAdContentRating())
                .build()
        )
        MobileAds.initialize(App.instance)
    }

    companion object : SingletonHolder<AdMobRequest>(::AdMobRequest)
}
