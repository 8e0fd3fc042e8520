/*
 * Keeps one running total per quantity restriction group id, and as a singleton this state is
 * shared by all users. setItems and addItems each rebuild the map from basket items or product
 * items, adding each item's group contribution under its group id. getQuantity reads a total back,
 * and updateQuantityIfChanged tests a possible new total against 100 without storing it.
 */
package com.renmero.mobile.android.feature.basket.domain.model;

import javax.inject.Singleton;
import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Singleton
public final class BasketTotalsTracker implements BasketQuantities {
    @Inject
    public BasketTotalsTracker() {
    }

    /**
     * Keys are group id strings and values are Double totals; LinkedHashMap keeps the ids in
     * first-insertion order.
     */
    public final Map totals = new LinkedHashMap();

    public void clear() {
        this.totals.clear();
    }

    @Override
    public double getQuantity(String str) {
        // A null id, or an id that was never stored, reads as 0.0.
        if (str == null) {
            return 0.0d;
        }
        Double d2 = (Double) this.totals.get(str);
        return (d2 == null) ? 0.0d : d2.doubleValue();
    }

    @Override
    public void setItems(List list) {
        // Clearing first makes each call replace all earlier totals rather than add to them; items
        // with no restriction group add nothing.
        clear();
        for (Basket.Item item : (List<Basket.Item>) list) {
            QuantityRestrictionGroup quantityRestrictionGroup = item.getQuantityRestrictionGroup();
            if (quantityRestrictionGroup != null) {
                setQuantity(quantityRestrictionGroup.getQuantityRestrictionGroupId(), quantityRestrictionGroup.contributionFor(item.getQuantity()));
            }
        }
    }

    @Override
    public void addItems(List list) {
        clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProductItem productItem = (ProductItem) it.next();
            QuantityRestrictionGroup quantityRestrictionGroup = productItem.getQuantityRestrictionGroup();
            if (quantityRestrictionGroup != null) {
                setQuantity(quantityRestrictionGroup.getQuantityRestrictionGroupId(), quantityRestrictionGroup.contributionFor(productItem.getBasketInfo().getItemQuantity()));
            }
        }
    }

    @Override
    public void setQuantity(String str, double d) {
        Double current = (Double) this.totals.get(str);
        // Example: with "g" at 2.0, setQuantity("g", 3.0) stores 5.0; with "g" at -1.0, the 3.0 is
        // dropped and -1.0 is stored again.
        double total = (current == null) ? 0.0d : current.doubleValue();
        // A negative total is kept as it is
        if (total >= 0.0d) {
            total += d;
        }
        this.totals.put(str, total);
    }

    @Override
    public boolean updateQuantityIfChanged(String str, double d) {
        // True when the whole part of the new total goes over 100
        return ((int) (getQuantity(str) + d)) > 100.0;
    }
}
