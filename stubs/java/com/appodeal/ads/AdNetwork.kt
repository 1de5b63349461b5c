// Stand-in for com.appodeal.ads.AdNetwork (Appodeal SDK): an ad network, known by its name.
package com.appodeal.ads

open class AdNetwork(val name: String)
