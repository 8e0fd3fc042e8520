package com.renmero.mobile.android.lib.product.domain.usecase;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public interface SelectionCallback {
    /**
     * Registers onChange. Implementations without their own selected ids inherit the default
     * below.
     */
    void observeChanges(Function1 onChange);

    default Set getSelectedIds() {
        return SetsKt.emptySet();
    }
}
