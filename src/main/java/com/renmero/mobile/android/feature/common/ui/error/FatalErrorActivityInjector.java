package com.renmero.mobile.android.feature.common.ui.error;

public interface FatalErrorActivityInjector {
    void injectFatalErrorActivity(FatalErrorActivity fatalErrorActivity);
}
