/*
 * Holds the product to add to regulars, with an optional page view id and analytics list data,
 * packed as a parcelable fragment argument.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.Product
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class AddToRegularsArgs(
    val product: Product,
    val pageViewId: UUID?,
    val analyticsData: AnalyticsProductListData?,
) : Parcelable
