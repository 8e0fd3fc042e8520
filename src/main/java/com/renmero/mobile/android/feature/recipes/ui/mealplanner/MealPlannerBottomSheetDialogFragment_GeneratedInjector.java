/*
 * Hilt entry point in FragmentComponent for MealPlannerBottomSheetDialogFragment; its base class
 * casts the component to this interface and calls inject once, during onAttach.
 */
package com.renmero.mobile.android.feature.recipes.ui.mealplanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MealPlannerBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MealPlannerBottomSheetDialogFragment_GeneratedInjector {
  void inject(MealPlannerBottomSheetDialogFragment mealPlannerBottomSheetDialogFragment);
}
