/*
 * Declares a product card controller that is both a ProductListener and ProductCallbacks. It
 * exposes a UUID and a StateFlow of EventState-wrapped ProductCardAction values, and shows a
 * product sheet as a suspend call. Instances come from the nested ProductCardFactory, which takes
 * a PageId, an enabled flag and seven more parameters that have defaults.
 */
package com.renmero.mobile.android.lib.product.card;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.lib.product.ui.ProductCallbacks;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase;
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public interface ProductCardContract extends ProductListener, ProductCallbacks {

    interface ProductCardFactory {
        // Fills in the default arguments selected by the bit mask.
        static ProductCardContract create$default(ProductCardFactory productCardFactory, PageId pageId, boolean enabled, ProductCardVisibility productCardVisibility, BookedSlot bookedSlot, String source, BasketItemUseCase basketItemUseCase, ItemPriceSource itemPriceSource, boolean showNotifications, NotificationHandler notificationHandler, int mask, Object handler) {
            // Bits map to parameters by position. Bits 4, 8, 0x10, 0x20, 0x40 and 0x100 set
            // productCardVisibility, bookedSlot, source, basketItemUseCase, itemPriceSource and
            // notificationHandler to null, and 0x80 sets showNotifications to true. pageId and
            // enabled have no default. For example, mask 0x1F8 keeps only pageId, enabled and
            // productCardVisibility, with showNotifications true and no handler.
            if (handler == null) {
                return productCardFactory.create(pageId, enabled, (mask & 4) != 0 ? null : productCardVisibility, (mask & 8) != 0 ? null : bookedSlot, (mask & 0x10) != 0 ? null : source, (mask & 0x20) != 0 ? null : basketItemUseCase, (mask & 0x40) != 0 ? null : itemPriceSource, (mask & 0x80) != 0 ? true : showNotifications, (mask & 0x100) != 0 ? null : notificationHandler);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: create");
        }

        ProductCardContract create(PageId pageId, boolean enabled, ProductCardVisibility productCardVisibility, BookedSlot bookedSlot, String source, BasketItemUseCase basketItemUseCase, ItemPriceSource itemPriceSource, boolean showNotifications, NotificationHandler snackbar);
    }

    @Override
    void onActionTriggered(Function0 action);

    void onPlaceholderTapped();

    /**
     * Suspend call: the Continuation parameter and Object result follow the Kotlin coroutine
     * convention.
     */
    Object showProductSheet(ProductCardAction productCardAction, Activity activity, FragmentManager fragmentManager, kotlin.coroutines.Continuation continuation);

    UUID getId();

    void onRefresh();

    StateFlow<com.renmero.mobile.android.core.util.archcomponents.EventState<ProductCardAction>> getItemsFlow();
}
