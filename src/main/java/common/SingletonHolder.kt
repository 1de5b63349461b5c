package common

/**
 * Base of the companion objects that hand out one shared instance of their class. The instance is
 * made by [creator] on the first call and kept for the life of the process.
 */
open class SingletonHolder<T>(private val creator: () -> T) {

    @Volatile
    private var created: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    fun getInstance(): T {
        val current = created
        if (current !== UNSET) return current as T
        return synchronized(this) {
            if (created === UNSET) created = creator()
            created as T
        }
    }

    private companion object {
        val UNSET = Any()
    }
}
