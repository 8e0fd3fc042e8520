package com.renmero.mobile.android.core.ui.utils;

import android.os.SystemClock;

import androidx.compose.runtime.e5;
import androidx.compose.runtime.p2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OnDebounceClickKt {
    public static final Function0 onDebounceClick(Function0 block, long debounceMillis, r composer, int changed, int defaults) {
        // When the caller omits debounceMillis it is 0, so every click passes the interval check.
        if ((defaults & 2) != 0) {
            debounceMillis = 0L;
        }
        if (t.j()) {
            t.m(746481970, changed, -1, "com.renmero.mobile.android.core.ui.utils.onDebounceClick (OnDebounceClick.kt:13)");
        }
        Object lastClickState = composer.E();
        r.a companion = r.a_5;
        if (lastClickState == companion.a()) {
            // Seeded with 0 and kept across recompositions, so the last click time survives a new
            // block or interval.
            lastClickState = e5.a(0L);
            composer.v(lastClickState);
        }
        p2 lastClickTime = (p2) lastClickState;
        // The wrapper is rebuilt only when debounceMillis or block changes. The stored click time
        // carries over.
        int invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.d(debounceMillis) || (changed & 0x30) == 32 ? 1 : 0)
                | ((changed & 0xe ^ 6) > 4 && composer.W(block) || (changed & 6) == 4 ? 1 : 0);
        Object remembered = composer.E();
        if (invalid != 0 || remembered == companion.a()) {
            long interval = debounceMillis;
            remembered = (Function0) () -> invokeDebounced(interval, block, lastClickTime);
            composer.v(remembered);
        }
        Function0 debounced = (Function0) remembered;
        if (t.j()) {
            t.l();
        }
        return debounced;
    }

    public static final long getLastClickTime(p2 lastClickTime) {
        return lastClickTime.b();
    }

    public static final void setLastClickTime(p2 lastClickTime, long time) {
        lastClickTime.I(time);
    }

    /** Runs the block only if at least the given interval has passed since the last accepted click. */
    public static final Unit invokeDebounced(long interval, Function0 block, p2 lastClickTime) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Rejected clicks leave the time unchanged, so the interval counts from the last accepted
        // click, not the last tap.
        if (uptimeMillis - getLastClickTime(lastClickTime) >= interval) {
            setLastClickTime(lastClickTime, uptimeMillis);
            block.invoke();
        }
        return Unit.INSTANCE;
    }
}
