/*
 * Entry point in the view-scoped Hilt component. Hilt_SortAndFilterView casts its component to
 * this type and calls injectView on itself.
 */
package com.renmero.mobile.android.lib.filters.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewComponent.class})
@OriginatingElement(topLevelClass = SortAndFilterView.class)
@GeneratedEntryPoint
public interface SortAndFilterView_GeneratedInjector {
   void injectView(SortAndFilterView view);
}
