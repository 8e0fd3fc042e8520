/*
 * Declares a Compose content function for a category list, given sizing values and callbacks for
 * clicks, show-more, retry, see-all and visibility.
 */
package com.renmero.mobile.android.lib.browse.ui.homeCategories;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface HomeCategoriesScreen {

    void Content(List categories, Function1 onCategoryClick, float actualSlideWidth, float itemSpacing,
            String categoriesName, Function1 onShowMoreClick, Function1 onTryAgainClick, Function0 onSeeAllClick,
            Function2 onCategoryVisible, Composer composer, int changed);
}
