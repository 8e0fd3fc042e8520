/*
 * Shows a recipe-collection ad as a media navigation card whose image request is sized to the
 * card's own laid-out size. RecipeCollectionAdBanner keeps two holders, mutableMeasuredWidth and
 * mutableMeasuredHeight, which start at 0. A position callback passes each new layout size through
 * setMeasuredSize, and a later pass reads the holders back with the getters to build the SizeDp
 * given to rememberContentfulImage. The card shows the banner's image, alt text and title and
 * forwards taps to onClick, and restartRecipeCollectionAdBanner re-enters the composable with the
 * original arguments when its restart scope runs.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.recipecollection.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardContent;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardImage;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCard;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardSpacing;
import com.renmero.mobile.android.core.ui.utils.ContentfulImageKt;
import com.renmero.mobile.android.core.ui.utils.SizeDp;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class RecipeCollectionAdBannerKt {
    /**
     * Re-runs RecipeCollectionAdBanner with the same modifier, banner, callback and $default,
     * passing $changed with bit 0 forced on through w3.a; $force is not read.
     */
    public static Unit restartRecipeCollectionAdBanner(r modifier, CollectionBanner collectionBanner, Function0 onClick, int $changed, int $default, androidx.compose.runtime.r $composer, int $force) {
        RecipeCollectionAdBanner(modifier, collectionBanner, onClick, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void RecipeCollectionAdBanner(r modifier, CollectionBanner collectionBanner, Function0 onClick, androidx.compose.runtime.r $composer, int $changed, int $default) {
        // dirty holds one small bit field per parameter: bits 1 to 2 for modifier (6), bits 4 to 5
        // for collectionBanner (48) and bits 7 to 8 for onClick (384). A slot already filled in
        // $changed is kept as passed; otherwise the check below sets it to its first or its second
        // value.
        int dirty = $changed;
        androidx.compose.runtime.r composer = $composer.h(1874084055);
        int modifierDefaulted = $default & 1;
        r resolvedModifier;
        if (modifierDefaulted != 0) {
            // A defaulted modifier gets both of its bits set so it is never checked against the
            // caller's value; the real default, r.M0, is only put in inside the body below.
            dirty = $changed | 6;
            resolvedModifier = modifier;
        } else if (($changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | $changed;
        } else {
            resolvedModifier = modifier;
        }
        if (($changed & 48) == 0) {
            // Bit 64 of $changed picks which of the two checks is used for the banner; either way
            // the slot ends up as 32 or 16.
            dirty |= (($changed & 64) == 0 ? composer.W(collectionBanner) : composer.G(collectionBanner)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= composer.G(onClick) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the second value in all three slots with bit 0 clear. Only when
        // dirty & 147 equals 146 is the first argument false, and then the else branch calls
        // composer.N() instead of building the card.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefaulted != 0) {
                resolvedModifier = r.M0;
            }
            if (t.j()) {
                t.m(1874084055, dirty, -1, "com.renmero.mobile.android.lib.advertisement.ui.banner.recipecollection.compose.RecipeCollectionAdBanner (RecipeCollectionAdBanner.kt:36)");
            }
            d density = (d) composer.p(y4.P());
            Object rememberedWidth = composer.E();
            androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
            // Each holder is created only when the slot returns the companion.a() sentinel, so the
            // measured width and height are kept across later passes; each starts at 0.
            if (rememberedWidth == companion.a()) {
                rememberedWidth = m5.j(h.d(h.g(0.0f)), null, 2, null);
                composer.v(rememberedWidth);
            }
            q2 mutableMeasuredWidth = (q2) rememberedWidth;
            Object rememberedHeight = composer.E();
            if (rememberedHeight == companion.a()) {
                rememberedHeight = m5.j(h.d(h.g(0.0f)), null, 2, null);
                composer.v(rememberedHeight);
            }
            q2 mutableMeasuredHeight = (q2) rememberedHeight;
            boolean changed = composer.W(density);
            Object onPositioned = composer.E();
            // The position callback captures density, so it is rebuilt whenever the density check
            // reports a change, and not only on the first pass.
            if (changed || onPositioned == companion.a()) {
                onPositioned = (Function1) coordinates -> setMeasuredSize(density, mutableMeasuredWidth, mutableMeasuredHeight, (c0) coordinates);
                composer.v(onPositioned);
            }
            // The position callback is attached to the caller's modifier before the two a4 wraps;
            // the outer wrap receives the DimenIds.bannerMaxSize dimension resource as its third
            // argument.
            r cardModifier = a4.x(a4.h(o1.a(resolvedModifier, (Function1) onPositioned), 0.0f, 1, null), 0.0f, e.b(DimenIds.bannerMaxSize, composer, 0), 1, null);
            // The image size is read from the holders during this pass, so before the first
            // position callback the request is built with width and height 0.
            MediaCardContent mediaCardContent = new MediaCardContent(new MediaCardImage(ContentfulImageKt.rememberContentfulImage(collectionBanner.getImage().getUrl(), new SizeDp(getMeasuredWidth(mutableMeasuredWidth), getMeasuredHeight(mutableMeasuredHeight), null), composer, SizeDp.$stable << 3), collectionBanner.getImage().getAltText(), null), collectionBanner.getTitle(), null, true);
            MediaNavigationCardSpacing spacing = new MediaNavigationCardSpacing(0, 0, e3.e(SaltTheme.INSTANCE.getSpacing(composer, 6).getDefaultSpacing()), 3, null);
            // 57344 covers bits 13 to 15. Shifting dirty left by 6 moves onClick's slot (bits 7 to
            // 8) there, so 256 becomes 16384, which matches onClick's fifth place in
            // mediaNavigationCard's arguments.
            int cardChanged = (MediaCardContent.$stable << 3) | (MediaNavigationCardSpacing.$stable << 6) | (57344 & (dirty << 6));
            MediaNavigationCard.mediaNavigationCard(cardModifier, mediaCardContent, spacing, null, onClick, composer, cardChanged, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 endRestartGroup = composer.l();
        if (endRestartGroup != null) {
            // finalModifier may already hold r.M0, but $default is passed on unchanged, so the
            // restarted call resolves the default again.
            r finalModifier = resolvedModifier;
            Function2 scopeUpdate = (composer2, force) -> restartRecipeCollectionAdBanner(finalModifier, collectionBanner, onClick, $changed, $default, (androidx.compose.runtime.r) composer2, (Integer) force);
            endRestartGroup.a(scopeUpdate);
        }
    }

    /**
     * The getters unwrap the stored h value with l(), and the setters wrap a float with h.d; the
     * composable reads the holders through these getters and writes them through setMeasuredSize.
     */
    public static final float getMeasuredWidth(q2 mutableMeasuredWidth) {
        return ((h) mutableMeasuredWidth.getValue()).l();
    }

    public static final void setMeasuredWidth(q2 mutableMeasuredWidth, float value) {
        mutableMeasuredWidth.setValue(h.d(value));
    }

    public static final float getMeasuredHeight(q2 mutableMeasuredHeight) {
        return ((h) mutableMeasuredHeight.getValue()).l();
    }

    public static final void setMeasuredHeight(q2 mutableMeasuredHeight, float value) {
        mutableMeasuredHeight.setValue(h.d(value));
    }

    /**
     * Example: a packed value with 1080 in the high half and 600 in the low half yields width 1080
     * and height 600, each passed through density.O1 before it is stored. The Unit return lets
     * this body serve as the Function1 built in RecipeCollectionAdBanner.
     */
    public static final Unit setMeasuredSize(d density, q2 mutableMeasuredWidth, q2 mutableMeasuredHeight, c0 coordinates) {
        // The size is packed with the width in the high 32 bits and the height in the low 32 bits.
        setMeasuredWidth(mutableMeasuredWidth, density.O1((int) (coordinates.b() >> 32)));
        setMeasuredHeight(mutableMeasuredHeight, density.O1((int) (coordinates.b() & 0xffffffffL)));
        return Unit.INSTANCE;
    }
}
