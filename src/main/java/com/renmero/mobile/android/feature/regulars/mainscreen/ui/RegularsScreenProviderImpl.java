/*
 * Emits RegularsNavGraph with the menu callback as the RegularsPlaceholder content. It then
 * registers a restart callback, so that a later restart reaches showPlaceholder again through
 * recompose.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.feature.regulars.RegularsNavGraphKt;
import com.renmero.mobile.android.lib.regulars.RegularsPlaceholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import javax.inject.Inject;

public final class RegularsScreenProviderImpl implements RegularsPlaceholder {
    @Inject
    public RegularsScreenProviderImpl() {
    }

    /**
     * Re-enters showPlaceholder with the changed flags first given, OR-ed with 1 before w3.a; for
     * example, changed 4 becomes w3.a(5).
     */
    public static Unit recompose(RegularsScreenProviderImpl provider, Function0 onMenuClick, int changed, r composer, int force) {
        provider.showPlaceholder(onMenuClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    @Override
    public void showPlaceholder(Function0 onMenuClick, Composer composer, int changed) {
        r restartable = r.of(composer).h(-1849844758);
        int dirty;
        // With bits 1 and 2 clear, dirty gets 4 when restartable.G(onMenuClick) is true and 2
        // otherwise. Any other changed value is kept unchanged.
        if ((changed & 6) == 0) {
            dirty = (restartable.G(onMenuClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartable.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1849844758, dirty, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsScreenProviderImpl.invoke (RegularsScreenProviderImpl.kt:11)");
            }
            // dirty & 14 forwards only bits 1 to 3, so dirty 4 and dirty 5 both pass 4.
            RegularsNavGraphKt.RegularsNavGraph(onMenuClick, restartable, dirty & 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartable.N();
        }
        s4 scope = restartable.l();
        if (scope != null) {
            // The callback captures the original changed, not dirty, so each restart recomputes
            // dirty from scratch.
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return recompose(RegularsScreenProviderImpl.this, onMenuClick, changed, (r) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }
}
