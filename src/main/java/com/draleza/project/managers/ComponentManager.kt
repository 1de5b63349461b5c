/*
 * Builds the application's dependency graph from the app instance and the process lifecycle owner,
 * stores it here, and registers the same component with ApplicationComponent.Holder.
 */
package com.draleza.project.managers

import androidx.lifecycle.ProcessLifecycleOwner
import com.draleza.project.App
import di.ApplicationComponent
import di.ApplicationComponentFactory
import modules.AppModule
import modules.LifecycleModule

object ComponentManager {
    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException.
     */
    lateinit var applicationComponent: ApplicationComponent

    fun initialize() {
        applicationComponent = ApplicationComponentFactory.builder()
            .appModule(AppModule(App.instance))
            .lifecycleModule(LifecycleModule(ProcessLifecycleOwner.get()))
            .build()
        ApplicationComponent.Holder.init(applicationComponent)
    }
}
