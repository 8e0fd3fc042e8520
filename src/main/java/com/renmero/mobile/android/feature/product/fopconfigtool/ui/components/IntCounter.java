/*
 * Shows the title with a colon beside a counter. The count lives in countState, which is created
 * from defaultValue, or from 1 when that is null. Each change reported by the counter runs
 * updateCount, which adds the reported delta to countState and passes the new total to
 * onCountChanged. At the end, scope receives a lambda that reruns the composable through
 * restartIntCounter with the same arguments.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.components;

import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ui.CounterComposables;
import com.renmero.mobile.android.core.ui.CounterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class IntCounter {
    /**
     * Entry point for the lambda registered at the end of IntCounter; it sets bit 0 of the
     * original changed flags before passing them through w3.a.
     */
    public static Unit restartIntCounter(String title, Integer defaultValue, Function1 onCountChanged, int changed,
            r composer, int force) {
        IntCounter(title, defaultValue, onCountChanged, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void IntCounter(String title, Integer defaultValue, Function1 onCountChanged, r composer,
            int changed) {
        int dirty = changed;
        r restartComposer = composer.h(-808462797);
        // record which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // Each parameter owns a group of values in dirty: title 2 or 4, defaultValue 16 or 32,
            // onCountChanged 128 or 256. A group is filled here only when the caller left it zero
            // in changed.
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(defaultValue) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onCountChanged) ? 256 : 128;
        }
        // 0x93 keeps bit 0 plus the low value of each group, so the test equals 146 only when all
        // three groups hold 2, 16 and 128 and bit 0 is clear; dirty 2|16|128 passes false, while
        // 4|16|128 passes true.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-808462797, dirty, -1,
                        "com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.IntCounter (IntCounter.kt:18)");
            }
            Object countValue = restartComposer.E();
            r.a composerCompanion = r.a_5;
            if (countValue == composerCompanion.a()) {
                // defaultValue is read only on this branch, taken when E returns the companion's
                // a() marker.
                countValue = b5.a(defaultValue != null ? defaultValue.intValue() : 1);
                restartComposer.v(countValue);
            }
            o2 countState = (o2) countValue;
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, modifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 factory = uiNode.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, compositeKeyHash, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            x3 rowScope = x3.a_5;
            sd.h(title + ": ", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    restartComposer, 0, 0, 262142);
            CounterState state = CounterState.Add;
            int count = getCount(countState);
            // 0x380 isolates the callback group; it equals 256 only when G returned true for
            // onCountChanged, which forces a new lambda even when one was already stored.
            int callbackChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object onChange = restartComposer.E();
            if (callbackChanged != 0 || onChange == composerCompanion.a()) {
                // The reported value is cast to int and treated as a delta to add, not as a new
                // total.
                onChange = (Function1) value -> updateCount(onCountChanged, countState, (int) value);
                restartComposer.v(onChange);
            }
            CounterComposables.counter(state, count, null, null, null, false, false, false, (Function1) onChange, null,
                    null, null, null, restartComposer, 6, 0, 7932);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((given0, given1) -> restartIntCounter(title, defaultValue, onCountChanged, changed, given0,
                    given1));
        }
    }

    public static final int getCount(o2 countState) {
        return countState.d();
    }

    public static final void setCount(o2 countState, int count) {
        countState.g(count);
    }

    /**
     * The stored count is set before the callback runs, so onCountChanged always receives the
     * updated total: with a count of 3 and a delta of -1, the state becomes 2 and the callback
     * gets 2. No range is enforced, so the count can go below zero or wrap past Integer.MAX_VALUE.
     */
    public static final boolean updateCount(Function1 onCountChanged, o2 countState, int delta) {
        setCount(countState, getCount(countState) + delta);
        onCountChanged.invoke(getCount(countState));
        return true;
    }
}
