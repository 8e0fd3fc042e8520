package co.lorbemex.android.ui.extensions

/**
 * Helper method which adds item to the list if it isn't null
 *
 * @param element an element to be added
 */
internal fun <E> MutableList<E>.addNotNull(element: E?) = apply {
  // A null element is skipped, and apply returns this same list so calls can be chained.
  element?.let(this::add)
}
