package com.renmero.mobile.android.lib.regulars

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import java.util.UUID

/**
 * Reports what the customer does with regulars: adding, changing and removing regular products,
 * the regulars modals and toasts, and the regulars counts of a page.
 */
interface RegularsAnalytics {
    fun trackRemoveAll(uuid: UUID?, count: Int)

    fun trackAddToRegulars(
        product: ProductItem,
        quantity: Int,
        frequency: Regular.Frequency,
        uuid: UUID?,
        analyticsProductListData: AnalyticsProductListData?,
    )

    fun trackToastDisplayed(uuid: UUID?, status: RegularsEventType)

    fun trackParameterChanged(
        change: ParameterChange,
        product: ProductItem,
        quantity: Int,
        frequency: Regular.Frequency,
        uuid: UUID?,
        analyticsProductListData: AnalyticsProductListData?,
    )

    fun trackRegularsTotalCount(uuid: UUID?, count: Int)

    fun trackRemoveFromRegulars(product: ProductItem, uuid: UUID?, analyticsProductListData: AnalyticsProductListData?)

    fun trackAddToRegularsModalDisplayed(product: ProductItem, uuid: UUID?)

    fun trackMoreOptionsDisplayed(uuid: UUID?, product: ProductItem)

    fun trackRegularsInTrolleyTotalCount(uuid: UUID?, count: Int)

    /** The status of a regulars toast; its value is what the toast event reports. */
    enum class RegularsEventType {
        RegularAdded,
        RegularRemoved,
        AllRegularsRemovedFromTrolley,
        NetworkError,
        ;

        val value: String get() = name
    }

    /** A changed setting of a regular product, with its value before and after. */
    sealed class ParameterChange {
        abstract val parameter: Parameter

        data class FrequencyChange(
            val previousValue: Regular.Frequency,
            val currentValue: Regular.Frequency,
        ) : ParameterChange() {
            override val parameter: Parameter get() = Parameter.Frequency
        }

        data class QuantityChange(
            val previousValue: Int,
            val currentValue: Int,
        ) : ParameterChange() {
            override val parameter: Parameter get() = Parameter.Quantity
        }

        enum class Parameter { Frequency, Quantity }
    }
}
