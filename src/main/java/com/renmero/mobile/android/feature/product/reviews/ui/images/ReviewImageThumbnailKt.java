/*
 * Composable that shows one review image loaded from its URL through RemoteImage, sized by size
 * with the theme's medium shape applied on top of the caller's modifier. The caption becomes the
 * content description, with defaultContentDescription used when the caption is null, and one
 * placeholder drawable serves both placeholder and fallback. The dirty mask built from changed
 * decides whether the body runs, and a restart lambda calls back into ReviewImageThumbnail with
 * the captured arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.ui.images;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.k;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewImage;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class ReviewImageThumbnailKt {
    /**
     * Reruns ReviewImageThumbnail with the captured arguments; changed | 1 sets the low bit that
     * the skip test reads through dirty & 1.
     */
    public static Unit reviewImageThumbnailRestart(ReviewImage image, String defaultContentDescription, float size, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        ReviewImageThumbnail(image, defaultContentDescription, size, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static void ReviewImageThumbnail(ReviewImage image, String defaultContentDescription, float size, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        // A null image throws NullPointerException here before any composer work.
        image.getClass();
        androidx.compose.runtime.r composer2 = composer.h(-1100226829);
        if ((changed & 6) == 0) {
            // Bit 8 of changed chooses G instead of W for image; the result sets 4 or 2 in the
            // image slot.
            dirty = (((changed & 8) == 0 ? composer2.W(image) : composer2.G(image)) ? 4 : 2) | changed;
        }
        String fallbackDescription;
        // fallbackDescription is defaultContentDescription in both branches; only the dirty bit
        // recorded differs.
        if ((changed & 48) == 0) {
            fallbackDescription = defaultContentDescription;
            dirty |= composer2.W(defaultContentDescription) ? 32 : 16;
        } else {
            fallbackDescription = defaultContentDescription;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.b(size) ? 256 : 128;
        }
        // Bit 8 of defaults marks the fourth parameter, modifier, as omitted; its slot is then
        // filled with 3072, and r.M0 replaces the value in the body.
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            currentModifier = modifier;
        } else if ((changed & 3072) == 0) {
            currentModifier = modifier;
            dirty |= composer2.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // Skip the body when no parameter has changed.
        if (composer2.r((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1100226829, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.ui.images.ReviewImageThumbnail (ReviewImageThumbnail.kt:23)");
            }
            String url = image.getUrl();
            String caption = image.getCaption();
            // A caption such as "Red shoe" is used as is; a null caption falls back to
            // defaultContentDescription, which may itself be null.
            String contentDescription = caption == null ? fallbackDescription : caption;
            d placeholder = androidx.compose.ui.res.d.c(DrawableIds.review_image_placeholder, composer2, 0);
            k contentScale = k.a_5.a();
            d fallback = androidx.compose.ui.res.d.c(DrawableIds.review_image_placeholder, composer2, 0);
            // size is applied to the caller's modifier first, then the theme's medium shape, so
            // any size set by the caller comes before these.
            r smallPreviewImageModifier = androidx.compose.ui.draw.j.a(a4.q(currentModifier, size), SaltTheme.INSTANCE.getShapes(composer2, 6).getMedium());
            int painterStability = d.g_3;
            // painterStability is placed at shifts 12 and 15 of the mask, one for each painter
            // argument.
            ImageKt.RemoteImage(smallPreviewImageModifier, url, contentDescription, null, placeholder, fallback, null, null, null, null, null, contentScale, 0.0F, null, 0, composer2, painterStability << 12 | painterStability << 15, 48, 30664);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        // The lambda passes the original changed rather than dirty, so a rerun rechecks every
        // parameter.
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            r restartModifier = currentModifier;
            endRestartGroup.a((nextComposer, nextChanged) -> reviewImageThumbnailRestart(image, defaultContentDescription, size, restartModifier, changed, defaults, nextComposer, nextChanged));
        }
    }
}
