package com.renmero.mobile.android.lib.toptabs.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the view component that Hilt_TopTabListItem uses to inject.
 */
@InstallIn({ViewComponent.class})
@OriginatingElement(topLevelClass = TopTabListItem.class)
@GeneratedEntryPoint
public interface TopTabListItem_GeneratedInjector {
   void injectView(TopTabListItem view);
}
