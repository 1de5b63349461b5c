// Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener (Yandex Mobile Ads).
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    void onAdLoaded(AppOpenAd appOpenAd);

    void onAdFailedToLoad(AdRequestError error);
}
