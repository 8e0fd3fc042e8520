/*
 * Writes a Navigator and a ProductDetailsLauncher into the fragment's navigator and
 * showProductDetailsBottomSheet fields, replacing whatever each field held.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.product.details.ProductDetailsLauncher;

public abstract class AiMealAssistantBottomSheetFieldInjector {
    public static void injectNavigator(AiMealAssistantBottomSheetFragment target, Navigator navigator) {
        target.navigator = navigator;
    }

    public static void injectProductDetails(AiMealAssistantBottomSheetFragment target, ProductDetailsLauncher productDetailsLauncher) {
        target.showProductDetailsBottomSheet = productDetailsLauncher;
    }
}
