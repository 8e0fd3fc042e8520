/*
 * Draws the single-sign-on header as a composable: a column holding a divider, a row, and a second
 * divider. The row shows the SSO title text followed by either a loading indicator when isLoading
 * is true or the edit icon, and onClick goes into the row's modifier chain. Spacing, row height,
 * background colour and text style all come from SaltTheme. After either branch, a restart lambda
 * calling recomposeSsoHeaderContent is registered with the original arguments.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.s1;
import androidx.compose.material.z4;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.n;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SsoHeaderContentKt {

    public static final void SsoHeaderContent(boolean isLoading, Function0<Unit> onClick,
            r outerComposer, int changed) {
        r composer = outerComposer.h(-1829372532);
        // Bits with values 2 and 4 describe isLoading: if the caller left them unset, composer.a
        // decides between 4 and 2; otherwise the caller's bits are kept.
        int dirty = (changed & 6) == 0 ? (composer.a(isLoading) ? 4 : 2) | changed : changed;
        // Bits 16 and 32 do the same for onClick through composer.G. Example: changed = 0, both
        // reported unchanged, gives dirty = 2 | 16 = 18.
        if ((changed & 48) == 0) {
            dirty |= composer.G(onClick) ? 32 : 16;
        }
        // Mask 19 keeps bits 1, 2 and 16; in the example 18 & 19 = 18, so composer.r receives
        // false, and when it returns false only composer.N() runs.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1829372532, dirty, -1,
                        "com.renmero.mobile.android.feature.contactdetails.credentials.ui.SsoHeaderContent (SsoHeaderContent.kt:29)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fullWidth = a4.h(modifierCompanion, 0.0f, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.ui.r padded = e3.o(fullWidth, 0.0f,
                    saltTheme.getSpacing(composer, 6).getDefaultSpacing(), 1, null);
            // These strings, here and on the loading indicator, identify the nodes; renaming them
            // changes how those nodes are found.
            androidx.compose.ui.r modifier = v6.a(padded, "sso_header_button");
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            androidx.compose.foundation.layout.k.n verticalArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // The column and then the row follow one sequence: gather policy, key hash, locals and
            // modifier, call composer.J(), use the factory when composer.f() is true, then write
            // each value through b6.
            z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocals, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            SaltDividerKt.SaltDivider(null, null, composer, 0, 3);
            androidx.compose.ui.r rowSize = a4.i(a4.h(modifierCompanion, 0.0f, 1, null),
                    saltTheme.getSpacing(composer, 6).getRowHeight());
            androidx.compose.ui.r rowModifier = e3.o(androidx.compose.foundation.j.d(
                    androidx.compose.foundation.g0.o(rowSize, false, null, n.j(n.b.a()), null, onClick,
                            11, null), saltTheme.getColors(composer, 6).getBackground(), null, 2, null),
                    saltTheme.getSpacing(composer, 6).getDefaultSpacing(), 0.0f, 2, null);
            z0 rowPolicy = t3.b(arrangement.h(), alignment.i(), composer, 54);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
            Function0 rowFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocals, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowMaterialized, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.ssoHeaderTitle, composer, 0), null, 0L, null,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    saltTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            // Each branch opens its own group through composer.X with a distinct key and closes it
            // with composer.R(); keep each pair balanced inside its branch.
            if (isLoading) {
                composer.X(1775062189);
                z4.e(v6.a(a4.q(modifierCompanion,
                        saltTheme.getSpacing(composer, 6).getDefaultSpacing()), "sso_header_loading_indicator"),
                        0L, 0.0f, 0L, 0, composer, 0, 30);
                composer.R();
            } else {
                composer.X(1775305229);
                s1.c(androidx.compose.ui.res.d.c(DrawableIds.menuEdit, composer, 0), null,
                        a4.q(modifierCompanion, saltTheme.getSpacing(composer, 6).getDefaultSpacing()), null,
                        null, 0.0f, null,
                        composer,
                        androidx.compose.ui.graphics.painter.d.g_3 | 48, 120);
                composer.R();
            }
            // This x() pairs with the row's J(), so the next divider lands in the column after the
            // row; the following x() closes the column.
            composer.x();
            SaltDividerKt.SaltDivider(null, null, composer, 0, 3);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> recomposeSsoHeaderContent(isLoading, onClick,
                    changed, restartComposer, restartChanged));
        }
    }

    // Restarts SsoHeaderContent when its recompose scope is invalidated.
    public static Unit recomposeSsoHeaderContent(boolean isLoading, Function0 onClick, int changed,
            r composer,
            int restartChanged) {
        // changed | 1 sets the lowest bit (0 becomes 1) before w3.a; SsoHeaderContent carries that
        // bit into dirty and passes it to composer.r as dirty & 1.
        SsoHeaderContent(isLoading, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
