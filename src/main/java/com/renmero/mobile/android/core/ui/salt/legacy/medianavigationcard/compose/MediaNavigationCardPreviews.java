/*
 * Holds four composable lambdas that preview the media navigation card. One draws a remote image
 * from a MediaNavigationCardPreviewData, and three draw MediaNavigationCard.Card with fixed sample
 * text. Each static field wraps its content method through p.b with an integer key, and that same
 * key is passed to t.m inside the method, so the two must change together. Every content method
 * follows one pattern: test the changed bits, then either draw or call composer.N(), and return
 * Unit.INSTANCE. Only the first lambda has a getter, which is reached through INSTANCE.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.painter.c;

import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class MediaNavigationCardPreviews {
    public static final MediaNavigationCardPreviews INSTANCE = new MediaNavigationCardPreviews();
    /**
     * The key 1938475632 given to p.b here appears again in the t.m call of
     * mediaNavigationCardContent, and the other three fields pair with their methods in the same
     * way.
     */
    public static Function3 mediaNavigationCardLambda = p.b(1938475632, false,
            (Function3) (data, composer, changed) -> mediaNavigationCardContent((MediaNavigationCardPreviewData) data, (r) composer, (Integer) changed));
    public static Function2 bookDeliveryLambda = p.b(-1685062789, false,
            (Function2) (composer, changed) -> bookDeliveryContent((r) composer, (Integer) changed));
    public static Function2 titleTextLambda = p.b(2022038296, false,
            (Function2) (composer, changed) -> titleTextContent((r) composer, (Integer) changed));
    public static Function2 contentDescriptionLambda = p.b(132903743, false,
            (Function2) (composer, changed) -> contentDescriptionContent((r) composer, (Integer) changed));

    public static Unit mediaNavigationCardContent(MediaNavigationCardPreviewData mediaNavigationCardPreviewData, r composer, int changed) {
        // Mask 6 covers the bits of the data argument. Only when the caller left them clear does
        // this fill them in, with 4 or 2 depending on composer.W(data).
        if ((changed & 6) == 0) {
            changed |= composer.W(mediaNavigationCardPreviewData) ? 4 : 2;
        }
        // The body is skipped only when changed & 19 equals 18, that is, bits 2 and 16 set and bit
        // 0 clear. For example, changed 18 goes to composer.N(), while 20 (data flag 4 plus 16)
        // masks to 16 and draws.
        if (composer.r((changed & 19) != 18, changed & 1)) {
            if (t.j()) {
                t.m(1938475632, changed, -1, "com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.ComposableSingletons$MediaNavigationCardKt.lambda$1938475632.<anonymous> (MediaNavigationCard.kt:36)");
            }
            // The modifier, URL, description and content scale all come from the preview data, and
            // both painters passed here are built from the same theme imagePlaceholder color.
            ImageKt.RemoteImage(mediaNavigationCardPreviewData.getModifier(), mediaNavigationCardPreviewData.getImageUrl(), mediaNavigationCardPreviewData.getContentDescription(), null, new c(SaltTheme.INSTANCE.getColors(composer, 6).getImagePlaceholder(), null), new c(SaltTheme.INSTANCE.getColors(composer, 6).getImagePlaceholder(), null), null, null, null, null, null, mediaNavigationCardPreviewData.getContentScale(), 0.0f, null, 0, composer, (c.l << 12) | (c.l << 15), 0, 30664);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit bookDeliveryContent(r composer, int changed) {
        // These lambdas take no arguments of their own, so they test only bits 0 and 1 of changed.
        // A value of 2 skips, while 3 masks to 3 and draws.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1685062789, changed, -1, "com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.ComposableSingletons$MediaNavigationCardKt.lambda$-1685062789.<anonymous> (MediaNavigationCard.kt:161)");
            }
            // The trailing 29 is 1+4+8+16, which marks the first, third, fourth and fifth
            // arguments, the ones passed as null. This uses the same per-argument bit order as the
            // defaults parameters of the other composables here. The content text ends in a space.
            MediaNavigationCard.Card(null, new MediaCardContent(new MediaCardImage("", "Content description", null, 4, null), "Book a delivery", "Content line ", false, 8, null), null, null, null, composer, 0, 29);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit titleTextContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(2022038296, changed, -1, "com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.ComposableSingletons$MediaNavigationCardKt.lambda$2022038296.<anonymous> (MediaNavigationCard.kt:178)");
            }
            // "Title text" repeated five times gives a 50-character title with no content text.
            // The MediaCardContent mask is 12 here instead of 8, and its extra 4 matches the null
            // third argument.
            MediaNavigationCard.Card(null, new MediaCardContent(new MediaCardImage("", "this is content description", null, 4, null), StringsKt.repeat("Title text", 5), null, false, 12, null), null, null, null, composer, 0, 29);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit contentDescriptionContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(132903743, changed, -1, "com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.ComposableSingletons$MediaNavigationCardKt.lambda$132903743.<anonymous> (MediaNavigationCard.kt:194)");
            }
            // "Content line" repeated ten times yields 120 characters of body text under a short
            // title.
            MediaNavigationCard.Card(null, new MediaCardContent(new MediaCardImage("", "Content description", null, 4, null), "Title line", StringsKt.repeat("Content line", 10), false, 8, null), null, null, null, composer, 0, 29);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the image lambda has a getter; the other three static fields are read directly.
     */
    public final Function3 getMediaNavigationCardLambda() {
        return mediaNavigationCardLambda;
    }
}
