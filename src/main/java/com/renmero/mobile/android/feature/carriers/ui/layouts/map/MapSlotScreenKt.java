/*
 * Composes the map slot content. The caller's changed bits, plus checks on state and slotView,
 * form a dirty bitmask that decides whether the body runs or is skipped. The body builds a themed,
 * padded modifier with impression tracking keyed from the state and passes the literal "Map slot
 * layout" to sd.h. When an impression fires, the slot id that state holds at that moment goes to
 * slotView. Each pass ends by registering a lambda that calls mapSlotContent again with the same
 * state and slotView.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.map;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.feature.slot.ui.slot.SlotView;
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapSlotScreenKt {
    public static final void mapSlotContent(MapSlotViewState state, SlotView slotView, r composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(slotView, "slotView");
        r restartComposer = composer.h(-271518555);
        // Bits 2 and 4 of changed describe state. When neither is set, state is checked here: a
        // true check gives code 4 and a false one gives 2, with bit 8 choosing G over W.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(state) : restartComposer.G(state)) ? 4 : 2) | changed;
        }
        // slotView uses the same scheme shifted three bits: mask 48, codes 32 or 16, with bit 64
        // choosing G over W.
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? restartComposer.W(slotView) : restartComposer.G(slotView)) ? 32 : 16;
        }
        int trueFlag = 1;
        // Mask 19 keeps bit 1 plus the low code bit of each argument, and the result equals 18
        // only when state has code 2, slotView has code 16 and bit 1 is clear. Example: dirty 18
        // goes to N(), while dirty 20 (state 4, slotView 16) masks to 16 and runs the body.
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-271518555, dirty, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.map.MapSlotContent (MapSlotScreen.kt:16)");
            }
            androidx.compose.ui.r paddedModifier = e3.m(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getContentPadding());
            SlotImpressionData impressionData = state.getImpression();
            String key;
            // Falls back to the key map_slot when state has no impression data or its key is null,
            // so impressionFast always receives a key.
            if (impressionData == null || (key = impressionData.getKey()) == null) {
                key = "map_slot";
            }
            // Non-zero when either argument changed since the last composition
            int invalid = ((dirty & 112) != 32 && ((dirty & 64) == 0 || !restartComposer.G(slotView)) ? 0 : 1)
                    | ((dirty & 14) != 4 && ((dirty & 8) == 0 || !restartComposer.G(state)) ? 0 : trueFlag);
            // The stored callback is reused unless invalid is set or the slot still holds the
            // r.a_5.a() sentinel. Rebuilding only on change keeps one function object across
            // passes while its captured state and slotView stay current.
            Object onImpression = restartComposer.E();
            if (invalid != 0 || onImpression == r.a_5.a()) {
                onImpression = (Function1) impression -> mapSlotContent$lambda$1$lambda$0(slotView, state, impression);
                restartComposer.v(onImpression);
            }
            androidx.compose.ui.r impressionModifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(paddedModifier, key, 0L, 0.01f, (Function1) onImpression));
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, impressionModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            z boxScope = z.a;
            sd.h("Map slot layout", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 6, 0, 262142);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // When l() returns null, no restart lambda is registered for this pass.
        s4 scope = restartComposer.l();
        if (scope != null) {
            // The restart passes the original changed value with bit 1 set through w3.a, not the
            // dirty value computed in this pass.
            scope.a((nextComposer, force) -> mapSlotContent$lambda$2(state, slotView, changed, nextComposer, force));
        }
    }

    /**
     * Reads the impression data at callback time from the captured state. If there is none, a null
     * slot id goes through CollectionsKt.listOfNotNull to setSlots.
     */
    public static final Unit mapSlotContent$lambda$1$lambda$0(SlotView slotView, MapSlotViewState mapSlotState, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<unused var>");
        SlotImpressionData impressionData = mapSlotState.getImpression();
        // listOfNotNull gives a one-element list when a slot id exists and an empty list
        // otherwise, so slotView can receive an empty list.
        SlotView.onNewSlotsDisplayedDefault(slotView, CollectionsKt.listOfNotNull(impressionData != null ? impressionData.getSlotId() : null), null, null, null, null, 30, null);
        return Unit.INSTANCE;
    }

    public static Unit mapSlotContent$lambda$2(MapSlotViewState mapSlotState, SlotView slotView, int i, r rVar, int i2) {
        mapSlotContent(mapSlotState, slotView, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }
}
