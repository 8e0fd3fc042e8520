/*
 * Renders an HTML string as composable text whose inline images are drawn as remote images.
 * HtmlText parses the html together with the link style through SpannedTextConverter, caches the
 * parse result, then caches a placeholder map built from the result's image map and passes both to
 * the text composable. buildInlineImages gives each image key a placeholder whose content calls
 * inlineImageContent, which draws HtmlInlineImage for that key's URL. The restart helpers re-enter
 * HtmlText or HtmlInlineImage with the original arguments and the lowest flag bit set.
 */
package com.renmero.mobile.android.core.ui;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.text.y3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.k;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.o0;
import androidx.compose.ui.text.p0;
import androidx.compose.ui.unit.v;
import androidx.compose.ui.unit.w;

import coil3.request.ImageRequest;

import com.renmero.mobile.android.core.util.compatibility.HtmlParseResult;
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.core.util.image.ImageRequestExtensions;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public abstract class HtmlTextKt {
    /**
     * buildInlineImages uses this as the fallback size when the font size it is given is zero.
     */
    public static final long SmallPadding = w.i(16);

    public static Unit restartHtmlText(String str, r rVar, j4 j4Var, androidx.compose.ui.text.p3 p3Var, int i, int i2, androidx.compose.runtime.r rVar2, int i3) {
        // i | 1 sets the lowest flag bit, and i2 still records which optional arguments were left
        // to their defaults.
        HtmlText(str, rVar, j4Var, p3Var, rVar2, androidx.compose.runtime.w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit restartHtmlInlineImage(String str, int i, androidx.compose.runtime.r rVar, int i2) {
        HtmlInlineImage(str, rVar, androidx.compose.runtime.w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokeInlineImageContent(String str, String it, androidx.compose.runtime.r rVar, int i) {
        return inlineImageContent(str, it, rVar, i);
    }

    public static final void HtmlInlineImage(String url, androidx.compose.runtime.r rVar, int i) {
        int i2 = i;
        androidx.compose.runtime.r h = rVar.h(1866894607);
        // Only when bits 1–2 of i are clear does the url slot get filled, with 4 or 2 depending on
        // the check result.
        if ((i & 6) == 0) {
            i2 = (h.W(url) ? 4 : 2) | i;
        }
        if (h.r((i2 & 3) != 2, i2 & 1)) {
            if (t.j()) {
                t.m(1866894607, i2, -1, "com.renmero.mobile.android.core.ui.HtmlInlineImage (HtmlText.kt:72)");
            }
            // The request is built from the current Context with the URL as data and marked to
            // skip the auth header.
            ImageKt.RemoteImage(a4.f(r.M0, 0.0f, 1, null), ImageRequestExtensions.setSkipAuthHeader(new ImageRequest.Builder((Context) h.p(androidx.compose.ui.platform.z1.h())).data(url), true).build(), null, null, null, null, null, null, null, null, null, k.a_5.d(), 0.0f, null, 0, h, 390, 48, 30712);
            if (t.j()) {
                t.l();
            }
        } else {
            h.N();
        }
        androidx.compose.runtime.s4 l = h.l();
        if (l != null) {
            // The lambda captures the original url and i, so a rerun repeats this call with the
            // same inputs.
            l.a((composer, updatedFlags) -> restartHtmlInlineImage(url, i, composer, updatedFlags));
        }
    }

    public static final void HtmlText(String html, r rVar, j4 j4Var, androidx.compose.ui.text.p3 p3Var, androidx.compose.runtime.r rVar2, int i, int i2) {
        int i3 = i;
        androidx.compose.runtime.r h = rVar2.h(-474188868);
        if ((i & 6) == 0) {
            i3 = (h.W(html) ? 4 : 2) | i;
        }
        r rVar3 = rVar;
        // Bits 2, 4 and 8 of i2 mark the modifier, j4Var and p3Var as defaulted; i2 = 14 means all
        // three take the defaults chosen below.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= h.W(rVar3) ? 32 : 16;
        }
        j4 j4Var2 = j4Var;
        if ((i & 384) == 0) {
            if ((i2 & 4) == 0 && h.W(j4Var2)) {
                i3 |= 256;
            } else {
                i3 |= 128;
            }
        }
        androidx.compose.ui.text.p3 p3Var2 = p3Var;
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= h.W(p3Var2) ? 2048 : 1024;
        }
        // Mask 1171 covers bit 1 plus the low code of each slot (2, 16, 128, 1024), so the body is
        // skipped only when every slot holds that low code and bit 1 is clear.
        if (h.r((i3 & 1171) != 1170, i3 & 1)) {
            h.H();
            if ((i & 1) != 0 && !h.P()) {
                h.N();
                if ((i2 & 4) != 0) {
                    // -897 clears bits 128, 256 and 512, the j4Var slot, because its default was
                    // not recomputed here.
                    i3 &= -897;
                }
            } else {
                if ((i2 & 2) != 0) {
                    rVar3 = r.M0;
                }
                if ((i2 & 4) != 0) {
                    j4Var2 = (j4) h.p(sd.k());
                    i3 &= -897;
                }
                if ((i2 & 8) != 0) {
                    // Mask 61439 has every low bit set except 4096, so only the thirteenth
                    // constructor argument is supplied and the rest keep their defaults.
                    p3Var2 = new androidx.compose.ui.text.p3(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, androidx.compose.ui.text.style.k.b.d(), null, null, null, 61439, null);
                }
            }
            h.y();
            if (t.j()) {
                t.m(-474188868, i3, -1, "com.renmero.mobile.android.core.ui.HtmlText (HtmlText.kt:40)");
            }
            // Re-parse only when the html or the link style changed
            boolean A = (i3 & 14) == 4 | (i3 & 7168) == 2048;
            Object E = h.E();
            if (A || E == androidx.compose.runtime.r.a_5.a()) {
                E = SpannedTextConverter.parseHtmlWithInlineImages(html, p3Var2);
                h.v(E);
            }
            HtmlParseResult htmlParseResult = (HtmlParseResult) E;
            Map inlineImages = htmlParseResult.getInlineImages();
            long l = j4Var2.l();
            // The placeholder map is rebuilt when the parsed image map or the value j4Var2.l(),
            // passed on as j, differs from the last run.
            boolean W = h.W(inlineImages) | h.d(l);
            Object E2 = h.E();
            if (W || E2 == androidx.compose.runtime.r.a_5.a()) {
                E2 = buildInlineImages(htmlParseResult.getInlineImages(), j4Var2.l());
                h.v(E2);
            }
            // i3 & 112 passes the modifier slot, and (i3 << 18) & 234881024 moves the j4Var bits
            // 128–512 up to 2^25–2^27 for the style argument.
            sd.i(htmlParseResult.getText(), rVar3, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (Map) E2, null, j4Var2, h, i3 & 112, (i3 << 18) & 234881024, 196604);
            if (t.j()) {
                t.l();
            }
        } else {
            h.N();
        }
        final r rVar4 = rVar3;
        androidx.compose.runtime.s4 l2 = h.l();
        if (l2 != null) {
            final j4 j4Var3 = j4Var2;
            final androidx.compose.ui.text.p3 p3Var3 = p3Var2;
            l2.a((composer, updatedFlags) -> restartHtmlText(html, rVar4, j4Var3, p3Var3, i, i2, composer, updatedFlags));
        }
    }

    /**
     * An empty image map returns an empty map without building a placeholder.
     */
    public static final Map<String, y3> buildInlineImages(Map<String, String> map, long j) {
        if (map.isEmpty()) {
            return MapsKt.emptyMap();
        }
        // Fall back to a default size when the style has no font size
        long fontSize = v.f(j) == 0L ? SmallPadding : j;
        w.b(fontSize);
        // The size value is multiplied by 1.3333334, and both sizes feed the one shared
        // placeholder used for every image.
        final long lineHeight = w.k(v.f(fontSize), v.h(fontSize) * 1.3333334f);
        final o0 o0Var = new o0(lineHeight, fontSize, p0.a.e(), null);
        // LinkedHashMap keeps the input's entry order; mapCapacity sizes it so the puts need no
        // rehash.
        Map<String, y3> linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            // Each lambda captures its own URL, so each placeholder draws the image for its key.
            linkedHashMap.put(entry.getKey(), new y3(o0Var, p.b(-67901827, true,
                    (Function3) (alternateText, composer, flags) -> invokeInlineImageContent(value, (String) alternateText,
                    (androidx.compose.runtime.r) composer, (Integer) flags))));
        }
        return linkedHashMap;
    }

    public static final Unit inlineImageContent(String url, String it, androidx.compose.runtime.r rVar, int i) {
        // The body runs unless bits 1 and 16 of i equal exactly 16; HtmlInlineImage then gets 0
        // flags so its url slot is recomputed.
        if (rVar.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-67901827, i, -1, "com.renmero.mobile.android.core.ui.inlineImagesContent.<anonymous>.<anonymous> (HtmlText.kt:67)");
            }
            HtmlInlineImage(url, rVar, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }
}
