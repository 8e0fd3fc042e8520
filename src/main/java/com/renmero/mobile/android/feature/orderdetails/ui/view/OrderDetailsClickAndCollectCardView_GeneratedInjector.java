/*
 * Hilt entry point in the ViewComponent whose single method lets Hilt inject an
 * OrderDetailsClickAndCollectCardView's fields once that view exists.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderDetailsClickAndCollectCardView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface OrderDetailsClickAndCollectCardView_GeneratedInjector {
  void injectOrderDetailsClickAndCollectCardView(OrderDetailsClickAndCollectCardView orderDetailsClickAndCollectCardView);
}
