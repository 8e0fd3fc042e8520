/*
 * Declares the Hilt entry point, installed in the fragment component, whose
 * injectPromotionFragment method gives a PromotionFragment its injected dependencies.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PromotionFragment.class
)
public interface PromotionFragment_GeneratedInjector {
  void injectPromotionFragment(PromotionFragment promotionFragment);
}
