// Stand-in for com.appodeal.ads.AdInstance (Appodeal SDK): one loaded ad and the network it came from.
package com.appodeal.ads

interface AdInstance<AdObjectType> {
    val network: AdNetwork?
}
