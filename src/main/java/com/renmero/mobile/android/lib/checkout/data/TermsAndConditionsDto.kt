/*
 * Serializable terms payload holding a list of consent text entries and a non-null privacy policy
 * URL.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
internal data class TermsAndConditionsDto(
    val termsAndConditions: List<ConsentDataDto>,
    val gdprPrivacyPolicyUrl: String,
)
