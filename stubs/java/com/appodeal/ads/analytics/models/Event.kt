// Stand-in for com.appodeal.ads.analytics.models.Event (Appodeal SDK): a typed SDK event, its name and
// its parameters.
package com.appodeal.ads.analytics.models

interface Event {
    val name: String

    fun asMap(): Map<String, Any>
}
