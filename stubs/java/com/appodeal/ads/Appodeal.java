// Stand-in for com.appodeal.ads.Appodeal (Appodeal SDK, the app's main ad network): no network is
// reached and nothing is drawn. initialize() makes the asked ad types loaded at once (reported through
// the callbacks); show() "shows" by calling, on the main thread, the callbacks the real SDK calls:
// interstitial shown then closed; rewarded video shown, finished (rewarded) then closed (finished);
// a banner view reports nothing. Ads stay loaded after a show.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.Collections;

public final class Appodeal {
    public static final int NONE = 0;
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile int loadedTypes = NONE;
    private static volatile InterstitialCallbacks interstitialCallbacks;
    private static volatile RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
        loadedTypes |= adTypes;
        MAIN.post(() -> {
            if ((adTypes & INTERSTITIAL) == INTERSTITIAL && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialLoaded(false);
            }
            if ((adTypes & REWARDED_VIDEO) == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoLoaded(false);
            }
            if (callback != null) callback.onInitializationFinished(Collections.emptyList());
        });
    }

    public static boolean isLoaded(int adTypes) {
        return adTypes != NONE && (loadedTypes & adTypes) == adTypes;
    }

    public static boolean show(Activity activity, int adTypes) {
        if (!isLoaded(adTypes)) return false;
        if (adTypes == INTERSTITIAL) {
            MAIN.post(() -> {
                InterstitialCallbacks callbacks = interstitialCallbacks;
                if (callbacks == null) return;
                callbacks.onInterstitialShown();
                callbacks.onInterstitialClosed();
            });
        } else if (adTypes == REWARDED_VIDEO) {
            MAIN.post(() -> {
                RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
                if (callbacks == null) return;
                callbacks.onRewardedVideoShown();
                callbacks.onRewardedVideoFinished(1.0, null);
                callbacks.onRewardedVideoClosed(true);
            });
        }
        return true;
    }

    public static void hide(Activity activity, int adTypes) {
    }

    public static void setBannerViewId(int bannerViewId) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }
}
