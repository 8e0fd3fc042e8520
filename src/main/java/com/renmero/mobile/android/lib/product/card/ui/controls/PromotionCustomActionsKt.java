/*
 * Builds one label/action pair per displayed promotion of a product, or an empty list when the
 * product has no promotion model. Each label is formatted from ResourceIds.promotionActionFormat
 * with the item's description, and each action passes the item's promotion to the callback through
 * invokeCallback. The list is cached in the composer, keyed on the promotion model and the
 * Resources object. The actions capture callbackState rather than onPromotionClick, and
 * onPromotionClick is not one of the cache keys.
 */
package com.renmero.mobile.android.lib.product.card.ui.controls;

import android.content.res.Resources;

import androidx.compose.runtime.m5;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.ui.platform.z1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionItemUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PromotionCustomActionsKt {

    public static final List buildPromotionCustomActions(ProductUIModel productUIModel, Function1 onPromotionClick,
            androidx.compose.runtime.r composer, int changed) {
        productUIModel.getClass();
        onPromotionClick.getClass();
        composer.X(29547145);
        if (t.j()) {
            t.m(29547145, changed, -1,
                    "com.renmero.mobile.android.lib.product.card.ui.controls.buildPromotionCustomActions (buildPromotionCustomActions.kt:16)");
        }
        ProductPromotionUIModel promotion = productUIModel.getPromotionUIModel();
        // The early return still calls t.l() and composer.R(), closing the group opened above.
        if (promotion == null) {
            List emptyList = kotlin.collections.CollectionsKt.emptyList();
            if (t.j()) {
                t.l();
            }
            composer.R();
            return emptyList;
        }
        Resources resources = (Resources) composer.p(z1.k());
        u5 callbackState = m5.r(onPromotionClick, composer, changed >> 3 & 0xe);
        boolean invalid = composer.W(promotion) | composer.W(resources);
        Object cached = composer.E();
        // The list is rebuilt only when W flags the promotion or resources, or when E() returns
        // r.a_5.a(). Kotlin's take then keeps the first getNumberOfPromotionsToDisplay() items:
        // all of them if the count exceeds the size, and an IllegalArgumentException if the count
        // is negative.
        if (invalid || cached == r.a_5.a()) {
            // There is one action per displayed promotion, in order.
            Iterable items = (Iterable) CollectionsKt.take((Iterable) promotion.getPromotions(),
                    promotion.getNumberOfPromotionsToDisplay());
            // The ArrayList capacity comes from the taken items, or 10 when they are not a
            // Collection.
            int size = CollectionsKt.collectionSizeOrDefault(items, 10);
            ArrayList actions = new ArrayList<>(size);
            cached = actions;
            for (ProductPromotionItemUIModel item : (Iterable<ProductPromotionItemUIModel>) items) {
                Object[] formatArgs = new Object[1];
                int formatId = ResourceIds.promotionActionFormat;
                formatArgs[0] = item.getDescription();
                String string = resources.getString(formatId, formatArgs);
                string.getClass();
                // Each lambda captures its own item and callbackState, and unwrapCallback reads
                // the callback only when the action runs.
                Function0 onAction = () -> invokeCallback(item, callbackState);
                actions.add(new androidx.compose.ui.semantics.h(string, onAction));
            }
            composer.v(cached);
        }
        List list = (List) cached;
        if (t.j()) {
            t.l();
        }
        composer.R();
        return list;
    }

    public static final Function1 unwrapCallback(u5 location) {
        return (Function1) location.getValue();
    }

    /**
     * Passes the item's promotion to the current callback and always returns true.
     */
    public static final boolean invokeCallback(ProductPromotionItemUIModel productPromotionItemUIModel, u5 state) {
        unwrapCallback(state).invoke(productPromotionItemUIModel.getPromotion());
        return true;
    }

}
