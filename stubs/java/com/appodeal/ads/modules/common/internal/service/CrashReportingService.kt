// Stand-in for com.appodeal.ads.modules.common.internal.service.CrashReportingService (Appodeal SDK):
// a service that takes crash breadcrumbs and throwables.
package com.appodeal.ads.modules.common.internal.service

interface CrashReportingService {
    val isBreadcrumbsEnabled: Boolean

    fun addBreadcrumb(key: String, params: Map<String, String>)

    fun reportThrowable(throwable: Throwable)
}
