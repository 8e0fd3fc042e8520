/*
 * Chainable builder for the click-and-collect card model: each method sets one value and returns
 * the builder so calls can be strung together, and @EpoxyBuildScope marks it as an Epoxy DSL
 * scope.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;

import java.util.UUID;

@EpoxyBuildScope
public interface OrderDetailsClickAndCollectCardViewModelBuilder {
    OrderDetailsClickAndCollectCardViewModelBuilder id(CharSequence charSequence);

    OrderDetailsClickAndCollectCardViewModelBuilder showCodeQr(boolean z);

    OrderDetailsClickAndCollectCardViewModelBuilder mapAddress(OrderDetailsClickAndCollectCardView.Model.MapAddress mapAddress);

    OrderDetailsClickAndCollectCardViewModelBuilder pageViewId(UUID uuid);

    OrderDetailsClickAndCollectCardViewModelBuilder dateTitle(CharSequence charSequence);

    OrderDetailsClickAndCollectCardViewModelBuilder addressText(CharSequence charSequence);

    /**
     * Required: the model in this document that implements this throws from addTo if it was never
     * called, and it rejects null.
     */
    OrderDetailsClickAndCollectCardViewModelBuilder alertText(CharSequence charSequence);

    OrderDetailsClickAndCollectCardViewModelBuilder onQrClick(View.OnClickListener onClickListener);

    OrderDetailsClickAndCollectCardViewModelBuilder title(CharSequence charSequence);
}
