package com.renmero.mobile.android.core.common.datamodel.promoselector

/**
 * The category of a promo selector; PromoSelectors.isInstalments checks for instalments.
 */
enum class PromoCategory {
    PAYMENTS_INSTALMENTS,
}
