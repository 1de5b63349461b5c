// Stand-in for com.appodeal.ads.analytics.breadcrumbs.CrashAnalyticsApi (Appodeal SDK): the interface
// of CrashAnalytics / CrashAnalyticsImpl.
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service

interface CrashAnalyticsApi {
    fun addServices(vararg service: Service<*>): CrashAnalyticsImpl
}
