/*
 * Plain onboarding content: the icon id and the alternative action may be null, and each section
 * is a pair of strings.
 */
package com.renmero.mobile.android.feature.promotion.ui.onboarding

data class OnboardingData(
    val iconResId: Int?,
    val title: String,
    val subtitle: String,
    val sections: List<Pair<String, String>>,
    val action: String,
    val actionAlt: String?
)
