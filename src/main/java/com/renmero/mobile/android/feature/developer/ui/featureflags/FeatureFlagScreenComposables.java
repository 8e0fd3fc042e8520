/*
 * Holds four function objects, each built once when the class loads by giving p.b a key number,
 * false and a lambda that forwards to one static body; the getters hand out whatever the static
 * fields hold. headerText and titleText both pass the string from ResourceIds.featureFlagsTitle to
 * sd.h, and subtitleText passes the one from ResourceIds.featureFlagsSubtitle. listHeader sets up
 * a layout through composerV and b6 calls and places a clear label and a confirm label in it,
 * styled from SaltTheme. Each body first tests the changed bits through composerV.r and calls
 * composerV.N instead when that test fails.
 */
package com.renmero.mobile.android.feature.developer.ui.featureflags;

import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.developer.DeveloperResources;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* compiled from: FeatureFlagScreen.kt */
public final class FeatureFlagScreenComposables {

    /**
     * Single shared instance; the getters are instance methods, so callers reach the lambdas
     * through INSTANCE or through the public static fields directly.
     */
    public static final FeatureFlagScreenComposables INSTANCE = new FeatureFlagScreenComposables();

    /**
     * The key 2017227029 is the same number headerText passes to t.m; the lambda unboxes the
     * Integer changed into int, so a null changed throws NullPointerException before headerText
     * runs.
     */
    public static Function2 headerLambda = p.b(2017227029, false,
            (Function2) (composer, changed) -> headerText((r) composer, (Integer) changed));

    /**
     * Three-argument lambdas take a scope first; this one casts it to w3 and passes it to
     * titleText along with the composer and the changed bits.
     */
    public static Function3 titleLambda = p.b(-852984945, false,
            (Function3) (scope, composer, changed) -> titleText((w3) scope, (r) composer, (Integer) changed));

    public static Function3 subtitleLambda = p.b(904642193, false,
            (Function3) (scope, composer, changed) -> subtitleText((w3) scope, (r) composer, (Integer) changed));

    /**
     * The first argument is cast to androidx.compose.foundation.lazy.e, so a value of any other
     * type fails with ClassCastException inside the lambda.
     */
    public static Function3 listHeaderLambda = p.b(-561859204, false,
            (Function3) (item, composer, changed) -> listHeader((androidx.compose.foundation.lazy.e) item, (r) composer, (Integer) changed));

    // Each body is skipped when the composer reports that nothing changed.
    public static Unit headerText(r it, int i) {
        r composerV = it;
        // Two-parameter bodies mask with 3: i = 2 gives (2 & 3) == 2 and a false first argument,
        // while i = 0, 1 or 3 gives true; the low bit i & 1 goes along as the second argument.
        if (composerV.r((i & 3) != 2, i & 1)) {
            // t.m runs only when t.j() is true and is matched by t.l after the body under the same
            // test, so the two calls stay paired.
            if (t.j()) {
                t.m(2017227029, i, -1, "com.renmero.mobile.android.feature.developer.ui.featureflags.ComposableSingletons$FeatureFlagScreenKt.lambda$2017227029.<anonymous> (FeatureFlagScreen.kt:131)");
            }
            int textRes = ResourceIds.featureFlagsTitle;
            sd.h(h.c(textRes, composerV, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerV, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            // Reached only when composerV.r returned false; sd.h is not called on this path, and
            // Unit is still returned.
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getHeaderLambda() {
        return headerLambda;
    }

    public static Unit titleText(w3 TextField, r it, int i) {
        r composerV = it;
        // Three-parameter bodies mask with 17, keeping bits 0 and 4: i = 16 or i = 18 both give 16
        // and a false first argument, while i = 17 gives 17 and true.
        if (composerV.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-852984945, i, -1, "com.renmero.mobile.android.feature.developer.ui.featureflags.ComposableSingletons$FeatureFlagScreenKt.lambda$-852984945.<anonymous> (FeatureFlagScreen.kt:144)");
            }
            // Same resource id as headerText, so the header and the title resolve the same string.
            int textRes = ResourceIds.featureFlagsTitle;
            sd.h(h.c(textRes, composerV, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerV, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getTitleLambda() {
        return titleLambda;
    }

    public static Unit subtitleText(w3 TextField, r it, int i) {
        r composerV = it;
        if (composerV.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(904642193, i, -1, "com.renmero.mobile.android.feature.developer.ui.featureflags.ComposableSingletons$FeatureFlagScreenKt.lambda$904642193.<anonymous> (FeatureFlagScreen.kt:152)");
            }
            // The only body in this file that reads ResourceIds.featureFlagsSubtitle.
            int textRes = ResourceIds.featureFlagsSubtitle;
            sd.h(h.c(textRes, composerV, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerV, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getSubtitleLambda() {
        return subtitleLambda;
    }

    public static Unit listHeader(androidx.compose.foundation.lazy.e item, r it, int i) {
        r composerV = it;
        if (composerV.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-561859204, i, -1, "com.renmero.mobile.android.feature.developer.ui.featureflags.ComposableSingletons$FeatureFlagScreenKt.lambda$-561859204.<anonymous> (FeatureFlagScreen.kt:220)");
            }
            // The fixed tag "list_header" is applied to androidx.compose.ui.r.M0 here; the result
            // goes through m.h below and is set on the updater with nodeCompanion.n().
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "list_header");
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(k.a.k(), c.a_5.k(), composerV, 0);
            // Long.hashCode folds the long into an int as low 32 bits XOR high 32 bits; for
            // 0x1_00000002 that gives 2 ^ 1 = 3.
            int compositeKeyHash = Long.hashCode(m.b(composerV, 0));
            androidx.compose.runtime.f0 currentCompositionLocalMap = composerV.t();
            androidx.compose.ui.r compositionLocalMap = androidx.compose.ui.m.h(composerV, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // When composerV.k() returns null, m.d() is called before the code goes on to J().
            if (composerV.k() == null) {
                m.d();
            }
            composerV.J();
            // composerV.f() picks the path: when true, the factory from nodeCompanion.k() is
            // passed to M; otherwise u() is called with no factory.
            if (composerV.f()) {
                composerV.M(factory);
            } else {
                composerV.u();
            }
            // The same updater then receives five calls in order: the measure policy, the current
            // composition local map, the key hash, a b6.f call carrying only an accessor, and the
            // m.h result, each paired with its own nodeCompanion accessor.
            r updater = b6.c(composerV);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, currentCompositionLocalMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, compositionLocalMap, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            int clearLabelRes = DeveloperResources.clearLabelRes;
            String clearLabel = h.c(clearLabelRes, composerV, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Both labels use getHeaderStyle from SaltTheme typography; they differ only in
            // resource and in color, primary for the clear label and secondary for the confirm
            // label.
            j4 clearStyle = saltTheme.getTypography(composerV, 6).getHeaderStyle();
            sd.h(clearLabel, null, saltTheme.getColors(composerV, 6).getPrimaryTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, clearStyle, composerV, 0, 0, 131066);
            int confirmLabelRes = DeveloperResources.confirmLabelRes;
            String confirmLabel = h.c(confirmLabelRes, composerV, 0);
            j4 confirmStyle = saltTheme.getTypography(composerV, 6).getHeaderStyle();
            sd.h(confirmLabel, null, saltTheme.getColors(composerV, 6).getSecondaryTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, confirmStyle, composerV, 0, 0, 131066);
            composerV.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Like the other getters, this reads the static field at call time, so callers get whatever
     * value was last assigned to listHeaderLambda.
     */
    public final Function3 getListHeaderLambda() {
        return listHeaderLambda;
    }
}
