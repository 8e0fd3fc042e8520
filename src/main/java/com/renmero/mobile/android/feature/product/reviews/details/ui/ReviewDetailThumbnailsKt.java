/*
 * Shows one thumbnail per review image in a row built from the caller's modifier, with the theme's
 * item spacing between neighbours, and marks the entry at selectedIndex. The list is walked once,
 * in order. Each position gets a 1-based content description, a bordered or plain modifier chosen
 * by selection, a click lambda that reports its own index through onThumbnailClick, a semantics
 * lambda that carries the selection flag, and a tag from ReviewDetailTestTags. As before, $dirty
 * is built first, the row is skipped or emitted, and a restart lambda replays the arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.p3;
import androidx.compose.foundation.q;
import androidx.compose.foundation.y;
import androidx.compose.foundation.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.n;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.product.reviews.ui.images.ReviewImageThumbnailKt;
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewImage;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ReviewDetailThumbnailsKt {
    /**
     * Calls ReviewDetailThumbnails again with the captured list, index, callback, modifier and
     * $default, with 1 ORed into the original $changed.
     */
    public static Unit ReviewDetailThumbnails$lambda$6(List<ReviewImage> images, int selectedIndex, Function1 onThumbnailClick, androidx.compose.ui.r modifier, int $changed, int $default, androidx.compose.runtime.r composer, int changed) {
        ReviewDetailThumbnails(images, selectedIndex, onThumbnailClick, modifier, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void ReviewDetailThumbnails(final List<ReviewImage> images, final int selectedIndex, final Function1 onThumbnailClick, androidx.compose.ui.r modifier, androidx.compose.runtime.r parentComposer, final int $changed, final int $default) {
        androidx.compose.ui.r modifier2;
        int $dirty;
        androidx.compose.ui.r modifier3 = modifier;
        androidx.compose.runtime.r $composer = parentComposer.h(1921484929);
        // Record which parameters changed since the last composition
        int $dirty2 = $changed;
        // Masks 6, 48 and 384 are the slots of images, selectedIndex and onThumbnailClick. An
        // empty slot gets 4, 32 or 256 when the check is true, and 2, 16 or 128 otherwise. For
        // images, bit 8 of $changed picks which check runs.
        if (($changed & 6) == 0) {
            $dirty2 |= (($changed & 8) == 0 ? $composer.W(images) : $composer.G(images)) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty2 |= $composer.c(selectedIndex) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer.G(onThumbnailClick) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            modifier2 = modifier3;
            $dirty = $dirty2 | 3072;
        } else {
            modifier2 = modifier3;
            $dirty = (3072 & $changed) == 0 ? $dirty2 | ($composer.W(modifier2) ? 2048 : 1024) : $dirty2;
        }
        // This is the same 1171/1170 test as in the navigation buttons: r gets false only when
        // every slot reads its low code and bit 1 is clear.
        if (!$composer.r(($dirty & 1171) != 1170, $dirty & 1)) {
            $composer.N();
            modifier3 = modifier2;
        } else {
            if (($default & 8) != 0) {
                modifier3 = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1921484929, $dirty, -1, "com.renmero.mobile.android.feature.product.reviews.details.ui.ReviewDetailThumbnails (ReviewDetailThumbnails.kt:34)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.foundation.shape.CornerBasedShape shape = saltTheme.getShapes($composer, 6).getImage();
            androidx.compose.foundation.layout.k.f arrangement = androidx.compose.foundation.layout.k.a.e();
            androidx.compose.ui.r scrollModifier = p3.c(modifier3, p3.d(0, $composer, 0, 1), false, null, false, 14, null);
            z0 measurePolicy = t3.b(arrangement, c.a_5.l(), $composer, 6);
            int compositeKeyHash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h($composer, scrollModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = uiNode.k();
            // Emit the scrollable row layout node holding the thumbnails
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(constructor);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, compositeKeyHash, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            x3 rowScope = x3.a_5;
            // The border is built once per pass from 1.0 and the selectedBorder colour, and every
            // selected thumbnail shares it.
            y border = z.a(androidx.compose.ui.unit.h.g(1.0F), saltTheme.getColors($composer, 6).getSelectedBorder());
            $composer.X(1409747389);
            int index = 0;
            // An empty list runs no iterations, so the row is emitted with no children. index
            // counts from 0, while nextIndex is the 1-based position.
            for (Object thumbnail : images) {
                int nextIndex = index + 1;
                // index becomes negative only after an int overflow past Integer.MAX_VALUE, and
                // throwIndexOverflow reports it instead of carrying on with wrong positions.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                ReviewImage reviewImage = (ReviewImage) thumbnail;
                // A selectedIndex outside 0..size-1, such as -1, leaves every thumbnail
                // unselected.
                boolean isSelected = index == selectedIndex;
                // The format arguments are 1-based: the third of five images gets 3 and 5.
                String contentDescription = androidx.compose.ui.res.h.d(ResourceIds.review_detail_thumbnail_description, new Object[]{Integer.valueOf(nextIndex), Integer.valueOf(images.size())}, $composer, 0);
                float thumbnailSize = androidx.compose.ui.unit.h.g(28.0F);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                androidx.compose.ui.r baseModifier = isSelected ? q.g(modifierCompanion, border, shape) : androidx.compose.ui.draw.j.a(modifierCompanion, shape);
                // Remember the click handler for this thumbnail position
                boolean clickChanged = (($dirty & 896) == 256) | $composer.c(index);
                Object onClick = $composer.E();
                if (clickChanged || onClick == androidx.compose.runtime.r.a_5.a()) {
                    // A Java lambda can capture only an effectively final local, so index is
                    // copied before it is captured.
                    int clickedIndex = index;
                    onClick = (Function0) () -> ReviewDetailThumbnails$lambda$3$lambda$2(onThumbnailClick, clickedIndex);
                    $composer.v(onClick);
                }
                androidx.compose.ui.r clickableModifier = g0.o(baseModifier, false, null, null, null, (Function0) onClick, 15, null);
                boolean selectedChanged = $composer.a(isSelected);
                Object semantics = $composer.E();
                // The semantics lambda closes over isSelected alone, so it is rebuilt only when a
                // reports a change for that flag or no stored value exists.
                if (selectedChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                    semantics = (Function1) obj -> ReviewDetailThumbnails$lambda$5$lambda$4(isSelected, (j1) obj);
                    $composer.v(semantics);
                }
                // The tag follows selection: index 0 when selected gives
                // review_detail_screen_thumbnail_selected_0. The value 384 fills the
                // third-argument slot, where the constant 28.0 size is passed.
                ReviewImageThumbnailKt.ReviewImageThumbnail(reviewImage, contentDescription, thumbnailSize, v6.a(a0.d(clickableModifier, false, (Function1) semantics, 1, null), ReviewDetailTestTags.INSTANCE.thumbnailTag(index, isSelected)), $composer, ReviewImage.$stable | 384, 0);
                // Gaps appear only between thumbnails: with three images, positions 0 and 1 get a
                // trailing gap and position 2 does not. Both branches make an X/R pair, each with
                // its own key.
                if (index != kotlin.collections.CollectionsKt.getLastIndex(images)) {
                    $composer.X(-1154765426);
                    d4.a(a4.v(modifierCompanion, SaltTheme.INSTANCE.getSpacing($composer, 6).getItemSpacing()), $composer, 0);
                    $composer.R();
                } else {
                    $composer.X(-1154677975);
                    $composer.R();
                }
                index = nextIndex;
            }
            $composer.R();
            $composer.x();
            if (t.j()) {
                t.l();
            }
        }
        s4 scope = $composer.l();
        if (scope != null) {
            // This holds r.M0 if modifier was defaulted and the body ran, and the caller's value
            // otherwise; $default is replayed as well.
            final androidx.compose.ui.r restartModifier = modifier3;
            // Run this composable again when its scope is recomposed
            scope.a((composer, changed) -> ReviewDetailThumbnails$lambda$6(images, selectedIndex, onThumbnailClick, restartModifier, $changed, $default, composer, changed));
        }
    }

    /**
     * Passes the clicked position to onThumbnailClick; the int is autoboxed to an Integer because
     * Function1.invoke takes an Object.
     */
    public static final Unit ReviewDetailThumbnails$lambda$3$lambda$2(Function1 onThumbnailClick, int index) {
        onThumbnailClick.invoke(index);
        return Unit.INSTANCE;
    }

    /**
     * Applies the selection flag and the n.b.h() value to the given semantics receiver through f1.
     */
    public static final Unit ReviewDetailThumbnails$lambda$5$lambda$4(boolean selected, j1 semantics) {
        f1.v0(semantics, selected);
        f1.u0(semantics, n.b.h());
        return Unit.INSTANCE;
    }
}
