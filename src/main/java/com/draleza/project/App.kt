package com.draleza.project

import android.app.Application
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.ComponentManager

/** The application: the manifest names it; every part reaches the application context through [instance]. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ComponentManager.initialize()
        CoinsManager.load()
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
