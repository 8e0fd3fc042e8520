/*
 * Builds the edit-order dialog model from Android string resources. Each of its three rows pairs
 * an icon id with a text, and the third row's text depends on when payment is charged.
 */
package com.renmero.mobile.android.lib.order.details.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.payments.ChargeTime;
import com.renmero.mobile.android.lib.order.details.ui.model.EditOrderDialogUiModel;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class OrderDetailsUiMapper {

    /**
     * Injected resources used to resolve every row text at build time.
     */
    public final Resources resources;

    @javax.inject.Inject
    public OrderDetailsUiMapper(Resources resources) {
        this.resources = resources;
    }

    public final EditOrderDialogUiModel createDetailsModel(ChargeTime chargeTime, boolean paymentAtCheckoutEnabled) {
        // Both conditions are needed: with the flag on but any other charge time, the row falls
        // back to the editOrderPayment text.
        boolean chargedAtCheckout = paymentAtCheckoutEnabled && chargeTime == ChargeTime.AT_CHECKOUT;
        List items = CollectionsKt.listOf(TuplesKt.to(DrawableIds.editOrderInfoFirstIcon, this.resources.getString(ResourceIds.editOrderInfoFirst)), TuplesKt.to(DrawableIds.editOrderInfoSecondIcon, this.resources.getString(ResourceIds.editOrderInfoSecond)), TuplesKt.to(DrawableIds.editOrderPaymentIcon, this.resources.getString(chargedAtCheckout ? ResourceIds.editOrderPaymentAtCheckout : ResourceIds.editOrderPayment)));
        // The dialog model always starts with false in its first field.
        return new EditOrderDialogUiModel(false, items);
    }
}
