package com.renmero.mobile.android.lib.pharmacyform.domain.model

/**
 * The loaded pharmacy questionnaire: the form page [url], the [baseUrl] its messages may come from,
 * and the products that need the questionnaire, in basket order.
 */
data class QuestionnaireData(
    val url: String,
    val baseUrl: String,
    val items: List<PharmacyProductItem>,
)
