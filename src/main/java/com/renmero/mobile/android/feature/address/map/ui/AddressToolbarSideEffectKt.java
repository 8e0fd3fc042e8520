/*
 * Registers a lifecycle start/stop effect. On each start it calls onEnter, passes the title to
 * updateTitle and calls setFlag with true; on stop or disposal it calls onExit through
 * SideEffectDisposable. AddressToolbarSideEffect records which of its five arguments changed,
 * remembers the effect lambda and rebuilds it when any argument changed, then hands it to
 * LifecycleStartEffect with Unit as the key. The restart callback re-enters with the original
 * arguments.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class AddressToolbarSideEffectKt {
    /**
     * Restart entry point: updateChangedFlags(changed | 1) sets bit 0, so the re-entered call
     * executes.
     */
    public static Unit AddressToolbarSideEffectUpdate(String title, Function0 onEnter, Function1 updateTitle, Function1 setFlag, Function0 onExit, int changed, Composer composer, int scopeChanged) {
        AddressToolbarSideEffect(title, onEnter, updateTitle, setFlag, onExit, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void AddressToolbarSideEffect(String title, Function0 onEnter, Function1 updateTitle, Function1 setFlag, Function0 onExit, Composer composer, int changed) {
        int dirty;
        title.getClass();
        onEnter.getClass();
        updateTitle.getClass();
        setFlag.getClass();
        onExit.getClass();
        Composer groupComposer = composer.startRestartGroup(-1749037193);
        // Records which arguments changed since the last composition.
        if ((changed & 6) == 0) {
            // There are five parameters with three bits each: title 4/2, onEnter 32/16,
            // updateTitle 256/128, setFlag 2048/1024 and onExit 16384/8192. In each pair the
            // higher value means changed and the lower means same.
            dirty = (groupComposer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changedInstance(onEnter) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= groupComposer.changedInstance(updateTitle) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= groupComposer.changedInstance(setFlag) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= groupComposer.changedInstance(onExit) ? 16384 : 8192;
        }
        // 9362 = 2 + 16 + 128 + 1024 + 8192, so the body is skipped only when all five arguments
        // are the same and bit 0 is clear.
        if (groupComposer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1749037193, dirty, -1, "com.renmero.mobile.android.feature.address.map.ui.AddressToolbarSideEffect (AddressToolbarSideEffect.kt:12)");
            }
            Unit unit = Unit.INSTANCE;
            // The remembered effect is rebuilt when any argument changed.
            boolean invalid = (dirty & 14) == 4 | (dirty & 112) == 32 | (dirty & 896) == 256 | (dirty & 7168) == 2048 | (dirty & 57344) == 16384;
            Object effect = groupComposer.rememberedValue();
            // A changed argument makes invalid true, e.g. (dirty & 14) == 4 for a new title. The
            // new lambda then captures the current arguments; otherwise the one stored in an
            // earlier composition is reused.
            if (invalid || effect == Composer.Companion.getEmpty()) {
                Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult> newEffect = scope -> runSideEffect(onEnter, updateTitle, title, setFlag, onExit, scope);
                groupComposer.updateRememberedValue(newEffect);
                effect = newEffect;
            }
            // The Unit key stays the same across compositions.
            LifecycleEffectKt.LifecycleStartEffect(unit, null, (Function1) effect, groupComposer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = groupComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((innerComposer, innerChanged) -> AddressToolbarSideEffectUpdate(title, onEnter, updateTitle, setFlag, onExit, changed, innerComposer, innerChanged));
        }
    }

    /**
     * On start it calls onEnter, then updateTitle with the title, then setFlag with true. The
     * returned object calls onExit when the effect stops or is disposed.
     */
    public static final LifecycleStopOrDisposeEffectResult runSideEffect(Function0 onEnter, Function1 updateTitle, String title, Function1 setFlag, Function0 onExit, LifecycleStartStopEffectScope scope) {
        scope.getClass();
        onEnter.invoke();
        updateTitle.invoke(title);
        setFlag.invoke(Boolean.TRUE);
        return new SideEffectDisposable(scope, onExit);
    }
}
