package modules

import androidx.lifecycle.LifecycleOwner

/** The process lifecycle owner handed to the application component. */
class LifecycleModule(val owner: LifecycleOwner)
