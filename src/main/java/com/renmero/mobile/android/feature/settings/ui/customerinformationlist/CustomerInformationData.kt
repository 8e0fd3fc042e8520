/*
 * Records which contact channels are available, plus an optional contact URL, the static pages to
 * list, and whether user consent is required.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent

data class CustomerInformationData(
    val hasPhone: Boolean,
    val hasEmail: Boolean,
    val hasChat: Boolean,
    val hasPrivacyPolicyUrl: Boolean,
    val contactUsUrl: String?,
    val contents: List<StaticContent>,
    val userConsentRequired: Boolean,
)
