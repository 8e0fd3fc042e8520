package com.renmero.mobile.android.core.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.q0;

public interface TimedActionFactory {
    static CoroutineAction schedule$default(TimedActionFactory timedActionFactory, q0 scope, long j, Function1 function1, int i, Object obj) {
        if (obj == null) {
            if ((i & 2) != 0) {
                // Bit 2 of the mask marks the delay as omitted, using 333.
                j = 333;
            }
            // A non-null marker is the super-call case and goes to kotlinx.io.s.a instead.
            return timedActionFactory.schedule(scope, j, function1);
        }
        kotlinx.io.s.a("Super calls with default arguments not supported in this target, function: create");
        return null;
    }

    CoroutineAction schedule(q0 scope, long j, Function1<? super Continuation<? super Unit>, ? extends Object> function1);
}
