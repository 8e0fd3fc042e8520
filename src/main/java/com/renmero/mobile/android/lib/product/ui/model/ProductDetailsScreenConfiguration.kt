package com.renmero.mobile.android.lib.product.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads both fields, so their types must be parcelable; no sections are
 * enabled by default.
 */
@Parcelize
data class ProductDetailsScreenConfiguration(
    val enabledScreenSections: Set<ProductPlacement> = emptySet(),
    val actionButtonConfiguration: ButtonModel = ButtonModel.DefaultButtonModel.DEFAULT
) : Parcelable {
    /** The enabled placements under the name the section mappers read. */
    val enabledSections: Set<ProductPlacement> get() = enabledScreenSections
}
