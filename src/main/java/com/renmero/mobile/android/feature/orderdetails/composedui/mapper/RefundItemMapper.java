/*
 * Converts refund details into refund UI models. RefundPriceFormatter formats the amount into a
 * price string and a display text, and the refund status and quantity become a RefundStatus. A
 * label shared by every model is read from resources once, on first use, through a lazy field.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import app.core.si;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails;
import com.renmero.mobile.android.lib.refund.domain.RefundPriceFormatter;
import com.renmero.mobile.android.lib.refund.ui.model.RefundStatus;
import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class RefundItemMapper {
    /**
     * Created in the constructor but resolved only on the first getLabel call; later calls reuse
     * the same string.
     */
    public final Lazy label;
    public final RefundPriceFormatter refundUseCase;
    public final Resources resources;

    @javax.inject.Inject
    public RefundItemMapper(Resources resources, RefundPriceFormatter refundPriceFormatter) {
        resources.getClass();
        refundPriceFormatter.getClass();
        this.resources = resources;
        this.refundUseCase = refundPriceFormatter;
        // The lambda reads resources only when first evaluated, after the constructor has assigned
        // it.
        this.label = LazyKt.lazy(() -> loadLabel(this));
    }

    public static String loadLabel(RefundItemMapper mapper) {
        return mapper.resources.getString(ResourceIds.refundLabel);
    }

    public final String getLabel() {
        return (String) this.label.getValue();
    }

    public final RefundUiModel mapRefund(RefundDetails refundDetails) {
        refundDetails.getClass();
        // The formatter returns a pair: first the price string, then the character sequence to
        // display.
        Pair formattedPrice = this.refundUseCase.formatPrice(refundDetails.getAmount());
        String price = (String) formattedPrice.component1();
        CharSequence priceText = (CharSequence) formattedPrice.component2();
        // The second argument is always an empty string and the three boolean flags are fixed; the
        // input RefundDetails is also kept on the model.
        return new RefundUiModel(refundDetails.getId(), "", refundDetails.getImageUrl(), refundDetails.getTitle(), price, priceText, getLabel(), mapStatus(refundDetails.getStatus(), refundDetails.getQuantity()), false, refundDetails, false, false);
    }

    /**
     * APPROVED, REJECTED and PENDING keep the quantity; UNKNOWN maps to the shared Unrequested
     * instance and drops it.
     */
    public final RefundStatus mapStatus(RefundDetails.RefundStatus refundStatus, int quantity) {
        switch (refundStatus) {
            case APPROVED:
                return new RefundStatus.Accepted(quantity);
            case REJECTED:
                return new RefundStatus.Rejected(quantity);
            case PENDING:
                return new RefundStatus.Pending(quantity);
            case UNKNOWN:
                return RefundStatus.Unrequested.INSTANCE;
            default:
                si.a();
                return null;
        }
    }
}
