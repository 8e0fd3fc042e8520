/*
 * Groups the callbacks the product sections call for clicks on products, refunds, substitute
 * choices and age checks, and for section expansion toggles and the end of their animations.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.runtime.Immutable

@Immutable
data class ProductSectionsActions(
    val onGroupedProductClicked: (productSkuInOrder: String, substituteId: String?, substituteIsFinal: Boolean?) -> Unit,
    val onRefundDetailsClicked: (refundId: String) -> Unit,
    val onSectionExpandClick: (sectionName: String, isExpanded: Boolean) -> Unit,
    val onChoosePreferredSubstituteClicked: (productSkuInOrder: String) -> Unit,
    val onAlcoholAgeVerificationClicked: () -> Unit,
    val onExpandAnimationFinished: (sectionName: String, isExpanded: Boolean) -> Unit,
)
