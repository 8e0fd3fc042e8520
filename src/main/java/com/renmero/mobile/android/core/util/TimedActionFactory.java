package com.renmero.mobile.android.core.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public interface TimedActionFactory {
    static CoroutineAction schedule$default(TimedActionFactory timedActionFactory, CoroutineScope scope, long j, Function1 function1, int i, Object obj) {
        if (obj == null) {
            if ((i & 2) != 0) {
                // Bit 2 of the mask marks the delay as omitted, using 333.
                j = 333;
            }
            // A non-null marker is the super-call case and goes to kotlinx.io.s.a instead.
            return timedActionFactory.schedule(scope, j, function1);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: create");
    }

    CoroutineAction schedule(CoroutineScope scope, long j, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
}
