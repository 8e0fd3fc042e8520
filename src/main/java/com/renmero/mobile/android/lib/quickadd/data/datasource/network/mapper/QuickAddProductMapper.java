/*
 * Converts a single-product quick-cart response into domain models. mapProductItem maps the order
 * through the injected QuickAddOrdersMapper, copies the orders count, and maps the cart with
 * mapProduct. mapProduct copies the cart fields one for one and, only when an unsuccessful change
 * is present, converts it with mapAvailability. mapAvailability in turn translates a non-null DTO
 * reason into a ChangeReason through mapUnavailableReason.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper;

import javax.inject.Inject;
import app.core.si;

import com.renmero.mobile.android.core.util.archcomponents.Identity;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickCartDto;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickCartResponse;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.UnsuccessfulChange;
import com.renmero.mobile.android.lib.quickadd.domain.model.ChangeReason;
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickCart;
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickCartWithOrder;

public final class QuickAddProductMapper {
    public final QuickAddOrdersMapper mapper;

    @Inject
    public QuickAddProductMapper(QuickAddOrdersMapper mapper) {
        this.mapper = mapper;
    }

    public final QuickCartWithOrder mapProductItem(QuickCartResponse response) {
        // The order and the cart are mapped separately, and the orders number passes through
        // untouched.
        return new QuickCartWithOrder(this.mapper.mapOrder(response.getOrder()), response.getOrdersNumber(), this.mapProduct(response.getQuickCart()));
    }

    public final QuickCart mapProduct(QuickCartDto quickCartDto) {
        UnsuccessfulChange unsuccessfulChange;
        // A missing unsuccessful change stays null, so a fully successful add carries no change
        // object; ids, quantity and prices are copied unchanged.
        return new QuickCart(quickCartDto.getQuickCartId(), quickCartDto.getCartId(), quickCartDto.getSlotId(), quickCartDto.getProductId(), quickCartDto.getProductQuantity(), quickCartDto.getCartTotalPrice(), quickCartDto.getProductPrice(), (unsuccessfulChange = quickCartDto.getUnsuccessfulChange()) == null ? null : this.mapAvailability(unsuccessfulChange));
    }

    /**
     * The reason must be non-null, because a switch on a null enum throws NullPointerException;
     * mapAvailability checks for null before calling.
     */
    public final ChangeReason mapUnavailableReason(UnsuccessfulChange.Reason reason) {
        Identity identity = Identity.INSTANCE;
        ChangeReason changeReason;
        // Five DTO reasons collapse into four domain reasons: both the basket and the product
        // maximum-quantity limits become EXCEEDED_MAX_QUANTITY.
        switch(reason) {
            case LIMITED_AVAILABILITY: {
                changeReason = ChangeReason.LIMITED_AVAILABILITY;
                break;
            }
            case OUT_OF_STOCK: {
                changeReason = ChangeReason.OUT_OF_STOCK;
                break;
            }
            case EXCEEDED_BASKET_MAX_QUANTITY: 
            case EXCEEDED_PRODUCT_MAX_QUANTITY: {
                changeReason = ChangeReason.EXCEEDED_MAX_QUANTITY;
                break;
            }
            case TIME_RESTRICTION: {
                changeReason = ChangeReason.TIME_RESTRICTION;
                break;
            }
            // Any DTO reason not listed above reaches this branch, which returns null after the
            // si.a() call.
            default: {
                si.a();
                return null;
            }
        }
        return (ChangeReason)identity.identity(changeReason);
    }

    public final com.renmero.mobile.android.lib.quickadd.domain.model.UnsuccessfulChange mapAvailability(UnsuccessfulChange availabilityDto) {
        UnsuccessfulChange.Reason reason;
        // A null DTO reason stays null instead of being passed to mapUnavailableReason, which
        // would throw on it; the quantity is copied unchanged.
        return new com.renmero.mobile.android.lib.quickadd.domain.model.UnsuccessfulChange(availabilityDto.getQuantity(), (reason = availabilityDto.getReason()) != null ? this.mapUnavailableReason(reason) : null);
    }
}
