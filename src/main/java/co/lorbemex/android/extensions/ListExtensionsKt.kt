/*
 * Conditionally appends to a list and returns the same list.
 */
package co.lorbemex.android.extensions

fun <T> ArrayList<T>.addIfFlagAndNotNull(flag: Boolean?, item: T?) = apply {
    if (flag == true && item != null) add(item)
}
