package com.draleza.project

import android.app.Application

/** The application: the manifest names it; every part reaches the application context through [instance]. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
