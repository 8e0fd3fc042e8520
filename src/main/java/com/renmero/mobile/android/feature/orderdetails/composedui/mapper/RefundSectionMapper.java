/*
 * Builds the refund section of the order details tab from refund info, or returns null when the
 * section is hidden. toRefundSection first checks visibility, then sorts the refund requests by
 * status, maps each one to a UI item, and adds a text describing refund availability. The texts
 * are read through the application context. Visibility depends on the SELF_SERVICE_REFUNDS flag
 * and the availability status.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.Context;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderRefundUiModel;
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.RefundSorter;
import com.renmero.mobile.android.lib.order.details.domain.model.RefundAvailability;
import com.renmero.mobile.android.lib.order.details.domain.model.RefundInfo;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RefundSectionMapper {
    public final RefundSorter refundItemsUseCase;
    public final IsFeatureEnabledUseCase featureFlags;
    public final RefundItemMapper refundItemMapper;
    public final Context context;
    public final DateTimeFormatter2 dateTimeFormatter;

    @javax.inject.Inject
    public RefundSectionMapper(RefundSorter refundItemsUseCase, IsFeatureEnabledUseCase featureFlags, RefundItemMapper refundItemMapper, @dagger.hilt.android.qualifiers.ApplicationContext Context context, DateTimeFormatter2 dateTimeFormatter) {
        refundItemsUseCase.getClass();
        featureFlags.getClass();
        refundItemMapper.getClass();
        context.getClass();
        dateTimeFormatter.getClass();

        this.refundItemsUseCase = refundItemsUseCase;
        this.featureFlags = featureFlags;
        this.refundItemMapper = refundItemMapper;
        this.context = context;
        this.dateTimeFormatter = dateTimeFormatter;
    }

    public final OrderRefundUiModel toRefundSection(RefundInfo refundInfo) {
        List refundRequests;
        RefundAvailability refundAvailability;
        List mappedRefunds;
        List sortedRefunds;

        // Both null info and a hidden section give a null section, so callers must handle null;
        // isRefundSectionVisible runs only for non-null info.
        if (refundInfo == null || !isRefundSectionVisible(refundInfo)) {
            return null;
        }
        refundAvailability = refundInfo.getRefundAvailability();
        refundRequests = refundInfo.getRefundRequests();
        mappedRefunds = null;
        // A null request list still yields a section, with null items; only availability and its
        // text are then filled in.
        if (refundRequests != null) {
            // Requests are sorted by status using the sorter's default second argument, then
            // mapped in sorted order. The new list is sized to the sorted list, or 10 if that size
            // is not known.
            sortedRefunds = RefundSorter.sortByStatus$default(refundItemsUseCase, refundRequests, null, 2, null);
            if (sortedRefunds != null) {
                mappedRefunds = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedRefunds, 10));
                for (RefundDetails refundDetails : (Iterable<RefundDetails>) sortedRefunds) {
                    mappedRefunds.add(refundItemMapper.mapRefund(refundDetails));
                }
            }
        }
        return new OrderRefundUiModel(refundAvailability, mappedRefunds, getRefundAvailabilityText(refundInfo.getRefundAvailability()));
    }

    /**
     * Maps each availability status to one fixed string, and only AVAILABLE takes an argument.
     * NOT_APPLICABLE gives an empty string, but toRefundSection never reaches it because such info
     * is hidden first.
     */
    public final String getRefundAvailabilityText(RefundAvailability refundAvailability) {
        String text;
        ZonedDateTime availableAt;
        switch (refundAvailability.getStatus()) {
            case AVAILABLE:
                int stringRes = ResourceIds.refundAvailableUntil;
                DateTimeFormatter2 dateTimeFormatter = this.dateTimeFormatter;
                availableAt = refundAvailability.getAvailableAt();
                // An AVAILABLE status must carry an available-at time; a null one throws
                // NullPointerException before formatting.
                availableAt.getClass();
                // The time uses the short future style in absolute mode, unlike the relative
                // cutoff time in the status header.
                String dateText = dateTimeFormatter.formatDateTime(
                        availableAt,
                        DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
                        DateTimeFormatter2.TimeMode.ABSOLUTE,
                        DateTimeFormatter2.RelativeOption.DEVICE
                );
                Object[] formatArgs = new Object[]{dateText};
                text = context.getString(stringRes, formatArgs);
                break;
            case NOT_AVAILABLE_ANYMORE:
                text = context.getString(ResourceIds.refundNotAvailableAnymore);
                break;
            case NOT_YET_AVAILABLE:
                text = context.getString(ResourceIds.refundNotYetAvailable);
                break;
            case NO_PRODUCTS_ELIGIBLE_FOR_REFUND:
                text = context.getString(ResourceIds.refundNoProductsEligible);
                break;
            case UNAVAILABLE_DUE_TO_OTHER_REASONS:
                text = context.getString(ResourceIds.refundUnavailableOtherReasons);
                break;
            case NOT_APPLICABLE:
                text = "";
                break;
            default:
                si.a();
                return null;
        }
        text.getClass();
        return text;
    }

    /**
     * Both conditions must hold. The availability object must be non-null, since its status is
     * read directly.
     */
    public final boolean isRefundSectionVisible(RefundInfo refundInfo) {
        return featureFlags.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS) && refundInfo.getRefundAvailability().getStatus() != RefundAvailability.State.NOT_APPLICABLE;
    }
}
