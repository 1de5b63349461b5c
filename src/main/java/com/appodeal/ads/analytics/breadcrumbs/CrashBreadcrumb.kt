/*
 * Defines the kinds of breadcrumb that crash reporting receives. Each kind has a category key,
 * which is fixed or given by the caller, and a string map that toParams builds anew on every call.
 * An optional value that is null becomes a missing entry, not an empty one.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.AdInstance
import com.appodeal.ads.modules.common.internal.adtype.AdType

interface CrashBreadcrumb {

    val key: String
    fun toParams(): Map<String, String>

    class NetworkApiBreadcrumb(val adType: AdType?, val request: String) : CrashBreadcrumb {

        override val key = "Network API"

        override fun toParams(): Map<String, String> = buildMap {
            put("Request", request)
            // When the ad type is null, its entry is left out, so the map holds only the request.
            adType?.let { type ->
                put("Ad type", type.displayName)
            }
        }
    }

    class NavigationBreadcrumb(val state: String, val screen: String) : CrashBreadcrumb {

        override val key = "Navigation"

        override fun toParams(): Map<String, String> = buildMap {
            put("State", state)
            put("Screen", screen)
        }
    }

    class MediationBreadcrumb(
        val event: String,
        val adType: AdType,
        val adInstance: AdInstance<*>? = null
    ) : CrashBreadcrumb {

        override val key = "Mediation Core"

        override fun toParams(): Map<String, String> = buildMap {
            put("Event", event)
            put("Ad type", adType.displayName)

            // A null anywhere in this chain, including a missing ad instance, leaves out the "Ad
            // network" entry.
            adInstance?.network?.name?.let { name ->
                put("Ad network", name)
            }
        }
    }

    /**
     * Unlike the other kinds, this one takes its key from the caller.
     */
    class EventBreadcrumb(
        override val key: String,
        val event: String,
        val message: String?
    ) : CrashBreadcrumb {

        override fun toParams(): Map<String, String> = buildMap {
            put("Event", event)
            message?.let { m ->
                put("Message", m)
            }
        }
    }
}
