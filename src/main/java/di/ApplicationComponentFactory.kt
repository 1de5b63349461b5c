/*
 * Collects the two modules in any order, with a later call replacing an earlier one, then builds
 * the component.
 */
package di

import modules.AppModule
import modules.LifecycleModule

/** Builds the [ApplicationComponent] from its two modules; both must be given. */
object ApplicationComponentFactory {

    fun builder(): Builder = Builder()

    class Builder {
        private var appModule: AppModule? = null
        private var lifecycleModule: LifecycleModule? = null

        fun appModule(module: AppModule): Builder = apply { appModule = module }

        fun lifecycleModule(module: LifecycleModule): Builder = apply { lifecycleModule = module }

        // A missing module makes build throw IllegalStateException with "appModule not set" or
        // "lifecycleModule not set".
        fun build(): ApplicationComponent = ApplicationComponent(
            checkNotNull(appModule) { "appModule not set" },
            checkNotNull(lifecycleModule) { "lifecycleModule not set" }
        )
    }
}
