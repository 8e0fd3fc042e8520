/*
 * Static setters assign a navigator, a toolbar binder and a state flow straight into
 * ProductDetailsActivity fields, so a caller can fill them after the activity is constructed.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;

public abstract class ProductDetailsActivityInjector {
   /**
    * The flow is taken as a raw MutableStateFlow, so no element type is checked when it is stored.
    */
   public static void injectFlow(ProductDetailsActivity target, kotlinx.coroutines.flow.MutableStateFlow flow) {
      target.basketOnToolbarConfig = flow;
   }

   public static void injectNavigator(ProductDetailsActivity target, Navigator navigator) {
      target.navigator = navigator;
   }

   public static void injectToolbar(ProductDetailsActivity target, ToolbarWithActionBinder toolbar) {
      target.toolbarBinder = toolbar;
   }
}
