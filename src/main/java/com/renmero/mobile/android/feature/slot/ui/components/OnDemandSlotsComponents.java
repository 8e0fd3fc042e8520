/*
 * Adds one entry to scope for each on-demand RangeSlotUI, keyed "on-demand-slot-card-" plus its
 * position, and renders each as a RangeSlotCard. buildOnDemandSlots captures the index, the whole
 * list and the slot in a lambda that goes through invokeOnDemandSlotItem to onDemandSlotItem. The
 * list is read only to tell whether an index is the last one. Spacing follows the generic builder:
 * medium on top of the first card and small on the rest, large below the last card and medium
 * below the rest. Impressions and selections reach the caller's callbacks through onImpression and
 * onSelected.
 */
package com.renmero.mobile.android.feature.slot.ui.components;

import androidx.compose.foundation.layout.a4;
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

public abstract class OnDemandSlotsComponents {
    /**
     * Connects the Function3 lambda from buildOnDemandSlots to onDemandSlotItem and passes the
     * captured values on unchanged.
     */
    public static Unit invokeOnDemandSlotItem(int index, List slots, RangeSlotUI slot, Function2 onSlotImpression,
            boolean isLoading, Function1 onSlotSelected, e itemScope, r composer, int changed) {
        return onDemandSlotItem(index, slots, slot, onSlotImpression, isLoading, onSlotSelected, itemScope, composer,
                changed);
    }

    public static final void buildOnDemandSlots(
            q0 scope,
            List slots,
            boolean isLoading,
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
            // Reached only after the int counter wraps past Integer.MAX_VALUE;
            // throwIndexOverflow() throws instead of producing a negative key.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            RangeSlotUI rangeSlotUI = (RangeSlotUI) obj;
            // The lambda needs an effectively final copy of index, which is reassigned at the end
            // of each iteration.
            int itemIndex = index;
            q0.e(scope, "on-demand-slot-card-" + index, null,
                    androidx.compose.runtime.internal.p.b(-1292019516, true,
                    (Function3) (itemScope, composer, changed) -> invokeOnDemandSlotItem(itemIndex, slots, rangeSlotUI,
                    onSlotImpression, isLoading, onSlotSelected, (e) itemScope, (r) composer, (Integer) changed)), 2,
                    null);
            index = nextIndex;
        }
    }

    public static final Unit onDemandSlotItem(int index, List slots, RangeSlotUI slot, Function2 onSlotImpression,
            boolean isLoading, Function1 onSlotSelected, e itemScope, r composer, int changed) {
        itemScope.getClass();
        // When bit 4 of changed is set and bit 0 is clear (for example 16), composer.r gets false,
        // the body is skipped and composer.N() runs.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1292019516, changed, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.buildOnDemandSlots.<anonymous>.<anonymous> (SlotsOnDemandComponents.kt:27)");
            }
            SaltTheme theme;
            float topPadding;
            // With two slots, the first gets medium top spacing and the second small. theme is set
            // in both branches for the bottom lookup below.
            if (index == 0) {
                composer.X(-385204246);
                theme = SaltTheme.INSTANCE;
                topPadding = theme.getSpacing(composer, 6).getMedium();
            } else {
                composer.X(-385203286);
                theme = SaltTheme.INSTANCE;
                topPadding = theme.getSpacing(composer, 6).getSmall();
            }
            composer.R();
            float bottomPadding;
            // Only index slots.size() - 1 gets large bottom spacing, so a single slot gets medium
            // top and large bottom spacing.
            if (index == CollectionsKt.getLastIndex(slots)) {
                composer.X(-385200246);
                bottomPadding = theme.getSpacing(composer, 6).getLarge();
            } else {
                composer.X(-385199286);
                bottomPadding = theme.getSpacing(composer, 6).getMedium();
            }
            composer.R();
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            String impressionKey = slot.getImpression().getKey();
            // All three checks run because of |. The cached impression callback is replaced when
            // onSlotImpression, index or slot changes, or when composer.E() returns the r.a_5.a()
            // value.
            boolean impressionChanged = composer.W(onSlotImpression) | composer.c(index) | composer.G(slot);
            Object impressionCallback = composer.E();
            if (impressionChanged || impressionCallback == r.a_5.a()) {
                impressionCallback = (Function1) impression -> onImpression(onSlotImpression, index, slot, impression);
                composer.v(impressionCallback);
            }
            // a4.h wraps the impression-tracked modifier first. e3.p then receives the
            // getSpacing() value as its second and fourth arguments and the position-based values
            // as its third and fifth.
            androidx.compose.ui.r modifier = e3.p(
                    a4.h(androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(companion, impressionKey, 0L, 0.01F,
                    (Function1) impressionCallback)), 0.0F, 1, null),
                    androidx.compose.ui.res.e.b(SlotsCommonComponents.getSpacing(), composer, 0), topPadding,
                    androidx.compose.ui.res.e.b(SlotsCommonComponents.getSpacing(), composer, 0), bottomPadding);
            // Depends only on onSlotSelected, so a new slot or index reuses the stored selection
            // callback.
            boolean selectionChanged = composer.W(onSlotSelected);
            Object selectionCallback = composer.E();
            if (selectionChanged || selectionCallback == r.a_5.a()) {
                selectionCallback = (Function1) slotId -> onSelected(onSlotSelected, (String) slotId);
                composer.v(selectionCallback);
            }
            // Unlike the multi-day builder, isLoading is passed through to the card, and the last
            // argument is 0 instead of 4.
            RangeSlotCardKt.RangeSlotCard(slot, modifier, isLoading, (Function1) selectionCallback, composer,
                    RangeSlotUI.$stable, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The impression value is only null-checked. The position and slot.getImpression() are what
     * gets reported.
     */
    public static final Unit onImpression(Function2 onSlotImpression, int index, RangeSlotUI slot, Object impression) {
        impression.getClass();
        onSlotImpression.invoke(index, slot.getImpression());
        return Unit.INSTANCE;
    }

    /**
     * A null slotId throws before onSlotSelected is called.
     */
    public static final Unit onSelected(Function1 onSlotSelected, String slotId) {
        slotId.getClass();
        onSlotSelected.invoke(slotId);
        return Unit.INSTANCE;
    }
}
