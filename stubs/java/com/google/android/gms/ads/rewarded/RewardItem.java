// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads / AdMob): the reward
// of a watched ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
