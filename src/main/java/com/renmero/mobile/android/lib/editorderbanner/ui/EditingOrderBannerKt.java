/*
 * Lays out a Compose banner for a message, using SaltTheme's banner colours, spacing and
 * typography together with a drawable and a dimension resource. The container is full width,
 * filled with bannerBackground and padded by contentPadding. It holds an icon built from
 * DrawableIds.bannerIcon and sized by DimenIds.bannerIconSize, then the message in the bannerText
 * style, both tinted with onBannerBackground. EditingOrderBanner derives a dirty mask from changed
 * and the message and does the layout only when the check on that mask passes. Afterwards, if l()
 * returns a scope, it registers a lambda that calls restartEditingOrderBanner, which calls
 * EditingOrderBanner again with changed | 1 passed through w3.a.
 */
package com.renmero.mobile.android.lib.editorderbanner.ui;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.e;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class EditingOrderBannerKt {
    // Re-invoked by the recompose scope with the original arguments.
    public static Unit restartEditingOrderBanner(String message, int changed, r composer, int force) {
        EditingOrderBanner(message, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void EditingOrderBanner(final String message, r composer, final int changed) {
        int dirty;
        r startedComposer = composer.h(172587388);
        // When both bits under mask 6 are clear, the code fills them itself from W(message): 4
        // when it returns true, otherwise 2. For example, changed = 0 with W true gives dirty = 4,
        // while any bits the caller already set there are kept as given.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.W(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The first argument is true unless the low two bits equal exactly 2: dirty = 4 gives 4 &
        // 3 = 0, which is not 2, so true, while dirty = 2 gives false; bit 0 is passed alongside.
        if (startedComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                // t.m receives the same key 172587388 that was passed to h, plus dirty and a
                // source string; the t.l call at the end is guarded by the same t.j() test.
                t.m(172587388, dirty, -1, "com.renmero.mobile.android.lib.editorderbanner.ui.EditingOrderBanner (EditingOrderBanner.kt:22)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidthModifier = a4.h(companion, 0.0f, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The full-width modifier is wrapped first by j.d with the bannerBackground colour and
            // then by e3.m with contentPadding, so reordering these wraps changes how colour and
            // padding combine.
            androidx.compose.ui.r rowModifier = e3.m(j.d(fillWidthModifier, theme.getColors(startedComposer, 6).getBannerBackground(), null, 2, null), theme.getSpacing(startedComposer, 6).getContentPadding());
            z0 measurePolicy = t3.b(k.a.r(theme.getSpacing(startedComposer, 6).getItemSpacing()), c.a_5.l(), startedComposer, 0);
            // The hash, the local map and the materialized modifier are gathered before the node
            // branch because the b6.g calls below write each of them through the updater.
            int compositeKeyHash = Long.hashCode(m.b(startedComposer, 0));
            f0 localMap = startedComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(startedComposer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // When k() returns null, m.d() is called before J() starts the node.
            if (startedComposer.k() == null) {
                m.d();
            }
            startedComposer.J();
            // When f() is true, the factory taken from nodeCompanion.k() is handed to M; otherwise
            // u() is called, and the updater writes below follow either path.
            if (startedComposer.f()) {
                startedComposer.M(factory);
            } else {
                startedComposer.u();
            }
            r updater = b6.c(startedComposer);
            // Each b6.g pairs one value with one nodeCompanion member: measurePolicy with m(),
            // localMap with o(), compositeKeyHash with l() and materializedModifier with n(). The
            // b6.f call with j() sits between the hash and the modifier, so keep this order when
            // adding values.
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The icon size comes from DimenIds.bannerIconSize through e.b and is applied to the
            // bare companion modifier, not to the row modifier.
            androidx.compose.ui.r iconModifier = a4.q(companion, e.b(DimenIds.bannerIconSize, startedComposer, 0));
            n6.d(d.c(DrawableIds.bannerIcon, startedComposer, 0), null, iconModifier, theme.getColors(startedComposer, 6).getOnBannerBackground(), startedComposer, androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 0);
            j4 textStyle = theme.getTypography(startedComposer, 6).getBannerText();
            // dirty & 14 forwards only the bits that hold the message's state computed above, so
            // the text call sees the same changed or unchanged result for message.
            sd.h(message, null, theme.getColors(startedComposer, 6).getOnBannerBackground(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, startedComposer, dirty & 14, 0, 131066);
            // x() follows both children and matches the J() call made before the node branch.
            startedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // When r(...) returns false, none of the layout above runs and N() is called instead.
            startedComposer.N();
        }
        // l() is reached on both branches; the lambda captures message and the original changed
        // rather than dirty, so a restart derives dirty again from scratch.
        s4 scope = startedComposer.l();
        if (scope != null) {
            scope.a((given0, given1) -> restartEditingOrderBanner(message, changed, given0, given1));
        }
    }
}
