/*
 * Contract for opening categories for a browse action, with a Function1 supplied by the caller.
 */
package com.renmero.mobile.android.feature.browse.navigation;

import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesAction;

import kotlin.jvm.functions.Function1;

public interface CategoriesNavigator {
    void navigateToCategories(BrowseCategoriesAction browseCategoriesAction, Function1 function1);
}
