// Stand-in for com.appodeal.ads.modules.common.internal.service.Service (Appodeal SDK): an analytics
// service (Firebase, Adjust, ...) that the SDK hands its events to.
package com.appodeal.ads.modules.common.internal.service

interface Service<ServiceOptions> {
    fun logEvent(eventName: String, params: Map<String, Any>)
}
