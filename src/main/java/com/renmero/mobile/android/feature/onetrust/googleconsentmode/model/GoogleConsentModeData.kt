/*
 * Holds whether Google consent mode is on and which consent group backs each consent category.
 */
package com.renmero.mobile.android.feature.onetrust.googleconsentmode.model

import com.renmero.mobile.android.feature.onetrust.onetrust.model.ConsentGroup

internal data class GoogleConsentModeData(
    val isEnabled: Boolean,
    val otConsentCategoryMap: Map<ConsentCategory, ConsentGroup>,
)
