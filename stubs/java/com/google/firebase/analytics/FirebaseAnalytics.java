// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics): sends nothing;
// every logged event is kept in memory (and written to the log) so that a run or a test can see it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<LoggedEvent> LOGGED = new ArrayList<>();

    /** One logged event: its name and a copy of its parameters. */
    public record LoggedEvent(String name, Bundle params) {
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (LOGGED) {
            LOGGED.add(new LoggedEvent(name, copy));
        }
        Log.i(TAG, "logEvent " + name + " " + copy);
    }

    /** Stand-in only: the events logged in this process so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (LOGGED) {
            return new ArrayList<>(LOGGED);
        }
    }
}
