/*
 * Feeds the Appodeal crash and SDK analytics classes a fake service that records everything it
 * receives, then checks what each service got. Both analytics objects run on an Unconfined scope,
 * so the work they launch runs at once in the calling thread up to its first suspension, and the
 * results are already in the lists when the asserts run.
 */
package com.draleza.project.ads

import com.appodeal.ads.AdInstance
import com.appodeal.ads.AdNetwork
import com.appodeal.ads.analytics.breadcrumbs.CrashAnalyticsImpl
import com.appodeal.ads.analytics.breadcrumbs.CrashBreadcrumb
import com.appodeal.ads.analytics.impl.SdkAnalyticsImpl
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/** The copied Appodeal analytics classes hand breadcrumbs, throwables and events to the services given to them. */
class AppodealAnalyticsTest {
    /**
     * Implements all three service interfaces, so one object serves both analytics classes; the
     * two flags decide whether it takes breadcrumbs and typed events.
     */
    private class FakeService(
        override val isBreadcrumbsEnabled: Boolean = true,
        private val tracking: Boolean = true,
    ) : Service<Unit>, CrashReportingService, InternalEventTracker {
        val events = mutableListOf<Pair<String, Map<String, Any>>>()
        val breadcrumbs = mutableListOf<Pair<String, Map<String, String>>>()
        val throwables = mutableListOf<Throwable>()
        override fun logEvent(eventName: String, params: Map<String, Any>) { events += eventName to params }
        override fun addBreadcrumb(key: String, params: Map<String, String>) { breadcrumbs += key to params }
        override fun reportThrowable(throwable: Throwable) { throwables += throwable }
        override fun isInternalEventTrackingEnabled() = tracking
    }

    @Test
    fun breadcrumbsWaitForServicesAndSkipThoseWithBreadcrumbsOffWhileThrowablesReachAll() {
        val on = FakeService()
        val off = FakeService(isBreadcrumbsEnabled = false)
        val crash = CrashAnalyticsImpl(CoroutineScope(Dispatchers.Unconfined))
        val instance = object : AdInstance<Any> { override val network = AdNetwork("admob") }
        // Added before any service exists; the expected list shows it is held and delivered once
        // when the services arrive.
        crash.addBreadcrumb(CrashBreadcrumb.MediationBreadcrumb("loaded", AdType.Rewarded, instance))
        crash.addServices(on, off)
        crash.reportThrowable(IllegalStateException("boom"))

        // The mediation breadcrumb becomes key Mediation Core, with event, ad type and network
        // name as string params.
        assertEquals(
            listOf("Mediation Core" to mapOf("Event" to "loaded", "Ad type" to "Rewarded", "Ad network" to "admob")),
            on.breadcrumbs,
        )
        assertEquals(0, off.breadcrumbs.size)
        // Throwables ignore the breadcrumb flag: both services get the one exception.
        assertEquals(listOf("boom", "boom"), (on.throwables + off.throwables).map { it.message })
    }

    @Test
    fun typedEventsReachOnlyTrackingServicesNamedEventsReachAllWithGeneralParamsAndCutStrings() {
        val tracking = FakeService()
        val notTracking = FakeService(tracking = false)
        val general = object : GeneralParams { override fun asMap() = mapOf<String, Any>("app" to "a", "v" to 1) }
        // General params are merged into each event, and both services are registered.
        val analytics = SdkAnalyticsImpl(CoroutineScope(Dispatchers.Unconfined))
            .setGeneralParamsProvider { general }
            .addServices(tracking, notTracking)
        analytics.log(object : Event {
            override val name = "ad_shown"
            override fun asMap() = mapOf<String, Any>("v" to 2, "long" to "x".repeat(150))
        })
        analytics.log("named", mapOf("k" to "v"))

        val named = "named" to mapOf<String, Any>("app" to "a", "v" to 1, "k" to "v")
        // The typed event's own v=2 overrides the general v=1, and its 150-character string
        // arrives cut to 100 characters.
        assertEquals(listOf("ad_shown" to mapOf("app" to "a", "v" to 2, "long" to "x".repeat(100)), named), tracking.events)
        // The non-tracking service receives only the named event, also merged with the general
        // params.
        assertEquals(listOf(named), notTracking.events)
    }
}
