/*
 * A chosen id, tagged as either a carrier or a delivery method.
 */
package com.renmero.mobile.android.feature.carriers.ui

sealed class CarrierSelection(private val selectionId: String) {
    abstract val id: String

    data class Carrier(override val id: String) : CarrierSelection(id)
    data class Method(override val id: String) : CarrierSelection(id)
}
