/*
 * Turns a URL template and a size into a concrete URL, rebuilding the string only when the checks
 * on the pixel values or the template report true.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.d;

import kotlin.Pair;

public abstract class ContentfulImageKt {
    /** Fills the {width} and {height} placeholders of the image URL with the size in pixels. */
    public static final String rememberContentfulImage(String baseUrl, SizeDp size, r composer, int changed) {
        if (t.j()) {
            t.m(1497789234, changed, -1,
                    "com.renmero.mobile.android.core.ui.utils.rememberContentfulImage (ContentfulImage.kt:10)");
        }
        d density = (d) composer.p(y4.P());
        // Each dimension goes through density.O0 and is used as an int; the checks below watch
        // these pixel values, not the original size.
        Pair pair = kotlin.TuplesKt.to(density.O0(size.getWidth()), density.O0(size.getHeight()));
        int width = ((Number) pair.component1()).intValue();
        int height = ((Number) pair.component2()).intValue();
        boolean invalid = composer.c(width) | composer.c(height) | composer.W(baseUrl);
        Object remembered = composer.E();
        if (invalid || remembered == r.a_5.a()) {
            // Every occurrence of each placeholder is replaced, case-sensitively:
            // "img?w={width}&h={height}" with 120 and 80 becomes "img?w=120&h=80", and a template
            // without placeholders comes back unchanged.
            remembered = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(baseUrl, "{width}", String.valueOf(width), false),
                    "{height}", String.valueOf(height), false);
            composer.v(remembered);
        }
        String url = (String) remembered;
        if (t.j()) {
            t.l();
        }
        return url;
    }
}
