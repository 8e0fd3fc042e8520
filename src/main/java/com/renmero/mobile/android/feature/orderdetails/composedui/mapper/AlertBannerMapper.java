/*
 * Turns a placed order's state into at most one alert banner for the order details screen, with
 * text read from Android resources. buildBanner tests conditions in a fixed priority order (issue,
 * scratched, future, no changes, changes) through OrderStatusPredicates and returns the first
 * match or null. buildFutureBanner is a separate single check for editable future orders.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.orderdetails.composedui.BannerUiModel;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;

import java.util.List;

public final class AlertBannerMapper {
    /**
     * Source of every banner text; it is kept for the mapper's lifetime.
     */
    public final Resources resources;

    @javax.inject.Inject
    public AlertBannerMapper(Resources resources) {
        resources.getClass();
        this.resources = resources;
    }

    /**
     * The two lists are only passed on to the change predicates, which look at whether they are
     * empty and not at their contents.
     */
    public final BannerUiModel buildBanner(PlacedOrder placedOrder, List list, List list2) {
        placedOrder.getClass();
        list.getClass();
        list2.getClass();
        // Checked first, so an order with an issue gets the warning banner whatever its status;
        // the scratched and future predicates also exclude orders with an issue.
        if (placedOrder.hasIssue()) {
            String string = this.resources.getString(ResourceIds.orderIssueBanner);
            string.getClass();
            return new BannerUiModel(AlertBannerType.Warning, new AlertBannerState.Visible(false, null, 2, null), string);
        }
        if (OrderStatusPredicates.shouldShowScratchedBanner(placedOrder)) {
            String string2 = this.resources.getString(ResourceIds.scratchedOrderBanner);
            string2.getClass();
            return new BannerUiModel(AlertBannerType.Action, new AlertBannerState.Visible(false, null, 3, null), string2);
        }
        if (OrderStatusPredicates.shouldShowFutureBanner(placedOrder)) {
            String string3 = this.resources.getString(ResourceIds.futureOrderBanner);
            string3.getClass();
            return new BannerUiModel(AlertBannerType.Info, new AlertBannerState.Visible(false, null, 2, null), string3);
        }
        // Checked before the changes banner: for a picking or delivered order, two empty lists
        // give the success banner, and any non-empty list falls through to the warning below.
        if (OrderStatusPredicates.shouldShowNoChangesBanner(placedOrder, list, list2)) {
            String string4 = this.resources.getString(ResourceIds.noChangesBanner);
            string4.getClass();
            return new BannerUiModel(AlertBannerType.Success, new AlertBannerState.Visible(false, null, 2, null), string4);
        }
        if (OrderStatusPredicates.shouldShowChangesBanner(placedOrder, list, list2)) {
            String string5 = this.resources.getString(ResourceIds.orderChangesBanner);
            string5.getClass();
            return new BannerUiModel(AlertBannerType.Warning, new AlertBannerState.Visible(false, null, 2, null), string5);
        }
        // Reached when no condition holds, for example a non-editable future order whose info was
        // dismissed; callers must read null as no banner.
        return null;
    }

    /**
     * Gives the warning banner only for orders that are editable, in FUTURE status and without an
     * issue; otherwise returns null.
     */
    public final BannerUiModel buildFutureBanner(PlacedOrder placedOrder) {
        placedOrder.getClass();
        if (OrderStatusPredicates.isEditable(placedOrder)) {
            String string = this.resources.getString(ResourceIds.editableOrderBanner);
            string.getClass();
            return new BannerUiModel(AlertBannerType.Warning, new AlertBannerState.Visible(false, null, 3, null), string);
        }
        return null;
    }
}
