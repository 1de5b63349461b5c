// Stand-in for com.appodeal.ads.modules.common.internal.service.InternalEventTracker (Appodeal SDK):
// a service that may take the SDK's own typed events.
package com.appodeal.ads.modules.common.internal.service

interface InternalEventTracker {
    fun isInternalEventTrackingEnabled(): Boolean
}
