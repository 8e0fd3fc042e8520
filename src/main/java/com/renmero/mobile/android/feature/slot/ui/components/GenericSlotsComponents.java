/*
 * Adds one entry to scope for each GenericSlotCardState and renders it as a GenericSlotCard inside
 * a Box that reports impressions, with spacing that depends on the card's position in the list.
 * buildGenericSlots walks the list and keys each entry "generic-slot-card-" plus its position. It
 * registers a lambda that goes through invokeGenericSlotItem to genericSlotItem, passing the
 * captured index, the whole list, the card state and the callbacks. genericSlotItem reads the
 * shared list only to tell whether its index is the last one. Visibility goes through
 * onImpression, which passes the position and the card's own impression to onSlotImpression.
 */
package com.renmero.mobile.android.feature.slot.ui.components;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.material3.windowsizeclass.c;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.feature.slot.ui.model.GenericSlotCardState;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class GenericSlotsComponents {
    /**
     * Connects the Function3 lambda built in buildGenericSlots to genericSlotItem. The lambda
     * casts its untyped arguments to e, r and Integer, and the captured values are passed on
     * unchanged.
     */
    public static Unit invokeGenericSlotItem(int index, List slots, GenericSlotCardState cardState,
            Function2 onSlotImpression, boolean isLoading, Function1 onSlotSelected, c windowSizeClass, e itemScope,
            r composer, int changed) {
        return genericSlotItem(index, slots, cardState, onSlotImpression, isLoading, onSlotSelected, windowSizeClass,
                itemScope, composer, changed);
    }

    public static final void buildGenericSlots(
            q0 scope,
            List slots,
            boolean isLoading,
            Function1 onSlotSelected,
            Function2 onSlotImpression,
            c windowSizeClass
    ) {
        // Each getClass() call dereferences its argument, so a null scope, list or callback fails
        // here with a NullPointerException before any entry is added. windowSizeClass is not
        // checked and may be null.
        scope.getClass();
        slots.getClass();
        onSlotSelected.getClass();
        onSlotImpression.getClass();
        int index = 0;
        for (Object obj : slots) {
            int nextIndex = index + 1;
            // index goes negative only when the int counter wraps after Integer.MAX_VALUE
            // elements; CollectionsKt.throwIndexOverflow() then throws instead of producing a
            // negative key.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GenericSlotCardState genericSlotCardState = (GenericSlotCardState) obj;
            // The lambda needs an effectively final copy, because index is reassigned at the end
            // of each iteration.
            int itemIndex = index;
            // Keys follow position, not slot identity: the third slot gets "generic-slot-card-2",
            // so reordering the list gives a key to a different card. The number 1852890833
            // matches the one in genericSlotItem's trace call.
            q0.e(scope, "generic-slot-card-" + index, null,
                    androidx.compose.runtime.internal.p.b(1852890833, true,
                    (Function3) (itemScope, composer, changed) -> invokeGenericSlotItem(itemIndex, slots,
                    genericSlotCardState, onSlotImpression, isLoading, onSlotSelected, windowSizeClass, (e) itemScope,
                    (r) composer, (Integer) changed)), 2, null);
            index = nextIndex;
        }
    }

    /**
     * Applies the defaults selected by {@code mask}: {@code isLoading} false and no window size class.
     */
    public static void buildGenericSlotsWithDefaults(q0 scope, List slots, boolean isLoading, Function1 onSlotSelected,
            Function2 onSlotImpression, c windowSizeClass, int mask, Object marker) {
        // Only bits 2 and 0x10 of mask are read. For example, mask 0x12 forces isLoading to false
        // and windowSizeClass to null, while mask 0 passes every argument through as given.
        buildGenericSlots(scope, slots, (mask & 2) != 0 ? false : isLoading, onSlotSelected, onSlotImpression,
                (mask & 0x10) != 0 ? null : windowSizeClass);
    }

    /**
     * Works out the card's top and bottom spacing from its index, wraps the card in an
     * impression-tracked Box, and passes isLoading, onSlotSelected and windowSizeClass straight to
     * GenericSlotCard.genericSlotCard.
     */
    public static final Unit genericSlotItem(int index, List slots, GenericSlotCardState cardState,
            Function2 onSlotImpression, boolean isLoading, Function1 onSlotSelected, c windowSizeClass, e itemScope,
            r composer, int changed) {
        itemScope.getClass();
        // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear (for example
        // 16 or 48), and true for values such as 0 or 17. When composer.r returns false, the body
        // is skipped and composer.N() runs instead.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1852890833, changed, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.buildGenericSlots.<anonymous>.<anonymous> (GenericSlotComponents.kt:29)");
            }
            SaltTheme theme;
            float topPadding;
            // Only the first item gets medium top spacing, so three slots get medium, small,
            // small. theme is assigned in both branches, so it is available for the bottom-spacing
            // lookup.
            if (index == 0) {
                composer.X(-1783335241);
                theme = SaltTheme.INSTANCE;
                topPadding = theme.getSpacing(composer, 6).getMedium();
            } else {
                composer.X(-1783334281);
                theme = SaltTheme.INSTANCE;
                topPadding = theme.getSpacing(composer, 6).getSmall();
            }
            // Each branch passes composer.X its own number, and this single composer.R() is
            // reached from either branch.
            composer.R();
            float bottomPadding;
            // getLastIndex is slots.size() - 1, so only the final item gets large bottom spacing.
            // A single slot is both first and last and gets medium top and large bottom spacing.
            if (index == CollectionsKt.getLastIndex(slots)) {
                composer.X(-1783330985);
                bottomPadding = theme.getSpacing(composer, 6).getLarge();
            } else {
                composer.X(-1783330025);
                bottomPadding = theme.getSpacing(composer, 6).getMedium();
            }
            composer.R();
            // The getSpacing() resource value goes in as the second and fourth arguments of e3.p,
            // and the position-based values as the third and fifth.
            androidx.compose.ui.r paddedModifier = e3.p(androidx.compose.ui.r.M0,
                    androidx.compose.ui.res.e.b(SlotsCommonComponents.getSpacing(), composer, 0), topPadding,
                    androidx.compose.ui.res.e.b(SlotsCommonComponents.getSpacing(), composer, 0), bottomPadding);
            String impressionKey = cardState.getImpression().getKey();
            // The three checks are joined with | rather than ||, so all of them run every time.
            // The callback is rebuilt only when one of them reports a change or composer.E()
            // returns the r.a_5.a() value; otherwise the stored object is reused.
            boolean impressionChanged = composer.W(onSlotImpression) | composer.c(index) | composer.G(cardState);
            Object impressionCallback = composer.E();
            if (impressionChanged || impressionCallback == r.a_5.a()) {
                impressionCallback = (Function1) impression -> onImpression(onSlotImpression, index, cardState,
                        impression);
                composer.v(impressionCallback);
            }
            androidx.compose.ui.r boxModifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(paddedModifier, impressionKey, 0L,
                    0.01F, (Function1) impressionCallback));
            // Inlined Box layout around the card.
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.o(), false);
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            // The b6 calls pass the measure policy, local map, hash code and materialized modifier
            // to nodeCompanion's setters. They run after composer.J() and the M/u branch, and
            // before the card is emitted and composer.x() is called.
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            z boxScope = z.a;
            // The card gets onSlotSelected directly, with no cached wrapper as in the range-slot
            // builders, and null for its second parameter.
            GenericSlotCard.genericSlotCard(cardState, null, isLoading, onSlotSelected, windowSizeClass,
                    composer, GenericSlotCardState.$stable, 2);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The impression value is only null-checked. The report carries the position and
     * cardState.getImpression().
     */
    public static final Unit onImpression(Function2 onSlotImpression, int index, GenericSlotCardState cardState,
            Object impression) {
        impression.getClass();
        onSlotImpression.invoke(index, cardState.getImpression());
        return Unit.INSTANCE;
    }
}
