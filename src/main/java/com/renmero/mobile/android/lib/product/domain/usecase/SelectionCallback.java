package com.renmero.mobile.android.lib.product.domain.usecase;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * T is what the implementer's products are held as; the transform handed to observeChanges takes
 * and returns it.
 */
public interface SelectionCallback<T> {
    /**
     * Registers onChange. Implementations without their own selected ids inherit the default
     * below.
     */
    void observeChanges(Function1<T, T> onChange);

    default Set getSelectedIds() {
        return SetsKt.emptySet();
    }
}
