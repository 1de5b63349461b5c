// Stand-in for com.appodeal.ads.initializing.ApdInitializationError (Appodeal SDK): an initialization
// problem (the stand-in reports none).
package com.appodeal.ads.initializing

open class ApdInitializationError(message: String?) : Exception(message)
