package co.lorbemex.android.common.util

/**
 * Collection helpers.
 */
object CollectionUtil {

    /**
     * The items that match, in their order, as a new list.
     */
    @JvmStatic
    fun <T> filter(items: Collection<T>, predicate: (T) -> Boolean): ArrayList<T> {
        val result = ArrayList<T>()
        for (item in items) {
            if (predicate(item)) {
                result.add(item)
            }
        }
        return result
    }
}
