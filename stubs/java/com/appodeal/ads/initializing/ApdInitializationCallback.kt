// Stand-in for com.appodeal.ads.initializing.ApdInitializationCallback (Appodeal SDK): told when
// Appodeal.initialize has finished (the stand-in reports no errors).
package com.appodeal.ads.initializing

fun interface ApdInitializationCallback {
    fun onInitializationFinished(errors: List<ApdInitializationError>?)
}
