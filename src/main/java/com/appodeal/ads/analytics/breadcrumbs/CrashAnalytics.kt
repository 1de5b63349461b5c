/*
 * A process-wide singleton that sends breadcrumbs and service registrations to one shared
 * CrashAnalyticsImpl, so every caller uses the same set of services.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service

object CrashAnalytics : CrashAnalyticsApi {
    private val impl = CrashAnalyticsImpl()

    fun addBreadcrumb(breadcrumb: CrashBreadcrumb) {
        impl.addBreadcrumb(breadcrumb)
    }

    override fun addServices(vararg service: Service<*>): CrashAnalyticsImpl {
        return impl.addServices(*service)
    }
}
