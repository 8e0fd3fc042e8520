/*
 * Holds eight prebuilt composable lambdas, each taking an e item, a composer and a change mask.
 * Four of them pass SaltTheme's item spacing through a4.i to d4.a, and four call SaltDivider with
 * nulls for its first two arguments. Each lambda is wrapped once in a static field by p.b, with
 * its own integer key and false, and is exposed through a getter on the shared instance. Every
 * body follows one pattern: it works only when composer.r allows it, calls N() otherwise, and
 * returns Unit.INSTANCE on every path.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CustomerInformationListComposables {
    /**
     * Shared instance; its getters read the static fields, so all callers get the same lambda
     * objects.
     */
    public static final CustomerInformationListComposables instance = new CustomerInformationListComposables();
    /**
     * Each field is assigned during class initialization. The integer given to p.b matches the key
     * passed to t.m inside the matching body.
     */
    public static Function3 spacerLambdaA = androidx.compose.runtime.internal.p.b(773930988, false,
            (Function3) (item, composer, changed) -> spacerLambdaA$lambda$1((e) item, (r) composer, (Integer) changed));
    public static Function3 dividerLambdaB = androidx.compose.runtime.internal.p.b(-100463375, false,
            (Function3) (item, composer, changed) -> dividerLambdaB$lambda$3((e) item, (r) composer, (Integer) changed));
    public static Function3 spacerLambdaB = androidx.compose.runtime.internal.p.b(562367578, false,
            (Function3) (item, composer, changed) -> spacerLambdaB$lambda$5((e) item, (r) composer, (Integer) changed));
    public static Function3 dividerLambdaC = androidx.compose.runtime.internal.p.b(-1391536455, false,
            (Function3) (item, composer, changed) -> dividerLambdaC$lambda$7((e) item, (r) composer, (Integer) changed));
    public static Function3 spacerLambdaC = androidx.compose.runtime.internal.p.b(9512835, false,
            (Function3) (item, composer, changed) -> spacerLambdaC$lambda$9((e) item, (r) composer, (Integer) changed));
    public static Function3 dividerLambdaA = androidx.compose.runtime.internal.p.b(-791554526, false,
            (Function3) (item, composer, changed) -> dividerLambdaA$lambda$11((e) item, (r) composer, (Integer) changed));
    public static Function3 spacerLambdaD = androidx.compose.runtime.internal.p.b(1458486933, false,
            (Function3) (item, composer, changed) -> spacerLambdaD$lambda$13((e) item, (r) composer, (Integer) changed));
    public static Function3 dividerLambdaD = androidx.compose.runtime.internal.p.b(-1094638668, false,
            (Function3) (item, composer, changed) -> dividerLambdaD$lambda$15((e) item, (r) composer, (Integer) changed));

    /**
     * The getters return the current static field values without wrapping them.
     */
    public final Function3 getSpacerLambdaA() {
        return spacerLambdaA;
    }

    public final Function3 getDividerLambdaB() {
        return dividerLambdaB;
    }

    public final Function3 getSpacerLambdaB() {
        return spacerLambdaB;
    }

    public final Function3 getDividerLambdaC() {
        return dividerLambdaC;
    }

    public final Function3 getSpacerLambdaC() {
        return spacerLambdaC;
    }

    public final Function3 getDividerLambdaA() {
        return dividerLambdaA;
    }

    public final Function3 getSpacerLambdaD() {
        return spacerLambdaD;
    }

    public final Function3 getDividerLambdaD() {
        return dividerLambdaD;
    }

    /**
     * The item argument is never read. If $changed & 17 equals 16, composer.r receives false:
     * $changed 16 gives false and $changed 0 gives true.
     */
    public static final Unit spacerLambdaA$lambda$1(e item, r composer, int $changed) {
        if (composer.r((($changed & 17) != 16), $changed & 1)) {
            if (t.j()) {
                t.m(773930988, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.ComposableSingletons$CustomerInformationListScreenKt.lambda$773930988.<anonymous> (CustomerInformationListScreen.kt:221)");
            }
            // The size given to a4.i is read from SaltTheme's spacing with the current composer on
            // each run that passes the gate.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            if (t.j()) {
                t.l();
                // Both return paths give Unit.INSTANCE; returning early after t.l() changes nothing.
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // If r returns false, nothing is emitted and N() is called before returning.
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Uses the same gate as the spacer lambdas. The body emits one SaltDivider with nulls in its
     * first two positions and 0 and 3 as flags.
     */
    public static final Unit dividerLambdaB$lambda$3(e item, r composer, int $changed) {
        if (composer.r((($changed & 17) != 16), $changed & 1)) {
            if (t.j()) {
                t.m(-100463375, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.ComposableSingletons$CustomerInformationListScreenKt.lambda$-100463375.<anonymous> (CustomerInformationListScreen.kt:224)");
            }
            SaltDividerKt.SaltDivider(null, null, composer, 0, 3);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Identical to spacerLambdaA$lambda$1 except for the key given to t.m, so any spacing change
     * must be made in all four spacer bodies.
     */
    public static final Unit spacerLambdaB$lambda$5(e item, r composer, int $changed) {
        if (composer.r((($changed & 17) != 16), $changed & 1)) {
            if (t.j()) {
                t.m(562367578, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.ComposableSingletons$CustomerInformationListScreenKt.lambda$562367578.<anonymous> (CustomerInformationListScreen.kt:249)");
            }
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Identical to dividerLambdaB$lambda$3 apart from its t.m key.
     */
    public static final Unit dividerLambdaC$lambda$7(e item, r composer, int $changed) {
        if (composer.r((($changed & 17) != 16), $changed & 1)) {
            if (t.j()) {
                t.m(-1391536455, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.ComposableSingletons$CustomerInformationListScreenKt.lambda$-1391536455.<anonymous> (CustomerInformationListScreen.kt:250)");
            }
            SaltDividerKt.SaltDivider(null, null, composer, 0, 3);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Identical to the other spacer bodies apart from its t.m key.
     */
    public static final Unit spacerLambdaC$lambda$9(e item, r composer, int $changed) {
        if (composer.r((($changed & 17) != 16), $changed & 1)) {
            if (t.j()) {
                t.m(9512835, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.ComposableSingletons$CustomerInformationListScreenKt.lambda$9512835.<anonymous> (CustomerInformationListScreen.kt:260)");
            }
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Identical to the other divider bodies apart from its t.m key.
     */
    public static final Unit dividerLambdaA$lambda$11(e item, r composer, int $changed) {
        if (composer.r((($changed & 17) != 16), $changed & 1)) {
            if (t.j()) {
                t.m(-791554526, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.ComposableSingletons$CustomerInformationListScreenKt.lambda$-791554526.<anonymous> (CustomerInformationListScreen.kt:261)");
            }
            SaltDividerKt.SaltDivider(null, null, composer, 0, 3);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Identical to the other spacer bodies apart from its t.m key.
     */
    public static final Unit spacerLambdaD$lambda$13(e item, r composer, int $changed) {
        if (composer.r((($changed & 17) != 16), $changed & 1)) {
            if (t.j()) {
                t.m(1458486933, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.ComposableSingletons$CustomerInformationListScreenKt.lambda$1458486933.<anonymous> (CustomerInformationListScreen.kt:291)");
            }
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Identical to the other divider bodies apart from its t.m key.
     */
    public static final Unit dividerLambdaD$lambda$15(e item, r composer, int $changed) {
        if (composer.r((($changed & 17) != 16), $changed & 1)) {
            if (t.j()) {
                t.m(-1094638668, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.customerinformationlist.ComposableSingletons$CustomerInformationListScreenKt.lambda$-1094638668.<anonymous> (CustomerInformationListScreen.kt:292)");
            }
            SaltDividerKt.SaltDivider(null, null, composer, 0, 3);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }
}
