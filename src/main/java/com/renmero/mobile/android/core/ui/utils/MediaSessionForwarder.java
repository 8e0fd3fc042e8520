/*
 * Function1 whose argument is only null-checked; each call forwards the stored value through
 * Forwarding.forward with a null second argument.
 */
package com.renmero.mobile.android.core.ui.utils;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class MediaSessionForwarder implements Function1 {
    public final Object value;

    public MediaSessionForwarder(Object value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        Object value = this.value;
        Objects.requireNonNull(argument);
        return Forwarding.forward(value, null);
    }
}
