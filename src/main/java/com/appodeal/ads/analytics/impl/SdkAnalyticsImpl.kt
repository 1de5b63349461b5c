/*
 * Collects analytics services and forwards logged events to them in the background. Each log call
 * launches a coroutine that waits until at least one service has been added, merges the general
 * params with the event's params, trims string values and calls logEvent on each chosen service.
 * Event objects go only to InternalEventTracker services with tracking enabled, while name-and-map
 * logs go to every service.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.SdkAnalytics
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * SupervisorJob keeps one failed log coroutine from cancelling the others in the default scope.
 */
internal class SdkAnalyticsImpl(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : SdkAnalytics {
    private val servicesFlow = MutableStateFlow<Set<Service<*>>>(emptySet())
    /**
     * Read when an event is dispatched, not when log is called; the default adds no general
     * params.
     */
    private var generalParamsProvider: () -> GeneralParams? = { null }

    override fun setGeneralParamsProvider(params: () -> GeneralParams?): SdkAnalytics {
        generalParamsProvider = params
        return this
    }

    override fun log(event: Event) {
        scope.launch {
            withTimeout(20_000) {
                runCatching {
                    // Suspends until addServices runs, so early events are delivered later, or
                    // dropped if no service arrives within 20 seconds.
                    val services = servicesFlow.first { it.isNotEmpty() }
                    val servicesForEvent = services
                        .filterIsInstance<InternalEventTracker>()
                        .filter { it.isInternalEventTrackingEnabled() }
                        .map { it as Service<*> }
                        .toSet()
                    // Event params come second in the sum, so they override same-named general
                    // params: general {a=1} plus event {a=2} gives a=2.
                    dispatchToServices(
                        services = servicesForEvent,
                        eventName = event.name,
                        params = generalParamsProvider()?.asMap().orEmpty() + event.asMap()
                    )
                }
            }
        }
    }

    override fun log(eventName: String, params: Map<String, Any>) {
        scope.launch {
            withTimeout(20_000) {
                runCatching {
                    val services = servicesFlow.first { it.isNotEmpty() }
                    dispatchToServices(
                        services = services,
                        eventName = eventName,
                        params = generalParamsProvider()?.asMap().orEmpty() + params
                    )
                }
            }
        }
    }

    override fun addServices(vararg service: Service<*>): SdkAnalytics {
        runCatching {
            // update retries on concurrent changes so parallel adds aren't lost, and the set
            // collapses duplicates.
            servicesFlow.update {
                it + service.toList()
            }
        }
        return this
    }

    private fun dispatchToServices(
        services: Set<Service<*>>,
        eventName: String,
        params: Map<String, Any>,
    ) {
        // String values are cut to at most 100 characters.
        val sanitizedParams = params.mapValues { (_, value) ->
            when (value) {
                is String -> value.take(100)
                else -> value
            }
        }
        // If one service throws, later ones are skipped and runCatching in the caller absorbs the
        // error.
        services.forEach { service -> service.logEvent(eventName, sanitizedParams) }
    }
}
