/*
 * Provides a modifier that reports when a composable is on screen. onShown wraps onShownContent,
 * which combines two inputs. collectLifecycleState keeps a holder of the lifecycle's current
 * state, updated by an observer that observeLifecycle adds and LifecycleObserverDisposable
 * removes. The positioning callback onPositioned writes into visibleState whether isVisibleEnough
 * holds for the latest coordinates. onShownEffect reads both, calls onShown or onHidden and
 * records in shownState whether onShown has fired; it returns a StateResetDisposable holding
 * shownState and fireOnce.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s0;
import androidx.compose.runtime.t;
import androidx.compose.runtime.t0;
import androidx.compose.runtime.x0;
import androidx.compose.ui.geometry.g;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.d0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.m;
import androidx.compose.ui.r;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls [onShown] when the lifecycle is resumed and at least [visibilityPercent]% of the component is visible,
 * and [onHidden] when either of these conditions does not hold.
 */
public abstract class ShownKt {
    public static r onShownContent(Object key, boolean fireOnce, Function0 onShown, Function0 onHidden, int visibilityPercent,
            r modifier, androidx.compose.runtime.r composer, int changed) {
        composer.X(-707392766);
        if (t.j()) {
            t.m(-707392766, changed, -1, "com.renmero.mobile.android.core.ui.utils.onShown.<anonymous> (Shown.kt:44)");
        }
        // RESUMED is the highest lifecycle state, so isAtLeast is true only while resumed; a
        // started but paused screen counts as not resumed.
        boolean isResumed = collectLifecycleState(((LifecycleOwner) composer.p(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle(), composer, 0)
                .isAtLeast(Lifecycle.State.RESUMED);
        Object remembered = composer.E();
        androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
        if (remembered == companion.a()) {
            // visibleState starts false, so until onPositioned reports enough visibility,
            // onShownEffect takes one of its hidden branches and calls onHidden.
            remembered = m5.j(Boolean.FALSE, null, 2, null);
            composer.v(remembered);
        }
        q2 visibleState = (q2) remembered;
        Object[] keys = {key};
        Object stateFactory = composer.E();
        if (stateFactory == companion.a()) {
            stateFactory = (Function0<q2>) () -> createShownState();
            composer.v(stateFactory);
        }
        q2 shownState = (q2) androidx.compose.runtime.saveable.f.l(keys, (Function0) stateFactory, composer, 48);
        Boolean resumedKey = isResumed;
        Boolean visibleKey = readVisibleFlag(visibleState);
        // The stored lambda captures isResumed, fireOnce, shownState and both callbacks, so it is
        // replaced when invalid is true; visibleState is read inside onShownEffect when it runs,
        // not copied into the lambda.
        boolean invalid = composer.a(isResumed) | composer.a(fireOnce) | composer.W(shownState) | composer.W(onShown) | composer.W(onHidden);
        Object effect = composer.E();
        if (invalid || effect == companion.a()) {
            Function1<t0, s0> newEffect = scope -> onShownEffect(isResumed, fireOnce, onShown, onHidden, visibleState, shownState, scope);
            composer.v(newEffect);
            effect = newEffect;
        }
        x0.c(resumedKey, visibleKey, (Function1) effect, composer, 0);
        boolean percentChanged = composer.c(visibilityPercent);
        Object positionCallback = composer.E();
        // The callback captures visibilityPercent, so a new one is stored when percentChanged is
        // true.
        if (percentChanged || positionCallback == companion.a()) {
            positionCallback = (Function1<c0, Unit>) coordinates -> onPositioned(visibilityPercent, visibleState, coordinates);
            composer.v(positionCallback);
        }
        r result = o1.a(modifier, (Function1) positionCallback);
        if (t.j()) {
            t.l();
        }
        composer.R();
        return result;
    }

    /**
     * Called from StateResetDisposable.dispose; it only forwards to setShownFlag.
     */
    public static final void resetFlag(q2 shownState, boolean shown) {
        setShownFlag(shownState, shown);
    }

    public static final Lifecycle.State collectLifecycleState(Lifecycle lifecycle, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-168399681, changed, -1, "com.renmero.mobile.android.core.ui.utils.collectState (Shown.kt:87)");
        }
        Object remembered = composer.E();
        androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
        if (remembered == companion.a()) {
            // Seeded with the lifecycle's state at this point, so the first read is correct before
            // any lifecycle event reaches the observer.
            remembered = m5.j(lifecycle.getCurrentState(), null, 2, null);
            composer.v(remembered);
        }
        q2 stateHolder = (q2) remembered;
        boolean lifecycleChanged = composer.G(lifecycle);
        Object effect = composer.E();
        if (lifecycleChanged || effect == companion.a()) {
            effect = (Function1<t0, s0>) scope -> observeLifecycle(lifecycle, stateHolder, scope);
            composer.v(effect);
        }
        x0.d(lifecycle, (Function1) effect, composer, changed & 14);
        Lifecycle.State state = getLifecycleState(stateHolder);
        if (t.j()) {
            t.l();
        }
        return state;
    }

    public static final Lifecycle.State getLifecycleState(q2 stateHolder) {
        return (Lifecycle.State) stateHolder.getValue();
    }

    public static final void setLifecycleState(q2 stateHolder, Lifecycle.State state) {
        stateHolder.setValue(state);
    }

    public static final s0 observeLifecycle(Lifecycle lifecycle, q2 stateHolder, t0 scope) {
        androidx.lifecycle.LifecycleEventObserver observer = (owner, event) -> onLifecycleEvent(lifecycle, stateHolder, owner, event);
        lifecycle.addObserver(observer);
        // The disposable holds the same lifecycle and observer, so disposal removes exactly what
        // was added one line above.
        return new LifecycleObserverDisposable(lifecycle, observer);
    }

    public static final void onLifecycleEvent(Lifecycle lifecycle, q2 stateHolder, LifecycleOwner owner, Lifecycle.Event event) {
        // owner and event are ignored. The holder takes lifecycle.getCurrentState() instead, so
        // after each event it equals the lifecycle's own state.
        setLifecycleState(stateHolder, lifecycle.getCurrentState());
    }

    public static final boolean isVisibleEnough(c0 coordinates, int visibilityPercent) {
        if (!coordinates.d()) {
            return false;
        }
        g bounds = d0.e(coordinates, false, 1, null);
        if (bounds.t()) {
            return false;
        }
        float visibleWidth = bounds.k() - bounds.j();
        float visibleHeight = bounds.e() - bounds.m();
        // The size is packed with the width in the high 32 bits and the height in the low 32 bits.
        int width = (int) (coordinates.b() >> 32);
        int height = (int) (coordinates.b() & 0xffffffffL);
        // Example: for a 200 by 100 component and visibilityPercent 50, the visible bounds must be
        // at least 100.0 wide and 50.0 tall. With the default of 100, the whole component must be
        // visible in both directions.
        return visibleWidth >= width * visibilityPercent / 100.0f && visibleHeight >= height * visibilityPercent / 100.0f;
    }

    public static final r onShown(r modifier, Object key, int visibilityPercent, boolean fireOnce, Function0 onShown, Function0 onHidden) {
        return m.f(modifier, null,
                (content, composer, changed) -> onShownContent(key, fireOnce, onShown, onHidden, visibilityPercent, (r) content,
                        (androidx.compose.runtime.r) composer, (Integer) changed), 1, null);
    }

    /**
     * Mask bits 1, 2 and 4 select key 0, visibilityPercent 100 and fireOnce true; onShown and
     * onHidden have no defaults.
     */
    public static r onShown$default(r modifier, Object key, int visibilityPercent, boolean fireOnce, Function0 onShown, Function0 onHidden, int mask, Object unused) {
        if ((mask & 1) != 0) {
            key = 0;
        }
        if ((mask & 2) != 0) {
            visibilityPercent = 100;
        }
        if ((mask & 4) != 0) {
            fireOnce = true;
        }
        return onShown(modifier, key, visibilityPercent, fireOnce, onShown, onHidden);
    }

    public static final boolean readVisibleFlag(q2 visibleState) {
        return (Boolean) visibleState.getValue();
    }

    public static final void setVisibleFlag(q2 visibleState, boolean visible) {
        visibleState.setValue(visible);
    }

    public static final q2 createShownState() {
        return m5.j(Boolean.FALSE, null, 2, null);
    }

    public static final boolean readShownFlag(q2 shownState) {
        return (Boolean) shownState.getValue();
    }

    public static final void setShownFlag(q2 shownState, boolean shown) {
        shownState.setValue(shown);
    }

    /**
     * Three outcomes. Resumed and visible calls onShown, with fireOnce only while shownState is
     * still false. Not resumed always clears shownState and calls onHidden. Resumed but not
     * visible clears shownState only without fireOnce, then calls onHidden.
     */
    public static final s0 onShownEffect(boolean isResumed, boolean fireOnce, Function0 onShown, Function0 onHidden, q2 visibleState, q2 shownState, t0 scope) {
        if (isResumed && readVisibleFlag(visibleState)) {
            if (!fireOnce || !readShownFlag(shownState)) {
                setShownFlag(shownState, true);
                onShown.invoke();
            }
        } else if (!isResumed) {
            // Leaving the resumed state clears the flag even with fireOnce, so onShown fires again
            // after the screen resumes, though not after the view merely leaves and re-enters the
            // visible area.
            setShownFlag(shownState, false);
            onHidden.invoke();
        } else {
            if (!fireOnce) {
                setShownFlag(shownState, false);
            }
            onHidden.invoke();
        }
        return new StateResetDisposable(shownState, fireOnce);
    }

    public static final Unit onPositioned(int visibilityPercent, q2 visibleState, c0 coordinates) {
        // Each positioning report overwrites the flag, so it follows the latest coordinates and
        // percent rather than any earlier one.
        setVisibleFlag(visibleState, isVisibleEnough(coordinates, visibilityPercent));
        return Unit.INSTANCE;
    }
}
