/*
 * Holds two shared composable lambdas for the loading dialog. The outer one, handed to
 * LoadingDialogKt, calls j7.f on the modifier from v6.a with "settings_list_loading_dialog" and
 * passes the inner one as its content. The inner one builds a row node step by step. It takes a
 * measure policy from t3.b and materialises the padded modifier. It then creates or reuses the
 * node and writes the policy, locals, key hash and modifier into it. Finally it calls z4.e, d4.a
 * and a8.e between composer.J() and composer.x().
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material.a8;
import androidx.compose.material.j7;
import androidx.compose.material.z4;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadingDialogSingletons {
    public static final LoadingDialogSingletons INSTANCE = new LoadingDialogSingletons();
    /**
     * Declared before lambda$_955028011 because the outer lambda reads this field. Static
     * initialisers run in order, so swapping the two would hand null to j7.f.
     */
    public static Function2 lambda$_1283709799 = p.b(1283709799, false,
            (Function2<r, Integer, Unit>) LoadingDialogSingletons::lambda_1283709799$lambda$0);
    public static Function2 lambda$_955028011 = p.b(955028011, false,
            (Function2<r, Integer, Unit>) LoadingDialogSingletons::lambda_955028011$lambda$2);

    public static Unit lambda_955028011$lambda$2(r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(955028011, i, -1, "com.renmero.mobile.android.feature.settings.ui.view.ComposableSingletons$LoadingDialogKt.lambda$955028011.<anonymous> (LoadingDialog.kt:29)");
            }
            j7.f(v6.a(androidx.compose.ui.r.M0, "settings_list_loading_dialog"), null, 0L, 0L, null, 0.0f, lambda$_1283709799, composer, 1572870, 62);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit lambda_1283709799$lambda$0(r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(1283709799, i, -1, "com.renmero.mobile.android.feature.settings.ui.view.ComposableSingletons$LoadingDialogKt.lambda$1283709799.<anonymous> (LoadingDialog.kt:32)");
            }
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.h(modifierCompanion, 0.0F, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.ui.r padded = e3.n(fillWidth, saltTheme.getSpacing(composer, 6).getSpacingDouble(),
                    saltTheme.getSpacing(composer, 6).getSpacing4x());
            z0 measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), verticalAlignment, composer, 48);
            // Long.hashCode xors the high and low 32 bits of the value from m.b; for example,
            // 0x100000002 gives 1 ^ 2 = 3.
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, padded);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // m.d() is called only when composer.k() is null, before the node is started.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // composer.f() chooses the path: when it holds, M is given the factory from
            // nodeCompanion.k(); otherwise u() is called instead.
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            // Applies the row's measure policy, locals, key hash and modifier to the emitted node
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            // The entry at nodeCompanion.j() goes through b6.f rather than b6.g and takes no
            // value.
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            z4.e(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
            // The modifier for d4.a comes from a4.v with spacingDouble, the same value used for
            // the row's first padding argument.
            d4.a(a4.v(modifierCompanion, saltTheme.getSpacing(composer, 6).getSpacingDouble()), composer, 0);
            // The text argument is ResourceIds.loading_message resolved through h.c on each pass.
            a8.e(androidx.compose.ui.res.h.c(ResourceIds.loading_message, composer, 0), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // Placed after the three child calls, matching composer.J() before the node was set
            // up.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_955028011$feature_settings_release() {
        return lambda$_955028011;
    }
}
