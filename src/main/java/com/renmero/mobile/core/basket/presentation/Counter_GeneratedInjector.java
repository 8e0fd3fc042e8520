/*
 * Entry point in the view component; Hilt_Counter casts its component to this type in order to
 * inject a Counter.
 */
package com.renmero.mobile.core.basket.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Counter.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface Counter_GeneratedInjector {
  void injectCounter(Counter view);
}
