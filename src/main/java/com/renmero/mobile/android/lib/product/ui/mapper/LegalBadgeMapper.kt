package com.renmero.mobile.android.lib.product.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ProductIcon
import com.renmero.mobile.android.lib.product.domain.model.LegalBadge

/**
 * Picks the legal badge that applies to the whole consignment of a product, as LegalInfoMapper
 * does for the product card: the first LEGAL icon, its code being the icon's image and its
 * description the text.
 */
class LegalBadgeMapper {

    /** Null when no icon is a LEGAL one. */
    fun showLegalBadgeForEntireConsignment(characteristics: List<ProductIcon>): LegalBadge? =
        characteristics.firstOrNull { it.type == ProductIcon.IconType.LEGAL }
            ?.let { LegalBadge(text = it.description, iconUrl = it.code) }
}
