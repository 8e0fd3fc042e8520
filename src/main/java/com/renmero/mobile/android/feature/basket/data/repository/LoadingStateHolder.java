package com.renmero.mobile.android.feature.basket.data.repository;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.r0;

public final class LoadingStateHolder {

    public final a0 mutableLoading = r0.a(Boolean.FALSE);

    @NonNull
    public final p0 loading = mutableLoading;

    @NonNull
    public p0 getLoading() {
        return loading;
    }

    public void setLoading(boolean value) {
        mutableLoading.setValue(value);
    }
}
