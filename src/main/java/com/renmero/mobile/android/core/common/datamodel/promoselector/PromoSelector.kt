package com.renmero.mobile.android.core.common.datamodel.promoselector

/**
 * The promoted payment providers that an order's payment may name; PromoSelectors.findByName
 * looks one up by name, ignoring case.
 */
enum class PromoSelector {
    L_PAY,
    KAKAOPAY,
    NAVERPAY,
    APPLE_PAY,
    CASH_ON_DELIVERY,
    BANK_TRANSFER,
    BLIK,
    VISA_MOBILE,
    GOOGLE_PAY,
}

/**
 * The promo selector of that name, or null when none matches.
 */
fun promoSelectorOf(name: String?): PromoSelector? = PromoSelectors.findByName(name)
