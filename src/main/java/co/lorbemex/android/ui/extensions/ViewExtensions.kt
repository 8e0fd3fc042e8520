package co.lorbemex.android.ui.extensions

import android.view.View

/**
 * Helper method to change visibility according to the condition
 *
 * @param condition Source of truth
 * @param visibilityIfTrue Visibility if the condition is true
 * @param visibilityIfFalse Visibility if the condition is false
 */
internal fun View.setVisibility(
  condition: Boolean,
  visibilityIfTrue: Int,
  visibilityIfFalse: Int
) {
  // Each value should be View.VISIBLE, INVISIBLE or GONE; the chosen int is assigned unchecked.
  visibility = if (condition) visibilityIfTrue else visibilityIfFalse
}

/**
 * Shows the view when visible is true, and takes it out of the layout (GONE) otherwise.
 */
internal fun View.setVisibility(visible: Boolean) = setVisibility(visible, View.VISIBLE, View.GONE)
