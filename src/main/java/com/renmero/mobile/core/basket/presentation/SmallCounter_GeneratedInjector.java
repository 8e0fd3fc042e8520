/*
 * Entry point in the view component; Hilt_SmallCounter casts its component to this type so it can
 * inject a SmallCounter.
 */
package com.renmero.mobile.core.basket.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmallCounter.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SmallCounter_GeneratedInjector {
  void injectSmallCounter(SmallCounter view);
}
