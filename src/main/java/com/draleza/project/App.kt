package com.draleza.project

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import ads.AdManager
import com.draleza.project.managers.BillingManager
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.ComponentManager
import com.draleza.project.managers.firebase.FireBaseRemoteConfig
import com.draleza.project.util.AppPreferences

/** The application: the manifest names it; every part reaches the application context through [instance]. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ComponentManager.initialize()
        FireBaseRemoteConfig.initialize()
        AppPreferences.updateAdRequests()
        // the theme chosen in the settings ("system_theme" until one is chosen)
        AppCompatDelegate.setDefaultNightMode(when (AppPreferences.getTheme()) {
            "dark_theme" -> AppCompatDelegate.MODE_NIGHT_YES
            "light_theme" -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        })
        AdManager.initialize(this)
        CoinsManager.load()
        BillingManager.getInstance().connect { }
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
