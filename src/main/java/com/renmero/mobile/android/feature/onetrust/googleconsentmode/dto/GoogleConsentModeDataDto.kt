/*
 * Kotlinx-serializable model of Google Consent Mode settings: category id strings per consent
 * type, plus general flags. Every property is nullable, so an explicit JSON null decodes without
 * failing.
 */
package com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class GoogleConsentModeDataDto(
    val categoryIds: CategoryIds?,
    val general: General?,
) {
    /**
     * Each property holds a category id string for the consent type it names.
     */
    @Serializable
    internal data class CategoryIds(
        val adPersonalization: String?,
        val adStorage: String?,
        val adUserData: String?,
        val analyticsStorage: String?,
        val functionalityStorage: String?,
        val personalizationStorage: String?,
        val securityStorage: String?,
    )

    /**
     * Flags and waitTime are decoded as raw values.
     */
    @Serializable
    internal data class General(
        val isEnabled: Boolean?,
        val redactEnable: Boolean?,
        val waitTime: Int?,
    )
}
