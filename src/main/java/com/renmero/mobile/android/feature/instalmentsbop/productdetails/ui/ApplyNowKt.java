/*
 * Draws the apply-now block: one body-styled text made of a plain resource string followed by a
 * link resource string pointing at applyNowUrl, with the theme's item spacing above it, then a
 * spacer sized to the theme's bottom spacing. Link clicks are passed to onUriClick, and the
 * callback registered at the end calls applyNow again with the same two arguments.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.InlineTextPart;
import com.renmero.mobile.android.core.ui.TextWithLinksKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ApplyNowKt {
    public static final void applyNow(final String applyNowUrl, final Function1 onUriClick, r rVar, final int i10) {
        int i11;
        r h10 = rVar.h(-1506707456);
        // Compose change flags: compute which parameters changed since the last composition
        if ((i10 & 6) == 0) {
            // Sets bit 4 when h10.W(applyNowUrl) returns true and bit 2 otherwise, keeping the
            // flags already in i10.
            i11 = (h10.W(applyNowUrl) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= h10.G(onUriClick) ? 32 : 16;
        }
        // The body runs unless (i11 & 19) equals 18, that is bits 2 and 16 set with bit 1 clear;
        // for example i11 = 18 goes to the else branch.
        if (h10.r((i11 & 19) != 18, i11 & 1)) {
            if (t.j()) {
                t.m(-1506707456, i11, -1, "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.ApplyNow (ApplyNow.kt:18)");
            }
            List q10 = CollectionsKt.listOf(new InlineTextPart[]{new InlineTextPart.SimplePart(h.c(ResourceIds.instalmentsApplyNowText, h10, 0)), new InlineTextPart.LinkPart(h.c(ResourceIds.instalmentsApplyNowLink, h10, 0), applyNowUrl)});
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // (i11 << 6) & 7168 moves the onUriClick flags 16 and 32 up by six bits to 1024 and
            // 2048, the field passed for TextWithLinks' fourth argument.
            TextWithLinksKt.TextWithLinks(q10, saltTheme.getTypography(h10, 6).getBody(), e3.q(androidx.compose.ui.r.M0, 0.0f, saltTheme.getSpacing(h10, 6).getItemSpacing(), 0.0f, 0.0f, 13, null), onUriClick, null, h10, InlineTextPart.$stable | (i11 << 6) & 7168, 16);
            d4.a(a4.i(androidx.compose.ui.r.M0, saltTheme.getSpacing(h10, 6).getBottomSpacing()), h10, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            h10.N();
        }
        s4 l = h10.l();
        if (l != null) {
            l.a(new Function2<r, Integer, Unit>() {
                @Override
                public Unit invoke(r rVar2, Integer num) {
                    invoke(rVar2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(r rVar2, int i12) {
                    // i10 | 1 sets the lowest bit of the original flags before re-entry.
                    ApplyNowKt.applyNow(applyNowUrl, onUriClick, rVar2, w3.a(i10 | 1));
                }
            });
        }
    }
}
