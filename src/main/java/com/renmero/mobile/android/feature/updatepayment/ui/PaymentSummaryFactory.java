/*
 * Builds the dismiss button for the payment confirmation state. createSummary picks an orders
 * button when highlighted and a home button otherwise. Each button gets its string resource
 * resolved through the injected Resources, and the given summary content is attached. A generic
 * error message is also supplied.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;

public final class PaymentSummaryFactory {

    public final Resources resources;

    @javax.inject.Inject
    public PaymentSummaryFactory(Resources resources) {
        this.resources = resources;
    }

    public final PaymentConfirmationState.DismissButton createHighlightedSummary(SummaryWidgetContent summaryWidgetContent) {
        // The resource id is passed along with its resolved text, so the state keeps both.
        int textRes = ResourceIds.ordersButtonText;
        return new PaymentConfirmationState.DismissButton(
            textRes,
            resolveString(textRes),
            PaymentConfirmationState.Destination.OrdersDestination.INSTANCE,
            summaryWidgetContent
        );
    }

    public final PaymentConfirmationState.DismissButton createNormalSummary(SummaryWidgetContent summaryWidgetContent) {
        int textRes = ResourceIds.homeButtonText;
        return new PaymentConfirmationState.DismissButton(
            textRes,
            resolveString(textRes),
            PaymentConfirmationState.Destination.HomeDestination.INSTANCE,
            summaryWidgetContent
        );
    }

    public final String resolveString(int stringRes) {
        return this.resources.getString(stringRes);
    }

    public final String getErrorMessage(Throwable throwable) {
        // The throwable is not read; every error gets the same generic message.
        return this.resources.getString(ResourceIds.genericErrorMessage);
    }

    public final PaymentConfirmationState.DismissButton createSummary(boolean highlighted, SummaryWidgetContent summaryWidgetContent) {
        // Example: true gives ordersButtonText with OrdersDestination, and false gives
        // homeButtonText with HomeDestination.
        return highlighted ? createHighlightedSummary(summaryWidgetContent) : createNormalSummary(summaryWidgetContent);
    }
}
