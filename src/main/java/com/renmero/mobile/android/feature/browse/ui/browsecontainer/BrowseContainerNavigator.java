/*
 * Joins category navigation and promotion event handling into one navigator contract for the
 * browse container.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

import com.renmero.mobile.android.feature.browse.navigation.CategoriesNavigator;
import com.renmero.mobile.android.lib.promotion.ui.PromotionEventHandler;

public interface BrowseContainerNavigator extends CategoriesNavigator, PromotionEventHandler {
    /**
     * Single entry point for acting on a BrowseContainerEvent.
     */
    void navigateTo(BrowseContainerEvent browseContainerEvent);
}
