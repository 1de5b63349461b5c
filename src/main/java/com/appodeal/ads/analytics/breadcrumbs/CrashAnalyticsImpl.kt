/*
 * Sends crash-reporting calls to the registered services without blocking the caller. Services
 * collect in a state flow. Each breadcrumb or throwable starts a coroutine on the scope, which
 * waits until the set is non-empty and then calls each CrashReportingService in that snapshot.
 * Calls made before the first addServices call are held, not dropped, for up to 20 seconds.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import com.appodeal.ads.modules.common.internal.service.Service
import com.appodeal.ads.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class CrashAnalyticsImpl(
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : CrashAnalyticsApi {

    /**
     * The set only grows, by union, so adding a service equal to one already present changes
     * nothing.
     */
    val services = MutableStateFlow(emptySet<Service<*>>())

    override fun addServices(vararg service: Service<*>): CrashAnalyticsImpl {
        runCatching {
            // update retries its lambda until its compare-and-set succeeds, so registrations made
            // at the same time are not lost.
            services.update { current -> current + service }
        }.onFailure { e ->
            logInternal("SDK", "Error during crash analytics initialization: ${e.message}")
        }
        return this
    }

    fun addBreadcrumb(breadcrumb: CrashBreadcrumb) {
        scope.launch {
            withTimeout(20_000L) {
                runCatching {
                    // Waits until at least one service has been registered
                    services
                        .first { it.isNotEmpty() }
                        .filterIsInstance<CrashReportingService>()
                        .filter { service -> service.isBreadcrumbsEnabled }
                        .forEach { service ->
                            service.addBreadcrumb(breadcrumb.key, breadcrumb.toParams())
                        }
                }.onFailure { e ->
                    logInternal("SDK", "Error during breadcrumb adding: ${e.message}")
                }
            }
        }
    }

    fun reportThrowable(throwable: Throwable) {
        scope.launch {
            runCatching {
                // Here the timeout is inside runCatching, so waiting 20 seconds with no services
                // registered ends in a log message.
                withTimeout(20_000L) {
                    services
                        .first { it.isNotEmpty() }
                        .filterIsInstance<CrashReportingService>()
                        .forEach { service -> service.reportThrowable(throwable) }
                }
            }.onFailure { e ->
                Log.log("SDK", "Error during error reporting: ${e.message}")
            }
        }
    }
}
