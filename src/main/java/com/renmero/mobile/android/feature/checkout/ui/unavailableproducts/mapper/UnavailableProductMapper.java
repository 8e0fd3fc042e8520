/*
 * Turns an UnavailableItem into the UnavailableItemUIModel the basket UI renders. It combines
 * price text from MoneyFormatter with subtitle and reason text from OrderChangeFormatter.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts.mapper;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.VisibilityChecks;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem;
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItemUIModel;
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableReasonUIModel;
import com.renmero.mobile.android.lib.common.orderchanges.OrderChangeFormatter;

public final class UnavailableProductMapper {
    public final MoneyFormatter dataMapper;
    public final OrderChangeFormatter orderChanges;

    @javax.inject.Inject
    public UnavailableProductMapper(MoneyFormatter moneyFormatter, OrderChangeFormatter orderChangeFormatter) {
        this.dataMapper = moneyFormatter;
        this.orderChanges = orderChangeFormatter;
    }

    /**
     * Builds the model in constructor order: product id, description, formatted subtitle, final
     * cost as a decimal string, and a reason model holding the description text and the reason
     * enum's constant name. Then comes a false flag, and a blur flag computed from the item's
     * restricted visibility. Renaming a reason constant changes the string passed to the UI.
     */
    public final UnavailableItemUIModel map(UnavailableItem unavailableItem) {
        return new UnavailableItemUIModel(unavailableItem.getItem().getProductId(), unavailableItem.getItem().getDescription(),
                this.orderChanges.formatSubtitle(unavailableItem),
                this.dataMapper.formatMoneyAsDecimal(unavailableItem.getItem().getPrice().getFinalCost()),
                new UnavailableReasonUIModel(this.orderChanges.formatDescription(unavailableItem), unavailableItem.getUnavailableReason().name()),
                false, VisibilityChecks.isBlurredFop(unavailableItem.getItem().getRestrictedVisibility()));
    }
}
