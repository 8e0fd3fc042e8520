/*
 * Turns a loaded OrderDetails into summary widget content by reusing the building logic of
 * BaseGetSummaryWidgetUseCase. The base class receives the feature flag check, the formatters and
 * the resources from this constructor.
 */
package com.renmero.mobile.android.feature.orderdetails.usecase

import android.content.res.Resources
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.TaxPresentationFormatter
import com.renmero.mobile.android.lib.order.domain.model.OrderDetails
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.usecase.BaseGetSummaryWidgetUseCase

internal class GetSummaryWidgetContentFromOrderDetailsUseCase(
    isFeatureEnabled: IsFeatureEnabledUseCase,
    taxPresentationFormatter: TaxPresentationFormatter,
    moneyFormatter: MoneyPresentationFormatter,
    resources: Resources,
) : BaseGetSummaryWidgetUseCase(isFeatureEnabled, taxPresentationFormatter, moneyFormatter, resources) {

    fun createSummaryWidgetContent(orderDetails: OrderDetails): SummaryWidgetContent =
        orderDetails.run {
            // The unnamed arguments are positional, so their order must match the parameters of
            // buildSummaryWidgetContent. Both risk flags are fixed at false here, whatever the
            // order contains.
            buildSummaryWidgetContent(
                pricing.total.amount,
                pricing.deliveryCharge,
                savings,
                vouchers,
                pricing.charges.subtotal,
                pricing.total.taxAmount,
                finalAmount,
                isRiskyCheckout = false,
                isRiskLoading = false,
            )
        }
}
