/*
 * Builds the text and option lists for the refund bottom sheet from the chosen product and the
 * user's current selections. createDetails gathers the product name, a fitted image value,
 * quantity text, category and reason labels, and the selectable quantities, categories and
 * reasons, then packs them into RefundBottomSheetFlags. Each label helper compares its input by
 * identity with the UNSELECTED object of its type and uses a placeholder or default string when
 * they match. All strings come from the injected Resources.
 */
package com.renmero.mobile.android.feature.refund.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.refund.RefundDimens;
import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory;
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason;
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem;
import com.renmero.mobile.android.feature.refund.ui.model.ProductRefundCreationState;
import com.renmero.mobile.android.feature.refund.ui.model.RefundBottomSheetConfig;
import com.renmero.mobile.android.feature.refund.ui.model.RefundBottomSheetFlags;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class RefundDetailsTextMapper {
    public final UrlBuilder textFitter;

    public final Resources resources;

    @javax.inject.Inject
    public RefundDetailsTextMapper(final UrlBuilder textFitter, final Resources resources) {
        // getClass() acts as a null check here: a null dependency throws NullPointerException at
        // construction.
        textFitter.getClass();
        resources.getClass();
        this.textFitter = textFitter;
        this.resources = resources;
    }

    public final RefundBottomSheetFlags createDetails(RefundBottomSheetConfig config,
                                                     ProductRefundCreationState creationState) {
        config.getClass();
        creationState.getClass();

        RefundableItem item = config.getProduct();

        // The reason is dropped when the state says not to show it. formatQuantity then returns
        // null and unitTitle stays null.
        RefundReason selectedReason = creationState.getShouldShowReason() ? creationState.getSelectedReason() : null;

        String productName = item.getProductName();
        String productImageId = item.getProductImageId();

        // A product without an image id gets a null fitted value and never reaches the fitter.
        String productImageIdFitted = (productImageId != null) ? fitTextToWidth(productImageId) : null;
        int quantity = creationState.getSelectedQuantity();
        String quantityProductName = formatCount(creationState.getSelectedQuantity());
        String reasonLabel = formatReason(creationState.getSelectedCategory());
        String quantityTitle = formatReasonLabel(creationState.getSelectedCategory());
        String selectedQuantityLabel = formatQuantity(selectedReason);
        String unitTitle = (selectedReason != null) ? formatQuantityLabel(selectedReason) : null;
        // Offers every whole quantity from 1 up to the available amount. For example, 3 available
        // gives [1, 2, 3], and 0 or less gives an empty list.
        List quantities = CollectionsKt.toList(new IntRange(1, item.getAvailableQuantity()));
        List units = config.getCategories();

        // The reasons offered are those of the currently selected category, even when that
        // category is the UNSELECTED one.
        List reasonCategories = creationState.getSelectedCategory().getReasons();

        return new RefundBottomSheetFlags(productName, productImageIdFitted, quantity, quantityProductName, reasonLabel, quantityTitle,
                selectedQuantityLabel, unitTitle, quantities, units, reasonCategories, null, null, null, null, null);
    }

    public final String getDefaultLabel() {
        return this.resources.getString(ResourceIds.refund_option_unselected);
    }

    public final String fitTextToWidth(String text) {
        // getDimensionPixelSize converts the dimension resource to whole pixels before it is
        // passed to buildUrl together with the text.
        int topSpacing = this.resources.getDimensionPixelSize(RefundDimens.TOP_MARGIN);
        return this.textFitter.buildUrl(text, topSpacing);
    }

    /**
     * The index is inserted as the format argument, so 2 yields the quantity string filled with 2.
     */
    public final String formatCount(int index) {
        String count = this.resources.getString(ResourceIds.refund_quantity_selected, Integer.valueOf(index));
        count.getClass();
        return count;
    }

    public final String formatReason(RefundCategory selectedCategory) {
        // Identity comparison: only the shared UNSELECTED object maps to the default label. Any
        // other category shows its own display name.
        return selectedCategory == RefundCategory.Companion.getUNSELECTED()
            ? getDefaultLabel()
            : selectedCategory.getDisplayName();
    }

    public final String formatReasonLabel(RefundCategory category) {
        String defaultLabel;

        RefundCategory unselectedItem = RefundCategory.Companion.getUNSELECTED();
        Resources resources = this.resources;
        defaultLabel = (category == unselectedItem) ?
            resources.getString(ResourceIds.refund_category_placeholder) :
            resources.getString(ResourceIds.refund_category_selected, category.getDisplayName());

        defaultLabel.getClass();
        return defaultLabel;
    }

    /**
     * A null reason comes back as null, so callers must accept a null label when no reason is
     * shown.
     */
    public final String formatQuantity(RefundReason refundReason) {
        String displayName = refundReason == RefundReason.Companion.getUNSELECTED()
            ? getDefaultLabel()
            : (refundReason != null) ? refundReason.getDisplayName() : null;

        return displayName;
    }

    public final String formatQuantityLabel(RefundReason reason) {
        String defaultLabel;

        RefundReason unselectedItem = RefundReason.Companion.getUNSELECTED();
        Resources resources = this.resources;
        // Same pattern as formatReasonLabel but with the reason strings. createDetails calls it
        // only with a non-null reason, since the selected branch reads the reason's display name.
        defaultLabel = (reason == unselectedItem)
            ? resources.getString(ResourceIds.refund_reason_placeholder)
            : resources.getString(ResourceIds.refund_reason_selected, reason.getDisplayName());

        defaultLabel.getClass();
        return defaultLabel;
    }
}
