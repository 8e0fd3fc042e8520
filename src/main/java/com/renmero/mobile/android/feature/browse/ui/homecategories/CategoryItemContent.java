/*
 * Draws the category card for one index of a lazy list. The list calls invoke with an item scope,
 * the index, a composer and change bits. The category at that index, the list size and the stored
 * sizes and callbacks go to homeCategoryCard. All fields are final and set once by the
 * constructor, so new data needs a new instance.
 */
package com.renmero.mobile.android.feature.browse.ui.homecategories;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.lazy.e;

import com.renmero.mobile.android.core.common.domain.model.browse.Category;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CategoryItemContent implements Function4 {
    /**
     * Read by index on every call, so the index must be below its size or List.get throws.
     */
    public final List $categories;
    public final float $cardWidth;
    public final float $cardHeight;
    /**
     * Only its size is used, as the total count given to the card; buildLazyContent passes the
     * same list here and as $categories.
     */
    public final List $allCategories;
    public final Function1 $onCategoryClick;
    public final float $textHeight;
    public final Function1 $onCardAction;
    public final Function1 $onCardClick;

    public CategoryItemContent(List categories, float cardWidth, float cardHeight, List allCategories,
            Function1 onCategoryClick, float textHeight, Function1 onCardAction, Function1 onCardClick) {
        $categories = categories;
        $cardWidth = cardWidth;
        $cardHeight = cardHeight;
        $allCategories = allCategories;
        $onCategoryClick = onCategoryClick;
        $textHeight = textHeight;
        $onCardAction = onCardAction;
        $onCardClick = onCardClick;
    }

    // Lays out the card of the category at the given index.
    public final void invoke(e itemScope, int index, androidx.compose.runtime.r composer, int changed) {
        int dirty;
        // Bits 1-3 hold itemScope's flag (4 or 2) and bits 4-6 the index flag (32 or 16); a slot
        // is filled here only when changed leaves it at zero.
        if ((changed & 6) == 0) {
            dirty = (composer.W(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // The first argument to composer.r is false only when the masked bits equal 0x92: bit 0
        // clear, itemScope at flag 2, index at flag 16, and bit 7, which only changed can supply.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2039820996, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            Category category = (Category) $categories.get(index);
            composer.X(300653253);
            androidx.compose.ui.r modifier = a4.i(a4.x(androidx.compose.ui.r.M0, 0.0F, $cardWidth, 1, null),
                    $cardHeight);
            // (dirty & 0x7e) << 3 & 0x380 moves the index flag from bits 4-6 to bits 7-9, the slot
            // of homeCategoryCard's third argument; for example 32 becomes 256, and
            // Category.$stable is ORed into the same word.
            HomeCategoryCardComposableKt.homeCategoryCard(category, ((Collection) $allCategories).size(), index,
                    $onCategoryClick, $textHeight, modifier, $onCardAction, $onCardClick, composer,
                    (dirty & 0x7e) << 3 & 0x380 | Category.$stable, 0);
            composer.R();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            return;
        }
        composer.N();
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // Unboxes the generic arguments and returns Unit, because Function4 must return an object.
        invoke((e) itemScope, ((Number) index).intValue(), (androidx.compose.runtime.r) composer,
                ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
