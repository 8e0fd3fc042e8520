package com.renmero.mobile.android.core.util;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer adapters for Java callers that hold a Kotlin function.
 */
public final class ObserverAdapters {
    private ObserverAdapters() {
    }

    /** Hands each value on to the function. */
    public static final class FunctionObserver implements Observer {
        public final Function1 function;

        public FunctionObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public void onChanged(Object value) {
            this.function.invoke(value);
        }
    }
}
