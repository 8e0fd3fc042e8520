/*
 * Builds the two fixed browse categories, coupons and promotions. Each one's title comes from the
 * injected Resources, and the rest is the same set of constant values plus its own drawable icon
 * and CategoryType.
 */
package com.renmero.mobile.android.core.common.domain.model.browse;

import android.content.res.Resources;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;

public final class CategoryFactory {

    public CategoryFactory(final Resources resources) {
        this.resources = resources;
    }

    /**
     * Creates a new Category on each call and reads the title string from Resources at that
     * moment.
     */
    public final Category couponsCategory() {
        return new Category(
            "",
            resources.getString(ResourceIds.couponsTitle),
            0,
            1,
            null,
            Integer.valueOf(DrawableIds.couponsIcon),
            "",
            CategoryType.Coupons);
    }

    public final Category promotionCategory() {
        return new Category(
            "",
            resources.getString(ResourceIds.promotionsTitle),
            0,
            1,
            null,
            Integer.valueOf(DrawableIds.promotionsIcon),
            "",
            CategoryType.Promotion);
    }

    public final Resources resources;
}
