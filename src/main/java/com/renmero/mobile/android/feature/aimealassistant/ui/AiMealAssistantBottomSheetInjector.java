package com.renmero.mobile.android.feature.aimealassistant.ui;

public interface AiMealAssistantBottomSheetInjector {
    /**
     * When called from injectIfNeeded, this runs at most once per fragment instance.
     */
    void injectFragment(AiMealAssistantBottomSheetFragment target);
}
