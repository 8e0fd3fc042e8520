/*
 * Converts a PharmacyProductItem into the data-layer PharmacyProduct. Arguments are passed by
 * position, so their order must match the PharmacyProduct constructor; productReference fills two
 * slots.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.model.mapper

import com.renmero.mobile.android.lib.pharmacyform.data.PharmacyProduct
import com.renmero.mobile.android.lib.pharmacyform.domain.model.PharmacyProductItem

class PharmacyProductMapper {

    fun toPharmacyProduct(item: PharmacyProductItem) =
        with(item) {
            // The reference goes in as itself first and as its string form sixth, while productId
            // is always stringified.
            PharmacyProduct(
                productReference,
                productId.toString(),
                name,
                brand,
                price,
                productReference.toString(),
                quantity
            )
        }
}
