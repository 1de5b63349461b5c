// Stand-in for the Firebase Crashlytics Kotlin extension com.google.firebase.crashlytics.ktx.crashlytics
// (Firebase.crashlytics), returning the FirebaseCrashlytics stand-in.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
