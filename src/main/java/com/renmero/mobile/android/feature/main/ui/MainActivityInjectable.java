package com.renmero.mobile.android.feature.main.ui;

public interface MainActivityInjectable {

    /**
     * Called from HiltMainActivityBase.injectActivity, at most once per activity instance because
     * of its injected flag.
     */
    void injectMainActivity(MainActivity activity);
}
