/*
 * Builds compact text for basket log lines. Update results become {fromBasket? …} and lists become
 * bracketed, comma-separated entries. Basket changes and product items both become {id mark flag
 * amount} strings through format$default, whose mask lets each caller drop arguments. formatList
 * chooses a formatter for each element by its LogValueKind and falls back to String.valueOf.
 */
package com.renmero.mobile.android.feature.basket.logging;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.feature.basket.data.BasketItemUpdateResult;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BasketLogFormatter {
    public static final BasketLogFormatter INSTANCE = new BasketLogFormatter();

    public final String formatResult(BasketItemUpdateResult basketItemUpdateResult) {
        StringBuilder sb = new StringBuilder("{fromBasket? ");
        sb.append(basketItemUpdateResult.getFromBasket());
        Throwable error = basketItemUpdateResult.getError();
        // The error part appears only when an error is present, giving for example {fromBasket?
        // true} versus {fromBasket? false error: <throwable text>}.
        if (error != null) {
            sb.append(" error: ");
            sb.append(error);
        }
        sb.append("}");
        return sb.toString();
    }

    public final String formatList(List products) {
        StringBuilder sb = new StringBuilder("[");
        int index = 0;
        for (Object obj : products) {
            int nextIndex = index + 1;
            if (index < 0) {
                // index overflow
                CollectionsKt.throwIndexOverflow();
            }
            // A separator precedes every element except the first, so two items give [a, b] and an
            // empty list gives [].
            if (index > 0) {
                sb.append(", ");
            }

            String formatted;
            switch (LogValueKind.kindOf(obj, 0)) {
                case 0:
                    formatted = INSTANCE.formatItem((BasketChange) obj);
                    break;
                case 1:
                    formatted = INSTANCE.formatProduct((ProductItem) obj);
                    break;
                // Null elements (kind -1) and unmatched types (kind -2) land here, and
                // String.valueOf renders a null element as null.
                default:
                    formatted = String.valueOf(obj);
                    break;
            }
            sb.append(formatted);

            index = nextIndex;
        }
        sb.append("]");
        return sb.toString();
    }

    public final String formatItem(BasketChange item) {
        // Mask 16 replaces quantity with null, so the delta is always printed as a change; a delta
        // of 2, for example, prints +2.
        return format$default(this, item.getRetailerProductId(), item.getSelected(), item.getSelectionChange(), Integer.valueOf(item.getDelta()), null, 16, null);
    }

    public final String formatProduct(ProductItem product) {
        // Mask 12 clears flagged and quantityChange, so a product shows its plain item quantity
        // with no sign.
        return format$default(this, product.getRetailerProductId(), product.isSelected(), false, null, product.getBasketInfo().getItemQuantity(), 12, null);
    }

    public final String format(String productId, boolean isSelected, boolean flagged, Integer quantityChange, Integer quantity) {
        StringBuilder sb = new StringBuilder("{" + productId + " ");
        if (isSelected) {
            sb.append("☑");
        } else {
            sb.append("☐");
        }
        if (flagged) {
            sb.append("!");
        }
        sb.append(" ");
        // A change takes precedence over an absolute quantity. Positive changes get an explicit
        // plus, negatives keep their minus and zero prints 0. With both values null, nothing
        // follows the space; for example, id p1, selected, change 3 gives {p1 ☑ +3}.
        if (quantityChange != null) {
            if (quantityChange.intValue() > 0) {
                sb.append("+");
            }
            sb.append(quantityChange.intValue());
        } else if (quantity != null) {
            sb.append(quantity.intValue());
        }
        sb.append("}");
        return sb.toString();
    }

    /** Calls format, replacing the arguments whose bits are set in mask with their defaults. */
    public static String format$default(BasketLogFormatter owner, String productId, boolean isSelected, boolean flagged, Integer quantityChange, Integer quantity, int mask, Object unused) {
        return owner.format(
            productId,
            isSelected,
            (mask & 4) != 0 ? false : flagged,
            (mask & 8) != 0 ? null : quantityChange,
            (mask & 0x10) != 0 ? null : quantity
        );
    }
}
