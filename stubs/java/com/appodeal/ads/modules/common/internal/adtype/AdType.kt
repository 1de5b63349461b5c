// Stand-in for com.appodeal.ads.modules.common.internal.adtype.AdType (Appodeal SDK): the kinds of ad,
// each with the name shown in breadcrumbs.
package com.appodeal.ads.modules.common.internal.adtype

enum class AdType(val displayName: String) {
    Interstitial("Interstitial"),
    Rewarded("Rewarded"),
    Banner("Banner"),
    Mrec("Mrec"),
    Native("Native"),
}
