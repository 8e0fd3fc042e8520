/*
 * continueCheckoutButton and pharmacyBadgeIcon each pack a change flag for their callback and
 * modifier into dirty. When drawing, they use r.M0 for a modifier flagged in defaults, and
 * afterwards they register a replay lambda with bit 0 of changed set. The button passes onContinue
 * to SaltButton in the Action style, with spacing from SaltTheme and the label from
 * ResourceIds.continueCheckoutLabel. The badge function builds one container node whose children
 * are a SaltDivider and a PharmacyBadge that receives onClick.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadgeKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members; each composable keeps its flag words and modifier in locals.
 */
public abstract class CheckoutWalkPageKt {
    /**
     * modifier is the second parameter, so bit 2 of defaults marks it as omitted, and its slot in
     * changed uses 16, 32 and 64.
     */
    public static final void continueCheckoutButton(final Function0<Unit> onContinue, r modifier, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty;
        r currentModifier;
        androidx.compose.runtime.r restartComposer = composer.h(-177007099);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onContinue) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With the default bit set, 48 marks both low bits of the modifier slot, and the passed
        // modifier is replaced by r.M0 only on the drawing path.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // 19 is bit 0 plus the 2 and 16 bits of the two slots, and 18 means both hold the
        // false-check value with bit 0 clear. If onContinue's check wrote 4 and the modifier's
        // wrote 16, dirty is 20 and 20 & 19 = 16, which differs from 18, so r gets true.
        if (!restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            restartComposer.N();
        } else {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-177007099, dirty, -1, "com.renmero.mobile.android.feature.cow.ui.compose.ContinueCheckoutButton (CheckoutWalkPage.kt:23)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // onContinue is SaltButton's second argument, so its slot moves from bits 1-3 to bits
            // 4-6. With slot value 4, (4 << 3) & 112 = 32, and | 6 sets both low bits of the first
            // slot, which holds ButtonStyle2.Action, giving 38.
            SaltButtonKt.SaltButton(ButtonStyle2.Action, onContinue, e3.q(a4.h(currentModifier, 0.0f, 1, null), 0.0f, saltTheme.getSpacing(restartComposer, 6).getContentPadding(), 0.0f, saltTheme.getSpacing(restartComposer, 6).getBottomPadding(), 5, null), androidx.compose.ui.res.h.c(ResourceIds.continueCheckoutLabel, restartComposer, 0), null, null, null, false, false, null, null, restartComposer, (dirty << 3) & 112 | 6, 0, 2032);
            if (t.j()) {
                t.l();
            }
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // Final copy for the replay lambda: it is r.M0 after a drawn call with the default bit
            // set, and the passed modifier otherwise.
            final r restartModifier = currentModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object composer2, Object changed2) {
                    return CheckoutWalkPageKt.continueCheckoutButtonUpdate$lambda$3(onContinue, restartModifier, changed, defaults, (androidx.compose.runtime.r) composer2, ((Integer) changed2).intValue());
                }
            });
        }
    }

    /**
     * Uses the same flag layout as continueCheckoutButton: onClick is in the first slot, modifier
     * in the second, and bit 2 of defaults covers the modifier.
     */
    public static final void pharmacyBadgeIcon(final Function0<Unit> onClick, r modifier, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty;
        r currentModifier;
        androidx.compose.runtime.r restartComposer = composer.h(1624961335);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        // currentModifier is assigned inside each branch, so the skip path forwards the passed
        // modifier to the replay even when the default bit is set.
        if (!restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            restartComposer.N();
            currentModifier = modifier;
        } else {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            } else {
                currentModifier = modifier;
            }
            if (t.j()) {
                t.m(1624961335, dirty, -1, "com.renmero.mobile.android.feature.cow.ui.compose.PharmacyBadgeIcon (CheckoutWalkPage.kt:41)");
            }
            // measurePolicy, compositeKeyHash, localMap and materializedModifier are computed
            // before J() is called. f() then picks between M(nodeFactory) and u(), and x() is
            // called only after the divider and the badge, so those two sit inside the container
            // in that order.
            androidx.compose.ui.layout.z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            androidx.compose.runtime.f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, currentModifier);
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
            // Each prepared value is written through updater together with its own nodeCompanion
            // accessor; keep the value and accessor pairs matched when adding to this sequence.
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a;
            r.a modifierCompanion = r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The divider starts from a fresh modifierCompanion rather than currentModifier. Its
            // values come from SaltTheme's contentPadding and itemGap, and it carries the string
            // "cow_separator".
            SaltDividerKt.SaltDivider(v6.a(e3.n(modifierCompanion, saltTheme.getSpacing(restartComposer, 6).getContentPadding(), saltTheme.getSpacing(restartComposer, 6).getItemGap()), "cow_separator"), null, restartComposer, 0, 2);
            // onClick goes only into the badge's modifier, so currentModifier affects the
            // container alone.
            PharmacyBadgeKt.PharmacyBadge(androidx.compose.foundation.g0.o(modifierCompanion, false, null, null, null, onClick, 15, null), restartComposer, 0, 0);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            final r restartModifier = currentModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object composer2, Object changed2) {
                    return CheckoutWalkPageKt.pharmacyBadgeIconUpdate$lambda$1(onClick, restartModifier, changed, defaults, (androidx.compose.runtime.r) composer2, ((Integer) changed2).intValue());
                }
            });
        }
    }

    /**
     * Replays the call with bit 0 of changed set; ignoredChanged is dropped.
     */
    public static Unit continueCheckoutButtonUpdate$lambda$3(Function0 onContinue, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        continueCheckoutButton(onContinue, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit pharmacyBadgeIconUpdate$lambda$1(Function0 onClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        pharmacyBadgeIcon(onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
