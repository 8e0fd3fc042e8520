/*
 * Places a divider and a pharmacy badge wired to onClick inside one layout node built with the
 * theme's section spacing, and adds that footer to a list scope. pharmacyBadgeRow, or
 * pharmacyBadgeRowDefault when showPadding is omitted, adds content through q0.e whose lambda
 * calls pharmacyBadgeRowItem. That item optionally wraps r.M0 with
 * pharmacyBadgeFooterDefaultPadding and then calls PharmacyBadgeFooter. PharmacyBadgeFooter
 * computes $dirty, either emits or calls N, and registers a restart lambda.
 */
package com.renmero.mobile.android.core.ui.pharmacybadge;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class PharmacyBadgeFooterKt {
    /**
     * Re-entry for the registered lambda; it sets the lowest bit of the original changed before
     * w3.a.
     */
    public static Unit restartPharmacyBadgeFooter(Function0 onClick, r modifier, int changed, int defaultFlags,
            androidx.compose.runtime.r composer, int recomposeChanged) {
        PharmacyBadgeFooter(onClick, modifier, composer, w3.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public static final void PharmacyBadgeFooter(final Function0 onClick, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaultFlags) {
        androidx.compose.runtime.r $composer = parentComposer.h(-1419497692);
        int $dirty = changed;
        // onClick occupies slot 6 and modifier slot 48; because modifier is the second parameter,
        // its omission flag is defaultFlags value 2 rather than 1.
        if ((changed & 6) == 0) {
            $dirty |= $composer.G(onClick) ? 4 : 2;
        }
        int useDefaultModifier = defaultFlags & 2;
        if (useDefaultModifier != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.W(modifier) ? 32 : 16;
        }
        // 19 selects the lowest bit and the lower bit of both slots; the first argument is false
        // only for 18, meaning both lower bits are set and the lowest bit is clear.
        if ($composer.r((19 & $dirty) != 18, $dirty & 1)) {
            if (useDefaultModifier != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-1419497692, $dirty, -1, "com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadgeFooter (PharmacyBadgeFooter.kt:33)");
            }
            // a4.h runs on the caller's modifier with mask 1, and that result, not the raw
            // modifier, becomes the node modifier through m.h.
            r modifierPadding = a4.h(modifier, 0.0f, 1, null);
            z0 rowPolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing($composer, 6).getSectionSpacing()),
                    androidx.compose.ui.c.a_5.k(), $composer, 0);
            int hash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            r rowModifier = androidx.compose.ui.m.h($composer, modifierPadding);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if ($composer.k() == null) {
                m.d();
            }
            // Order matters here: J, then node creation, then the b6 writes of policy, local map,
            // hash, b6.f and modifier, then both children, then x.
            $composer.J();
            if ($composer.f()) {
                $composer.M(constructor);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, rowPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, rowModifier, nodeCompanion.n());
            k0 scope = k0.a_5;
            // The divider comes before the badge; each child gets a v6.a string on a fresh r.M0,
            // so the caller's modifier never reaches them.
            SaltDividerKt.SaltDivider(v6.a(r.M0, "PharmacyBadgeDivider"), null, $composer, 6, 2);
            // onClick fills the sixth argument of g0.o; mask 15 covers the four slots before it,
            // which are passed as false and nulls.
            PharmacyBadgeKt.PharmacyBadge(v6.a(androidx.compose.foundation.g0.o(r.M0, false, null, null, null, onClick, 15, null), "PharmacyBadge"), $composer, 0, 0);
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        s4 scopeUpdate = $composer.l();
        if (scopeUpdate != null) {
            // Copied because modifier is reassigned in the default case, and Java lambdas capture
            // only effectively final locals.
            r modifier2 = modifier;
            scopeUpdate.a((composer, force) -> restartPharmacyBadgeFooter(onClick, modifier2, changed, defaultFlags,
                    composer, (Integer) force));
        }
    }

    /**
     * Content of the item added by pharmacyBadgeRow; it uses the captured showPadding and onClick
     * and the key 1518335869 that pharmacyBadgeRow gives p.b.
     */
    public static Unit pharmacyBadgeRowItem(final boolean showPadding, final Function0 onClick,
            androidx.compose.foundation.lazy.e itemScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1518335869, changed, -1, "com.renmero.mobile.android.core.ui.pharmacybadge.pharmacyBadgeRow.<anonymous> (PharmacyBadgeFooter.kt:22)");
            }
            r modifier = r.M0;
            // With padding, two X calls are closed by two R calls around the modifier change;
            // without padding, a distinct X key is closed at once, so both branches stay balanced.
            if (showPadding) {
                composer.X(-1337987003);
                composer.X(-852711692);
                if (t.j()) {
                    t.m(-852711692, 6, -1, "com.renmero.mobile.android.core.ui.pharmacybadge.pharmacyBadgeRow.<anonymous>.<anonymous> (PharmacyBadgeFooter.kt:23)");
                }
                modifier = pharmacyBadgeFooterDefaultPadding(modifier, composer, 6);
                if (t.j()) {
                    t.l();
                }
                composer.R();
                composer.R();
            } else {
                composer.X(-1337958328);
                composer.R();
            }
            PharmacyBadgeFooter(onClick, modifier, composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final r pharmacyBadgeFooterDefaultPadding(r modifier, androidx.compose.runtime.r composer,
            int changed) {
        if (t.j()) {
            t.m(-221167951, changed, -1, "com.renmero.mobile.android.core.ui.pharmacybadge.pharmacyBadgeFooterDefaultPadding (PharmacyBadgeFooter.kt:50)");
        }
        SaltTheme saltTheme = SaltTheme.INSTANCE;
        // Two steps: e3.o gets edge spacing with mask 2, then e3.q gets section spacing and edge
        // spacing in its second and fourth slots, with mask 5 covering the first and third.
        r modifierO = e3.o(modifier, saltTheme.getSpacing(composer, 6).getEdgeSpacing(), 0.0f, 2, null);
        r paddedModifier = e3.q(modifierO, 0.0f, saltTheme.getSpacing(composer, 6).getSectionSpacing(), 0.0f,
                saltTheme.getSpacing(composer, 6).getEdgeSpacing(), 5, null);
        if (t.j()) {
            t.l();
        }
        return paddedModifier;
    }

    /**
     * Mask 3 marks the two null arguments to q0.e as omitted; the content is the p.b lambda
     * created with true.
     */
    public static final void pharmacyBadgeRow(q0 listScope, final Function0 onClick, final boolean showPadding) {
        q0.e(listScope, null, null, p.b(1518335869, true,
                (Function3) (itemScope, composer, changed) -> pharmacyBadgeRowItem(showPadding, onClick,
                (androidx.compose.foundation.lazy.e) itemScope, (androidx.compose.runtime.r) composer,
                (Integer) changed)), 3, null);
    }

    public static void pharmacyBadgeRowDefault(q0 listScope, Function0 onClick, boolean showPadding, int mask,
            Object marker) {
        // Mask value 2 means showPadding was omitted, so it defaults to true.
        if ((mask & 2) != 0) {
            showPadding = true;
        }
        pharmacyBadgeRow(listScope, onClick, showPadding);
    }
}
