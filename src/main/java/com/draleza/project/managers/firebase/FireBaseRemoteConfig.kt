/*
 * Sets up Firebase Remote Config and reads boolean flags from it. initialize applies an hourly
 * minimum fetch interval and defaults from an XML resource, then fetches and activates the remote
 * values and logs the outcome.
 */
package com.draleza.project.managers.firebase

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.util.NetworkCountryUtil

object FireBaseRemoteConfig {
    private val TAG = javaClass.simpleName

    private fun onConfigFetched(task: Task<*>) {


        try {
            // task.result throws RuntimeExecutionException when the fetch failed, so the failure
            // is caught and printed instead of escaping the listener.
            Log.d(TAG, "Config params updated: ${task.result}")

        } catch (ex: RuntimeExecutionException) {
            ex.printStackTrace()
        }

    }

    fun getBooleanValue(key: String): Boolean {
        val remoteConfig = Firebase.remoteConfig
        // A key with no fetched value and no default reads as false.
        return remoteConfig.getBoolean(key)
    }

    fun initialize() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // 3600 seconds, so fetches repeated within one hour are served from the cached values.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task -> onConfigFetched(task) }
    }

    fun isRussianLocale(context: Context): Boolean {
        val networkLocale: String = NetworkCountryUtil.getNetworkCountryIso2(context)
        // The comparison result is not used; this always reports false.
        networkLocale == "ru"
        return false
    }

    fun isYandexAdsEnabled(): Boolean {
        val remoteConfig = Firebase.remoteConfig
        if (remoteConfig.getBoolean("yandex_open_ads"))
            return true
        remoteConfig.getBoolean("admob_open_ads")
        return false
    }

}
