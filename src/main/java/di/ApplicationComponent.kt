package di

import modules.AppModule
import modules.LifecycleModule

/**
 * The application's one dependency component, built by [ApplicationComponentFactory] when the App
 * starts (ComponentManager.initialize) and reached by screens through [Holder].
 */
class ApplicationComponent(val appModule: AppModule, val lifecycleModule: LifecycleModule) {

    /** No member of the app is marked for injection, so there is nothing to hand over. */
    fun inject(target: Any) {
    }

    object Holder {
        private var component: ApplicationComponent? = null

        fun init(component: ApplicationComponent) {
            this.component = component
        }

        /** Throws until ComponentManager.initialize has run. */
        fun component(): ApplicationComponent =
            component ?: throw IllegalStateException("ComponentManager.initialize() has not run")
    }
}
