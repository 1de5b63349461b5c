package constants

/** Keys of the arguments handed to the item screens. */
object ArgumentKeys {
    /** The item, as a JSON string. */
    const val itemKey = "item"
}
