/*
 * Declares no navigation actions, since the companion object is empty.
 */
package com.renmero.mobile.android.feature.basket.ui


class EditOrderFragmentDirections private constructor() {
    companion object {
    }
}
