/*
 * Offers no navigation actions, because the companion is empty.
 */
package com.renmero.mobile.android.feature.quickadd.ui

class QuickAddBottomSheetFragmentDirections private constructor() {
  companion object {
  }
}
