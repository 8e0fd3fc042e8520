package com.renmero.mobile.android.feature.storeselector.ui;

/**
 * generatedComponent() is cast to this type, so the generated component must implement it.
 */
public interface StoreSelectorActivityInjector {
    void injectActivity(StoreSelectorActivity activity);
}
