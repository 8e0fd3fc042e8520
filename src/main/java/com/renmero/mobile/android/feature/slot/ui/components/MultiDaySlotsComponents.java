/*
 * Adds one entry to scope for each RangeSlotUI, keyed "range-slot-card-" plus its position, and
 * renders each as a RangeSlotCard. buildRangeSlots captures each slot and its index in a lambda
 * that goes through invokeRangeSlotItem to rangeSlotItem. Impressions reach onSlotImpression
 * through onImpression, carrying the position and the slot's own impression. Selections reach
 * onSlotSelected through onSelected. Unlike the generic and on-demand builders, spacing here does
 * not depend on position, and false is passed where the on-demand builder passes isLoading.
 */
package com.renmero.mobile.android.feature.slot.ui.components;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.r;

import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.lib.slot.ui.model.RangeSlotUI;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class MultiDaySlotsComponents {
    public static Unit invokeRangeSlotItem(RangeSlotUI slot, Function2 onSlotImpression, int index,
            Function1 onSlotSelected, e itemScope, r composer, int changed) {
        return rangeSlotItem(slot, onSlotImpression, index, onSlotSelected, itemScope, composer, changed);
    }

    public static final void buildRangeSlots(
            q0 scope,
            List slots,
            Function1 onSlotSelected,
            Function2 onSlotImpression
    ) {
        // A null scope, list or callback fails here with a NullPointerException before any entry
        // is added.
        scope.getClass();
        slots.getClass();
        onSlotSelected.getClass();
        onSlotImpression.getClass();
        int index = 0;
        for (Object obj : slots) {
            int nextIndex = index + 1;
            // Reached only when the int counter wraps past Integer.MAX_VALUE; throwIndexOverflow()
            // throws instead of producing a negative key.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            RangeSlotUI rangeSlotUI = (RangeSlotUI) obj;
            int itemIndex = index;
            // The key is built from the position, so the first slot gets "range-slot-card-0".
            // Reordering slots moves keys between cards.
            q0.e(scope, "range-slot-card-" + index, null,
                    androidx.compose.runtime.internal.p.b(564054463, true,
                    (Function3) (itemScope, composer, changed) -> invokeRangeSlotItem(rangeSlotUI, onSlotImpression,
                    itemIndex, onSlotSelected, (e) itemScope, (r) composer, (Integer) changed)), 2, null);
            index = nextIndex;
        }
    }

    public static final Unit rangeSlotItem(RangeSlotUI slot, Function2 onSlotImpression, int index,
            Function1 onSlotSelected, e itemScope, r composer, int changed) {
        itemScope.getClass();
        // The body is skipped only when bit 4 of changed is set and bit 0 is clear, for example
        // changed = 16.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(564054463, changed, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.buildRangeSlots.<anonymous>.<anonymous> (MultiDaySlotComponents.kt:25)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            String impressionKey = slot.getImpression().getKey();
            // | makes all three checks run. The impression callback is rebuilt when
            // onSlotImpression, index or slot changes, or when composer.E() returns the r.a_5.a()
            // value.
            boolean impressionChanged = composer.W(onSlotImpression) | composer.c(index) | composer.G(slot);
            Object impressionCallback = composer.E();
            if (impressionChanged || impressionCallback == r.a_5.a()) {
                impressionCallback = (Function1) impression -> onImpression(onSlotImpression, index, slot, impression);
                composer.v(impressionCallback);
            }
            // Every item gets the same arguments: the getSpacing() value on both sides, 0.0F third
            // and medium spacing fifth. The first and last items are therefore spaced like the
            // rest.
            androidx.compose.ui.r modifier = e3.q(androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(companion, impressionKey, 0L, 0.01F,
                    (Function1) impressionCallback)),
                    androidx.compose.ui.res.e.b(SlotsCommonComponents.getSpacing(), composer, 0), 0.0F,
                    androidx.compose.ui.res.e.b(SlotsCommonComponents.getSpacing(), composer, 0),
                    SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium(), 2, null);
            // This callback depends only on onSlotSelected, so it is kept across changes of slot
            // or index.
            boolean selectionChanged = composer.W(onSlotSelected);
            Object selectionCallback = composer.E();
            if (selectionChanged || selectionCallback == r.a_5.a()) {
                selectionCallback = (Function1) slotId -> onSelected(onSlotSelected, (String) slotId);
                composer.v(selectionCallback);
            }
            RangeSlotCardKt.RangeSlotCard(slot, modifier, false, (Function1) selectionCallback, composer,
                    RangeSlotUI.$stable, 4);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The impression argument is only null-checked. The report uses slot.getImpression() and the
     * captured position.
     */
    public static final Unit onImpression(Function2 onSlotImpression, int index, RangeSlotUI slot, Object impression) {
        impression.getClass();
        onSlotImpression.invoke(index, slot.getImpression());
        return Unit.INSTANCE;
    }

    /**
     * A null slotId throws a NullPointerException before onSlotSelected is invoked.
     */
    public static final Unit onSelected(Function1 onSlotSelected, String slotId) {
        slotId.getClass();
        onSlotSelected.invoke(slotId);
        return Unit.INSTANCE;
    }
}
