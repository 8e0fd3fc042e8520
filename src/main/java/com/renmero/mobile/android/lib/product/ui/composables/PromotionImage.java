/*
 * Shows a remote promotion image at a fixed size, pushed down to line up with text in the given
 * style. promotionImageContent records which arguments changed and skips its body when none did.
 * Otherwise it computes a top padding and draws through ImageKt.RemoteImage, whose error callback
 * runs onClick. After each pass it registers promotionImageRecompose to replay the same arguments.
 */
package com.renmero.mobile.android.lib.product.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.k;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;
import androidx.compose.ui.unit.l;
import androidx.compose.ui.unit.v;

import coil3.compose.AsyncImagePainter;

import com.renmero.mobile.android.core.ui.ImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public abstract class PromotionImage {
    /**
     * Width and height given to every image's modifier below.
     */
    public static final float imageWidth = h.g(134);
    public static final float imageHeight = h.g(18);

    public static final void promotionImageContent(final String url, final String description, final j4 textStyle, final Function0<Unit> onClick, androidx.compose.ui.r modifier, r composer, final int changed, final int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(129415513);
        // Each parameter owns a three-bit group in changed: url 1–3, description 4–6, textStyle
        // 7–9, onClick 10–12, modifier 13–15. A group the caller left at zero is filled here, for
        // url with 4 when W returns true and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(url) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(description) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.W(textStyle) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(onClick) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        androidx.compose.ui.r actualModifier;
        // Bit 16 of defaults means no modifier was given. Its group is then set to 24576, and
        // androidx.compose.ui.r.M0 is substituted inside the body.
        if (modifierDefault != 0) {
            dirty |= 24576;
            actualModifier = modifier;
        } else if ((changed & 24576) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // 9362 is the lowest bit of all five groups. Example: every group at 2 with bit 0 clear
        // gives 9362 and a skip; a url group of 4 clears bit 1, so the body runs.
        if (restartComposer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(129415513, dirty, -1, "com.renmero.mobile.android.lib.product.ui.composables.PromotionImage (PromotionImage.kt:22)");
            }
            l density = (l) restartComposer.p(y4.P());
            // Centres the image vertically within the text line height.
            float topPadding = (v.f(textStyle.s()) == 0 || v.f(textStyle.l()) == 0) ? h.g(0) : RangesKt.coerceAtLeast(h.d(h.g(h.g(density.i0(textStyle.s()) - density.i0(textStyle.l())) / 2)), h.d(h.g(0))).l();
            k contentScale = k.a_5.d();
            c alignment = c.a_5.h();
            androidx.compose.ui.r imageModifier = a4.i(a4.x(e3.o(actualModifier, 0.0f, topPadding, 1, null), imageWidth, 0.0f, 2, null), imageHeight);
            // A new lambda is built when onClick's group is 2048 or when E returned r.a_5.a();
            // otherwise E's object is reused.
            boolean onClickChanged = (dirty & 7168) == 2048;
            Object onState = restartComposer.E();
            if (onClickChanged || onState == r.a_5.a()) {
                onState = (Function1) new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return PromotionImage.promotionImageClick(onClick, (AsyncImagePainter.State.Error) obj);
                    }
                };
                restartComposer.v(onState);
            }
            // Shifting by 3 and masking with 1008 moves the url and description groups from bits
            // 1–6 to bits 4–9, their places as RemoteImage's second and third parameters.
            ImageKt.RemoteImage(imageModifier, url, description, null, null, null, null, null, (Function1<? super AsyncImagePainter.State.Error, Unit>) onState, null, alignment, contentScale, 0.0f, null, 0, restartComposer, (dirty << 3) & 1008, 54, 29432);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            final androidx.compose.ui.r finalModifier = actualModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return PromotionImage.promotionImageRecompose(url, description, textStyle, onClick, finalModifier, changed, defaults, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Unit promotionImageClick(Function0 onClick, AsyncImagePainter.State.Error state) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    public static Unit promotionImageRecompose(String url, String description, j4 textStyle, Function0 onClick, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int force) {
        // Setting bit 0 makes dirty & 9363 differ from 9362, so the replayed body always runs.
        promotionImageContent(url, description, textStyle, onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
