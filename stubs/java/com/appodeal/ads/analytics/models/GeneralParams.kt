// Stand-in for com.appodeal.ads.analytics.models.GeneralParams (Appodeal SDK): the parameters sent with
// every SDK event.
package com.appodeal.ads.analytics.models

interface GeneralParams {
    fun asMap(): Map<String, Any>
}
