/*
 * Wraps a click callback so calls arriving sooner than debounceMillis after the last accepted one
 * are dropped. The last accepted time lives in a MutableLongState stored in the composer, and a
 * rebuilt wrapper keeps using that same state.
 */
package com.renmero.mobile.android.core.ui.utils;

import android.os.SystemClock;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OnDebounceClickKt {
    public static final Function0 onDebounceClick(Function0 block, long debounceMillis, r composer, int changed, int defaults) {
        // Bit 1 of defaults marks debounceMillis as omitted, so it becomes 0 and no call is
        // dropped.
        if ((defaults & 2) != 0) {
            debounceMillis = 0L;
        }
        if (t.j()) {
            t.m(746481970, changed, -1, "com.renmero.mobile.android.core.ui.utils.onDebounceClick (OnDebounceClick.kt:13)");
        }
        Object lastClickState = composer.E();
        r.a companion = r.a_5;
        if (lastClickState == companion.a()) {
            // Starting at 0 lets the first call through once the uptime clock has reached the
            // interval.
            lastClickState = SnapshotLongStateKt.mutableLongStateOf(0L);
            composer.v(lastClickState);
        }
        MutableLongState lastClickTime = (MutableLongState) lastClickState;
        int invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.d(debounceMillis) || (changed & 0x30) == 32 ? 1 : 0)
                | ((changed & 0xe ^ 6) > 4 && composer.W(block) || (changed & 6) == 4 ? 1 : 0);
        Object remembered = composer.E();
        if (invalid != 0 || remembered == companion.a()) {
            long interval = debounceMillis;
            // debounceMillis is reassigned above, so it is copied into interval for the lambda to
            // capture.
            remembered = (Function0) () -> invokeDebounced(interval, block, lastClickTime);
            composer.v(remembered);
        }
        Function0 debounced = (Function0) remembered;
        if (t.j()) {
            t.l();
        }
        return debounced;
    }

    public static final long getLastClickTime(MutableLongState lastClickTime) {
        return lastClickTime.getLongValue();
    }

    public static final void setLastClickTime(MutableLongState lastClickTime, long time) {
        lastClickTime.setLongValue(time);
    }

    /** Runs the block only if at least the given interval has passed since the last accepted click. */
    public static final Unit invokeDebounced(long interval, Function0 block, MutableLongState lastClickTime) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Dropped calls do not move the window: with interval 500 and a last time of 1000, a call
        // at 1300 is ignored and one at 1600 runs and stores 1600.
        if (uptimeMillis - getLastClickTime(lastClickTime) >= interval) {
            setLastClickTime(lastClickTime, uptimeMillis);
            block.invoke();
        }
        return Unit.INSTANCE;
    }
}
