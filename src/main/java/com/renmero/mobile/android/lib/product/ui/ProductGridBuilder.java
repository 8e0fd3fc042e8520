/*
 * Contract for building a product grid from a list of grid items, together with its default
 * argument values. Callers that omit optional arguments go through productGrid_TCVpFMg$default,
 * which uses mask bits to swap in defaults and then calls productGrid. The default slot providers
 * return EmptyFooterSlot and EmptyHeaderSlot, and the default accessibility label function returns
 * null for every index.
 */
package com.renmero.mobile.android.lib.product.ui;

import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.lazy.q0;

import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo;
import com.renmero.mobile.android.core.ui.productgrid.GridItem2;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ProductGridBuilder {

    /**
     * Returns null for every index. The lambda that the mask-4096 default installs calls this
     * method, so grids built with that default get no labels.
     */
    static String getAccessibilityLabel(int index) {
        return null;
    }

    /**
     * Ignores both arguments, so every content item receives the same empty footer instance.
     */
    static ProductGridItemContent.ProductGridItemDefaults provideFooterSlot(GridItem2.ContentItem contentItem, int index) {
        return EmptyFooterSlot.INSTANCE;
    }

    /**
     * Ignores the row and index, so every custom row shares the one empty header instance.
     */
    static ProductGridItemContent.ProductGridSingleSpanItem provideHeaderSlot(GridItem2.CustomRow customRow, int index) {
        return EmptyHeaderSlot.INSTANCE;
    }

    // Fills in the default arguments whose bits are set in mask; a non-null marker is an unsupported super call.
    static void productGrid_TCVpFMg$default(ProductGridBuilder productGridBuilder, q0 state, androidx.compose.ui.r modifier, List gridItems, int span, int initialFirstVisibleItemIndex, boolean scrollIsEnabled, k.e verticalArrangement, h3 contentPadding, float itemSpacing, boolean reverseLayout, CheckoutWalkInfo checkoutWalkInfo, UUID sessionUid, Function1 onVisibleItemsChanged, Function1 accessibilityLabel, ProductCardContract productCard, Function2 provideFooterSlot, Function2 provideHeaderSlot, int mask, Object marker) {
        // Only a null marker is handled here; any other value falls through to the exception
        // below.
        if (marker == null) {
            // Each tested bit replaces one optional argument: 1 the modifier (with
            // androidx.compose.ui.r.M0), 8 the first visible index (0), 16 scroll enabled (true),
            // 64 content padding (null), 128 item spacing, 256 reverse layout (true) and 512
            // checkout walk info (null). For example, mask 24 keeps the caller's modifier but
            // resets the index to 0 and turns scrolling on.
            androidx.compose.ui.r modifierOrDefault = (mask & 1) != 0 ? androidx.compose.ui.r.M0 : modifier;
            int firstVisibleIndexOrDefault = (mask & 8) != 0 ? 0 : initialFirstVisibleItemIndex;
            boolean scrollIsEnabledOrDefault = (mask & 16) != 0 ? true : scrollIsEnabled;
            h3 contentPaddingOrDefault = (mask & 64) != 0 ? null : contentPadding;
            float itemSpacingOrDefault = (mask & 128) != 0 ? androidx.compose.ui.unit.h.b.c() : itemSpacing;
            boolean reverseLayoutOrDefault = (mask & 256) != 0 ? true : reverseLayout;
            CheckoutWalkInfo checkoutWalkInfoOrDefault = (mask & 512) != 0 ? null : checkoutWalkInfo;
            // Bit 4096 swaps in a lambda that unboxes the Integer index and asks
            // getAccessibilityLabel, which yields null.
            Function1 accessibilityLabelOrDefault = (mask & 4096) != 0 ? new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object index) {
                    String label;
                    label = ProductGridBuilder.getAccessibilityLabel(((Integer) index).intValue());
                    return label;
                }
            } : accessibilityLabel;
            // state, gridItems, span, verticalArrangement, sessionUid, onVisibleItemsChanged and
            // productCard are passed unchanged whatever the mask. Bits 16384 and 32768 wrap the
            // static slot providers, casting the item to ContentItem or CustomRow and unboxing the
            // index.
            productGridBuilder.productGrid(state, modifierOrDefault, gridItems, span, firstVisibleIndexOrDefault, scrollIsEnabledOrDefault, verticalArrangement, contentPaddingOrDefault, itemSpacingOrDefault, reverseLayoutOrDefault, checkoutWalkInfoOrDefault, sessionUid, onVisibleItemsChanged, accessibilityLabelOrDefault, productCard, (mask & 16384) != 0 ? new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object item, Object index) {
                    ProductGridItemContent.ProductGridItemDefaults footerSlot;
                    footerSlot = ProductGridBuilder.provideFooterSlot((GridItem2.ContentItem) item, ((Integer) index).intValue());
                    return footerSlot;
                }
            } : provideFooterSlot, (mask & 32768) != 0 ? new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object item, Object index) {
                    ProductGridItemContent.ProductGridSingleSpanItem headerSlot;
                    headerSlot = ProductGridBuilder.provideHeaderSlot((GridItem2.CustomRow) item, ((Integer) index).intValue());
                    return headerSlot;
                }
            } : provideHeaderSlot);
            return;
        }
        // Reached only with a non-null marker, in which case no defaults are applied and
        // productGrid is not called.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: productGrid-TCVpFMg");
    }

    /**
     * Implementations receive every argument already resolved. The slot functions take an item and
     * an Integer index and return a footer (ProductGridItemDefaults) or a header
     * (ProductGridSingleSpanItem), like the default lambdas above.
     */
    void productGrid(q0 state, androidx.compose.ui.r modifier, List gridItems, int span, int initialFirstVisibleItemIndex, boolean scrollIsEnabled, k.e verticalArrangement, h3 contentPadding, float itemSpacing, boolean reverseLayout, CheckoutWalkInfo checkoutWalkInfo, final UUID sessionUid, Function1 onVisibleItemsChanged, Function1 accessibilityLabel, ProductCardContract productCard, Function2 provideFooterSlot, Function2 provideHeaderSlot);
}
