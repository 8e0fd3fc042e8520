/*
 * Converts the refund section of an order response into domain refund info. This covers the
 * overall availability state with its texts, and one RefundDetails per requested item with prices,
 * status, reason and image URLs. Image sizes are read from dimension resources once, when the
 * mapper is built, and reused for every item. Each item's single image path therefore yields both
 * a small and a large URL.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import android.content.Context;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice;
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails;
import com.renmero.mobile.android.lib.common.network.NetworkUtils;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.order.details.data.model.NetGrossPriceWithHintDto;
import com.renmero.mobile.android.lib.order.details.data.model.RefundAvailabilityDto;
import com.renmero.mobile.android.lib.order.details.data.model.RefundInfoDto;
import com.renmero.mobile.android.lib.order.details.data.model.RefundRequestedItemDto;
import com.renmero.mobile.android.lib.order.details.data.model.RefundRequestsForOrderDto;
import com.renmero.mobile.android.lib.order.details.domain.model.RefundAvailability;
import com.renmero.mobile.android.lib.order.details.domain.model.RefundInfo;
import com.renmero.mobile.android.lib.refund.RefundResources;

import dagger.hilt.android.qualifiers.ApplicationContext;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class RefundMapper {
    public final Context context;
    public final UrlBuilder imageUrlProvider;
    public final int smallImageSize;
    public final int largeImageSize;
    public static final int DEFAULT_IMAGE_SIZE = 8;

    @Inject
    public RefundMapper(@ApplicationContext Context context, UrlBuilder imageUrlProvider) {
        this.context = context;
        this.imageUrlProvider = imageUrlProvider;
        // getDimensionPixelSize converts each dimension to whole pixels for the current display,
        // and the two sizes stay fixed for the lifetime of this instance.
        this.smallImageSize = context.getResources().getDimensionPixelSize(RefundResources.refundButtonRes);
        this.largeImageSize = context.getResources().getDimensionPixelSize(RefundResources.refundSubtitleRes);
    }

    /**
     * The DTO's gross and net are passed to RefundPrice in the order net then gross, with null as
     * the third argument. A missing average hint becomes false.
     */
    public final RefundPrice mapRefund(NetGrossPriceWithHintDto netGrossPriceWithHintDto) {
        org.joda.money.Money gross = netGrossPriceWithHintDto.getGross();
        org.joda.money.Money net = netGrossPriceWithHintDto.getNet();
        Boolean averageHint = netGrossPriceWithHintDto.getAverageHint();
        return new RefundPrice(net, gross, null, averageHint != null ? averageHint.booleanValue() : false);
    }

    /**
     * The raw status value is first turned into a Status constant by fromValue and then mapped to
     * the domain state. Title, description and availableAt are copied unchanged.
     */
    public final RefundAvailability mapRefundAvailability(RefundAvailabilityDto refundAvailabilityDto) {
        return new RefundAvailability(mapAvailabilityState(RefundAvailabilityDto.Status.Companion.fromValue(refundAvailabilityDto.getStatus())), refundAvailabilityDto.getTitle(), refundAvailabilityDto.getDescription(), refundAvailabilityDto.getAvailableAt());
    }

    /**
     * A null status, REFUND_NOT_APPLICABLE and any constant without its own case all give
     * NOT_APPLICABLE, so this method never returns null.
     */
    public final RefundAvailability.State mapAvailabilityState(RefundAvailabilityDto.Status status) {
        if (status == null) {
            return RefundAvailability.State.NOT_APPLICABLE;
        }
        switch (status) {
            case REFUND_AVAILABLE:
                return RefundAvailability.State.AVAILABLE;
            case REFUND_NOT_YET_AVAILABLE:
                return RefundAvailability.State.NOT_YET_AVAILABLE;
            case REFUND_NOT_AVAILABLE_ANYMORE:
                return RefundAvailability.State.NOT_AVAILABLE_ANYMORE;
            case NO_PRODUCTS_ELIGIBLE_FOR_REFUND:
                return RefundAvailability.State.NO_PRODUCTS_ELIGIBLE_FOR_REFUND;
            case REFUND_NOT_APPLICABLE:
                return RefundAvailability.State.NOT_APPLICABLE;
            case REFUND_UNAVAILABLE_DUE_TO_OTHER_REASONS:
                return RefundAvailability.State.UNAVAILABLE_DUE_TO_OTHER_REASONS;
            default:
                return RefundAvailability.State.NOT_APPLICABLE;
        }
    }

    /**
     * A null DTO gives null. Otherwise the availability is mapped without a null check. The item
     * list stays null, not empty, when either the created refund requests or their requested items
     * are missing, while an empty requested-items list gives an empty list.
     */
    public final RefundInfo mapRefundDetails(RefundInfoDto refundInfoDto) {
        ArrayList<RefundDetails> list = null;
        if (refundInfoDto != null) {
            RefundAvailability refundAvailability = mapRefundAvailability(refundInfoDto.getRefundAvailability());
            RefundRequestsForOrderDto createdRefunds = refundInfoDto.getCreatedRefundRequests();
            if (createdRefunds != null) {
                List<RefundRequestedItemDto> refundRequests = createdRefunds.getRequestedItems();
                if (refundRequests != null) {
                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(refundRequests, 10));
                    for (RefundRequestedItemDto refundRequestDto : refundRequests) {
                        list.add(mapRefundItem(refundRequestDto));
                    }
                }
            }
            return new RefundInfo(refundAvailability, list);
        }
        return null;
    }

    /**
     * The image path is turned into two URLs, first with the small and then with the large pixel
     * size. The reason is read three times, for code, title and message, without a null check. The
     * status string goes through fromValue before mapRefundItemStatus.
     */
    public final RefundDetails mapRefundItem(RefundRequestedItemDto refundRequestDto) {
        return new RefundDetails(refundRequestDto.getId(), mapRefund(refundRequestDto.getPrice()), refundRequestDto.getProductName(), mapRefundItemStatus(RefundRequestedItemDto.Status.Companion.fromValue(refundRequestDto.getStatus())), refundRequestDto.getQuantity(), NetworkUtils.buildImageUrl(refundRequestDto.getImagePath(), imageUrlProvider, smallImageSize), NetworkUtils.buildImageUrl(refundRequestDto.getImagePath(), imageUrlProvider, this.largeImageSize), refundRequestDto.getReason().getCode(), refundRequestDto.getReason().getTitle(), refundRequestDto.getReason().getMessage(), refundRequestDto.getCreatedDate());
    }

    /**
     * A null status makes the enum switch throw a NullPointerException. Any constant other than
     * the four listed reaches the si.a() call.
     */
    public final RefundDetails.RefundStatus mapRefundItemStatus(RefundRequestedItemDto.Status status) {
        switch (status) {
            case APPROVED:
                return RefundDetails.RefundStatus.APPROVED;
            case REJECTED:
                return RefundDetails.RefundStatus.REJECTED;
            case PENDING:
                return RefundDetails.RefundStatus.PENDING;
            case UNKNOWN:
                return RefundDetails.RefundStatus.UNKNOWN;
            default:
                si.a();
                return null;
        }
    }
}
