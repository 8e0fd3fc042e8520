package com.renmero.mobile.android.feature.settings.ui.applanguage;

public interface AppLanguageInjector {
    void inject(AppLanguageFragment appLanguageFragment);
}
