/*
 * Fragment-component entry point whose injectFragment is called by the Hilt base fragment to fill
 * the sheet's fields.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AiMealAssistantBottomSheetInjector {
    void injectFragment(AiMealAssistantBottomSheetFragment target);
}
