/*
 * Builds the controls section of a product card as a ProductCardActions pair: custom actions from
 * ProductCardControlsCustomActionsKt plus a content lambda. When that lambda runs,
 * productCardControlsSectionContent reads the product id, name, button model and alternative model
 * from the ProductUIModel. It hands them to ProductCardControlsContainer together with nine
 * callbacks. Each callback is kept between passes and rebuilt only when an input it captures is
 * flagged as changed. The static helpers at the end are the callback bodies, and each forwards one
 * user action to ProductListener with the product and, where it needs them, the list index and
 * analytics data.
 */
package com.renmero.mobile.android.lib.product.card.ui.controls;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductButtonsUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class ProductCardControlsSectionKt {

    /**
     * Body of the content lambda: productUiModel, listener, index and data arrive captured, while
     * rModifier, the composer r3 and the mask it2 come from the caller. Only rModifier has a slot
     * in it2 (mask 6), and comparing 19 against 18 tests that slot together with bit 0.
     */
    public static Unit productCardControlsSectionContent(ProductUIModel productUiModel, ProductListener listener, int index,
                                                          AnalyticsProductListData data, r rModifier,
                                                          androidx.compose.runtime.r r3, int it2) {
        // A null rModifier throws NullPointerException here.
        rModifier.getClass();
        if ((it2 & 6) == 0) {
            it2 |= r3.W(rModifier) ? 4 : 2;
        }
        if (r3.r((it2 & 19) != 18, it2 & 1)) {
            if (t.j()) {
                t.m(1517937232, it2, -1, "com.renmero.mobile.android.lib.product.card.ui.controls.productCardControlsSection.<anonymous> (productCardControlsSection.kt:21)");
            }
            String productId = productUiModel.getProduct().getProductId();
            ProductButtonsUIModel product_getButtonsUIModel = productUiModel.getButtonsUIModel();
            ProductAlternativeUIModel product_getAlternativeUIModel = productUiModel.getAlternativeUIModel();
            String productName = productUiModel.getProduct().getDescription();
            // obj holds the a_5.a() value that each cached callback below is compared with.
            Object obj = androidx.compose.runtime.r.a_5.a();
            // The checks are joined with | rather than ||, so every check call runs on every pass
            // even after one returns true. The impression callback is rebuilt when listener,
            // productUiModel, index or data is flagged, or when E() still returns obj.
            boolean impressionInvalid = r3.G(listener) | r3.W(productUiModel) | r3.c(index) | r3.G(data);
            Object value$iv = r3.E();
            if (impressionInvalid || value$iv == obj) {
                value$iv = (Function0) () -> trackImpression(listener, productUiModel, index, data);
                r3.v(value$iv);
            }
            // dismissProduct does not capture data, so only three inputs are checked.
            boolean dismissInvalid = r3.G(listener) | r3.W(productUiModel) | r3.c(index);
            Object value$iv$iv = r3.E();
            if (dismissInvalid || value$iv$iv == obj) {
                value$iv$iv = (Function0) () -> dismissProduct(listener, productUiModel, index);
                r3.v(value$iv$iv);
            }
            boolean addInvalid = r3.G(listener) | r3.W(productUiModel) | r3.c(index) | r3.G(data);
            Object value$iv$iv$iv = r3.E();
            if (addInvalid || value$iv$iv$iv == obj) {
                value$iv$iv$iv = (Function0) () -> addProduct(listener, productUiModel, index, data);
                r3.v(value$iv$iv$iv);
            }
            boolean cartChangedInvalid = r3.G(listener) | r3.W(productUiModel) | r3.c(index) | r3.G(data);
            Object value$iv$iv$iv$iv = r3.E();
            if (cartChangedInvalid || value$iv$iv$iv$iv == obj) {
                value$iv$iv$iv$iv = (Function0) () -> productCartChanged(listener, productUiModel, index, data);
                r3.v(value$iv$iv$iv$iv);
            }
            // sheetShown, queryChanged and refreshProducts capture only the listener, so a new
            // product or index keeps the same lambda.
            boolean sheetShownInvalid = r3.G(listener);
            Object value$iv$iv$iv$iv$iv = r3.E();
            if (sheetShownInvalid || value$iv$iv$iv$iv$iv == obj) {
                value$iv$iv$iv$iv$iv = (Function0) () -> sheetShown(listener);
                r3.v(value$iv$iv$iv$iv$iv);
            }
            boolean productClickedInvalid = r3.G(listener) | r3.W(productUiModel) | r3.c(index) | r3.G(data);
            Object value$iv$iv$iv$iv$iv$iv = r3.E();
            if (productClickedInvalid || value$iv$iv$iv$iv$iv$iv == obj) {
                value$iv$iv$iv$iv$iv$iv = (Function0) () -> productClicked(listener, productUiModel, index, data);
                r3.v(value$iv$iv$iv$iv$iv$iv);
            }
            boolean queryChangedInvalid = r3.G(listener);
            Object value$iv$iv$iv$iv$iv$iv$iv = r3.E();
            if (queryChangedInvalid || value$iv$iv$iv$iv$iv$iv$iv == obj) {
                value$iv$iv$iv$iv$iv$iv$iv = (Function1) it -> queryChanged(listener, (String) it);
                r3.v(value$iv$iv$iv$iv$iv$iv$iv);
            }
            boolean refreshInvalid = r3.G(listener);
            Object value$iv$iv$iv$iv$iv$iv$iv$iv = r3.E();
            if (refreshInvalid || value$iv$iv$iv$iv$iv$iv$iv$iv == obj) {
                value$iv$iv$iv$iv$iv$iv$iv$iv = (Function0) () -> refreshProducts(listener);
                r3.v(value$iv$iv$iv$iv$iv$iv$iv$iv);
            }
            // deleteProduct does not use index, so index is left out of its check.
            boolean deleteInvalid = r3.G(listener) | r3.W(productUiModel) | r3.G(data);
            Object value$iv$iv$iv$iv$iv$iv$iv$iv$iv = r3.E();
            if (deleteInvalid || value$iv$iv$iv$iv$iv$iv$iv$iv$iv == obj) {
                value$iv$iv$iv$iv$iv$iv$iv$iv$iv = (Function0) () -> deleteProduct(listener, productUiModel, data);
                r3.v(value$iv$iv$iv$iv$iv$iv$iv$iv$iv);
            }
            // The callbacks are passed in this order: impression, dismiss, add, cart change, sheet
            // shown, product click, query, refresh, delete. The mask keeps rModifier's slot (it2 &
            // 14) and places the $stable values of the button and alternative models in slots
            // three and four (<<6 and <<9).
            ProductCardControlsContainer.renderProductCardControlsContainer(rModifier, productId, product_getButtonsUIModel, product_getAlternativeUIModel, productName, (Function0) value$iv, (Function0) value$iv$iv, (Function0) value$iv$iv$iv, (Function0) value$iv$iv$iv$iv,
                    (Function0) value$iv$iv$iv$iv$iv, (Function0) value$iv$iv$iv$iv$iv$iv, (Function1) value$iv$iv$iv$iv$iv$iv$iv, (Function0) value$iv$iv$iv$iv$iv$iv$iv$iv, (Function0) value$iv$iv$iv$iv$iv$iv$iv$iv$iv, r3, (it2 & 14) | (ProductButtonsUIModel.$stable << 6) | (ProductAlternativeUIModel.$stable << 9), 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            r3.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * A null productUiModel, listener or data throws NullPointerException at getClass(). Nothing
     * is drawn here. The content lambda is registered under key 1517937232, the same key
     * productCardControlsSectionContent reports, and the caller runs it later.
     */
    public static final ProductCardActions productCardControlsSection(ProductUIModel productUiModel, int index, ProductListener listener,
                                                                                     AnalyticsProductListData data, androidx.compose.runtime.r r2, int $changed) {
        productUiModel.getClass();
        listener.getClass();
        data.getClass();
        if (t.j()) {
            t.m(-384025015, $changed, -1, "com.renmero.mobile.android.lib.product.card.ui.controls.productCardControlsSection (productCardControlsSection.kt:13)");
        }
        // The custom-actions mask keeps the productUiModel, index and listener slots ($changed &
        // 1022) and builds the data slot from $changed bits 10-12 combined with
        // AnalyticsProductListData.$stable shifted into the same slot.
        ProductCardActions productCardControlsSectionWrapper = new ProductCardActions(
                ProductCardControlsCustomActionsKt.buildProductCardControlsCustomActions(productUiModel, index, listener, data, r2,
                        $changed & 1022 | AnalyticsProductListData.$stable << 9 | $changed & 7168),
                p.d(1517937232, true, (Function3) (given0, given1, given2) -> productCardControlsSectionContent(productUiModel, listener, index, data,
                        (r) given0, (androidx.compose.runtime.r) given1, ((Integer) given2).intValue()), r2, 54));
        if (t.j()) {
            t.l();
        }
        return productCardControlsSectionWrapper;
    }

    /**
     * Passes the analytics list taken from data, not data itself.
     */
    public static final Unit trackImpression(ProductListener $listener, ProductUIModel $productWithControlsState, int index, AnalyticsProductListData data) {
        $listener.onProductListImpression($productWithControlsState.getProduct(), index, data.getAnalyticsProductList());
        return Unit.INSTANCE;
    }

    public static final Unit dismissProduct(ProductListener $listener, ProductUIModel $productWithControlsState, int index) {
        $listener.onProductDismissed($productWithControlsState.getProduct(), index);
        return Unit.INSTANCE;
    }

    /**
     * Reports the add first. Then, only when the product carries an add-to-basket notification
     * model, it passes that model to onFilterSelected; a null model skips the second call.
     */
    public static final Unit addProduct(ProductListener $listener, ProductUIModel $productWithControlsState, int index, AnalyticsProductListData data) {
        $listener.onProductAdded($productWithControlsState.getProduct(), index, data);
        AddToBasketNotificationModel notification = $productWithControlsState.getAddToBasketNotificationUIModel();
        if (notification != null) {
            $listener.onFilterSelected(notification);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the impression, the cart change receives the whole analytics data object.
     */
    public static final Unit productCartChanged(ProductListener $listener, ProductUIModel $productWithControlsState, int index, AnalyticsProductListData data) {
        $listener.onProductCartChanged($productWithControlsState.getProduct(), index, data);
        return Unit.INSTANCE;
    }

    public static final Unit sheetShown(ProductListener $listener) {
        $listener.onSheetShown();
        return Unit.INSTANCE;
    }

    public static final Unit productClicked(ProductListener $listener, ProductUIModel $productWithControlsState, int index, AnalyticsProductListData data) {
        // Default-argument call: the mask 8 leaves the fourth argument at its default
        ProductListener.onProductClicked$default($listener, $productWithControlsState.getProduct(), index, data, null, 8, null);
        return Unit.INSTANCE;
    }

    public static final Unit queryChanged(ProductListener $listener, String str) {
        // A null query throws NullPointerException before the listener sees it.
        str.getClass();
        $listener.onQueryChanged(str);
        return Unit.INSTANCE;
    }

    public static final Unit refreshProducts(ProductListener $listener) {
        $listener.onRefresh();
        return Unit.INSTANCE;
    }

    /**
     * The deletion is reported without an index.
     */
    public static final Unit deleteProduct(ProductListener $listener, ProductUIModel $productWithControlsState, AnalyticsProductListData data) {
        $listener.onProductDeleted($productWithControlsState.getProduct(), data);
        return Unit.INSTANCE;
    }
}
