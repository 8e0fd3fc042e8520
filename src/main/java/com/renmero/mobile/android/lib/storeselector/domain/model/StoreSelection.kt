/*
 * A store choice is either a concrete store id or nothing selected.
 */
package com.renmero.mobile.android.lib.storeselector.domain.model

sealed class StoreSelection {

    data class Present(val id: String) : StoreSelection()
    object NoneSelected : StoreSelection()
}
