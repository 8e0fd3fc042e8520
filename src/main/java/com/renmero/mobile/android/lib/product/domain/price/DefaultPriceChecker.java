/*
 * Decides which price labels a product cell shows, from a ProductItem's final and original costs,
 * its promotions, gross price and catch-weight flag, plus a hidden switch that makes every answer
 * false. isSellable and findActiveItem are the shared tests. isDefaultPrice and
 * shouldShowRegularPrice combine them, and shouldShowRegularPrice also asks the injected
 * feature-flag use case; shouldShowSpecialPrice needs neither. The static $default companions fill
 * in an omitted hidden argument with false before delegating. The use case is the only stored
 * state, so calls may come in any order.
 */
package com.renmero.mobile.android.lib.product.domain.price;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.ItemKind;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import java.util.Iterator;

public final class DefaultPriceChecker {
    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;

    @Inject
    public DefaultPriceChecker(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
    }

    /**
     * hidden is tested first, so a hidden item never reaches isSellable. A missing shown promotion
     * yields null, which never equals DEFAULT.
     */
    public final boolean isDefaultPrice(ProductItem productItem, boolean hidden) {
        if (!hidden && isSellable(productItem)) {
            ItemPromotion itemPromotion = findActiveItem(productItem);
            if ((itemPromotion != null ? itemPromotion.getPresentationMode() : null) == ItemKind.DEFAULT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 of mask marks hidden as omitted. Mask 2 gives isDefaultPrice(item, false), and mask 0
     * keeps the value passed in.
     */
    public static boolean isDefaultPrice$default(DefaultPriceChecker defaultPriceChecker, ProductItem productItem, boolean hidden, int mask, Object marker) {
        if ((mask & 2) != 0) {
            hidden = false;
        }
        return defaultPriceChecker.isDefaultPrice(productItem, hidden);
    }

    public final boolean isSellable(ProductItem productItem) {
        return productItem.getPrice().getFinalCost().isLessThan(productItem.getPrice().getOriginalCost());
    }

    /**
     * Returns the first promotion in list order whose show flag is true. An empty list, or one
     * with no shown promotion, gives null.
     */
    public final ItemPromotion findActiveItem(ProductItem productItem) {
        Object obj;
        Iterator it = productItem.getPromotions().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((ItemPromotion) obj).getShow()) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (ItemPromotion) obj;
    }

    /**
     * The conditions short-circuit left to right, so the feature flag is queried only for visible
     * items, and the gross price is checked last.
     */
    public final boolean shouldShowRegularPrice(ProductItem productItem, boolean hidden) {
        return !hidden && !isFeatureEnabledUseCase.isEnabled(FeatureFlag.HIDE_REGULAR_PRICE)
                && findActiveItem(productItem) != null && isSellable(productItem)
                && productItem.getGrossPrice() == null;
    }

    public static boolean shouldShowRegularPrice$default(DefaultPriceChecker defaultPriceChecker, ProductItem productItem, boolean hidden, int mask, Object marker) {
        if ((mask & 2) != 0) {
            hidden = false;
        }
        return defaultPriceChecker.shouldShowRegularPrice(productItem, hidden);
    }

    public final boolean shouldShowSpecialPrice(ProductItem productItem, boolean hidden) {
        return !hidden && productItem.isCatchWeightItem() && productItem.getGrossPrice() == null;
    }

    public static boolean shouldShowSpecialPrice$default(DefaultPriceChecker defaultPriceChecker, ProductItem productItem, boolean hidden, int mask, Object marker) {
        if ((mask & 2) != 0) {
            hidden = false;
        }
        return defaultPriceChecker.shouldShowSpecialPrice(productItem, hidden);
    }
}
