// Stand-in for com.appodeal.ads.analytics.SdkAnalytics (Appodeal SDK): the SDK's analytics front,
// implemented by analytics.impl.SdkAnalyticsImpl.
package com.appodeal.ads.analytics

import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.modules.common.internal.service.Service

interface SdkAnalytics {
    fun setGeneralParamsProvider(params: () -> GeneralParams?): SdkAnalytics

    fun log(event: Event)

    fun log(eventName: String, params: Map<String, Any>)

    fun addServices(vararg service: Service<*>): SdkAnalytics
}
