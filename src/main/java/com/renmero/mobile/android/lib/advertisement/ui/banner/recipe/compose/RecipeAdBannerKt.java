/*
 * Lays out a recipe advert as a card that uses the theme card shape and background, an optional
 * width limit, onBannerClick in its outer modifier chain, and a string tag built from the banner
 * id. Inside, a box holds a column with the remote recipe image on top and a details column below.
 * The details column shows the title and a row with a clock icon, the formatted cooking time, a
 * weighted element and, when present, the servings count. Each of the four layouts is emitted with
 * the same inline sequence of composer calls, and a restart lambda re-invokes the function with
 * its original arguments.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.recipe.compose;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.shape.f;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.RecipeDurationPresentation;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class RecipeAdBannerKt {
    /**
     * Bit 1 of defaults means modifier was omitted, and r.M0 is used instead. recipeBanner is
     * dereferenced unconditionally for its id, image, title and time, so it must not be null.
     */
    public static final void RecipeAdBanner(r modifier, final RecipeBanner recipeBanner, final Function0<Unit> onBannerClick, final boolean limitWidth, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r startedComposer = composer.h(359603521);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Slot layout in dirty: modifier is 4 or 2 in bits 1-2, recipeBanner is 32 or 16,
            // onBannerClick is 256 or 128, and limitWidth is 2048 or 1024. An omitted modifier
            // takes 6 directly.
            dirty = (startedComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of changed selects which check runs for recipeBanner: W when the bit is
            // clear, G when it is set. Either way the slot receives 32 or 16.
            dirty |= ((changed & 64) == 0 ? startedComposer.W(recipeBanner) : startedComposer.G(recipeBanner)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.G(onBannerClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startedComposer.a(limitWidth) ? 2048 : 1024;
        }
        // 1171 is 1024|128|16|2|1, and the body is skipped only when the masked value equals 1170,
        // meaning every slot holds its low value and bit 0 is clear. For example, dirty
        // 1024|128|32|2 masks to 1154 and runs the body.
        if (startedComposer.r((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(359603521, dirty, -1, "com.renmero.mobile.android.lib.advertisement.ui.banner.recipe.compose.RecipeAdBanner (RecipeAdBanner.kt:45)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The same cardShape object goes to both the background call and draw.j.a, so a change
            // to the theme card shape affects both together.
            androidx.compose.foundation.shape.CornerBasedShape cardShape = saltTheme.getShapes(startedComposer, 6).getCard();
            r cardModifier = androidx.compose.ui.draw.j.a(j.c(modifier, saltTheme.getColors(startedComposer, 6).getCardBackground(), cardShape), cardShape);
            r widthModifier;
            r.a companionModifier;
            // Only limitWidth true adds the a4.j modifier built with 0 dp and resDimen_16; when it
            // is false, widthModifier is plain r.M0.
            if (limitWidth) {
                // The two branches pass different keys to X (1300446257 and 1300653585), and each
                // branch pairs its call with R.
                startedComposer.X(1300446257);
                companionModifier = r.M0;
                widthModifier = a4.j(companionModifier, androidx.compose.ui.unit.h.g(0.0f), e.b(DimenIds.resDimen_16, startedComposer, 0));
                startedComposer.R();
            } else {
                startedComposer.X(1300653585);
                startedComposer.R();
                // companionModifier is r.M0 in both branches and is reused as the starting
                // modifier for the inner column, image, texts and row.
                companionModifier = r.M0;
                widthModifier = companionModifier;
            }
            // The chain runs card background and shape, width limit, a4.h with 0.0f, a4.x with
            // resDimen_1, g0.o with onBannerClick, then v6.a with the tag. The tag is the literal
            // prefix plus getId(); for example, id 42 yields RECIPE_BANNER_TAG_42, so two banners
            // with the same id get the same tag.
            r bannerModifier = v6.a(g0.o(a4.x(a4.h(cardModifier.k1(widthModifier), 0.0f, 1, null), 0.0f, e.b(DimenIds.resDimen_1, startedComposer, 0), 1, null), false, null, null, null, onBannerClick, 15, null), "RECIPE_BANNER_TAG_" + recipeBanner.getId());
            c.a alignment = c.a_5;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)). For
            // example, v = (1L << 32) | 5 gives 1 ^ 5 = 4.
            int currentCompositeKeyHash = Long.hashCode(m.b(startedComposer, 0));
            f0 localMap = startedComposer.t();
            r boxModifier = androidx.compose.ui.m.h(startedComposer, bannerModifier);
            androidx.compose.ui.node.t.a companion = androidx.compose.ui.node.t.P0;
            Function0<androidx.compose.ui.node.t> nodeFactory = companion.k();
            if (startedComposer.k() == null) {
                m.d();
            }
            // This block repeats for each layout: J(), then M(nodeFactory) when f() is true or u()
            // otherwise, then five b6 calls passing the measure policy, local map, key hash,
            // companion.j() and the modifier from androidx.compose.ui.m.h.
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(nodeFactory);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(startedComposer);
            b6.g(boxUpdater, boxMeasurePolicy, companion.m());
            b6.g(boxUpdater, localMap, companion.o());
            b6.g(boxUpdater, currentCompositeKeyHash, companion.l());
            b6.f(boxUpdater, companion.j());
            b6.g(boxUpdater, boxModifier, companion.n());
            z columnScope = z.a;
            k arrangement = k.a;
            // Only the box receives bannerModifier; the outer column starts from plain
            // companionModifier.
            z0 columnMeasurePolicy = androidx.compose.foundation.layout.g0.a(arrangement.k(), alignment.k(), startedComposer, 0);
            int currentCompositeKeyHash2 = Long.hashCode(m.b(startedComposer, 0));
            f0 localMap2 = startedComposer.t();
            r columnModifier = androidx.compose.ui.m.h(startedComposer, companionModifier);
            Function0<androidx.compose.ui.node.t> nodeFactory2 = companion.k();
            if (startedComposer.k() == null) {
                m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(nodeFactory2);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(startedComposer);
            b6.g(columnUpdater, columnMeasurePolicy, companion.m());
            b6.g(columnUpdater, localMap2, companion.o());
            b6.g(columnUpdater, currentCompositeKeyHash2, companion.l());
            b6.f(columnUpdater, companion.j());
            b6.g(columnUpdater, columnModifier, companion.n());
            k0 weightScope = k0.a_5;
            // getImage() is called twice for the URL and the alt text, and neither call is guarded
            // against null.
            String imageUrl = recipeBanner.getImage().getUrl();
            String imageDescription = recipeBanner.getImage().getAltText();
            androidx.compose.ui.layout.k contentScale = androidx.compose.ui.layout.k.a_5.a();
            r imageModifier = e3.m(a4.h(j0.b(weightScope, companionModifier, 1.0f, false, 2, null), 0.0f, 1, null), saltTheme.getSpacing(startedComposer, 6).getImagePadding());
            // Two separate painter objects are built from the same imagePlaceholder colour, one
            // for each of the two painter arguments of RemoteImage.
            androidx.compose.ui.graphics.painter.c placeholder = new androidx.compose.ui.graphics.painter.c(saltTheme.getColors(startedComposer, 6).getImagePlaceholder(), null);
            androidx.compose.ui.graphics.painter.c errorPlaceholder = new androidx.compose.ui.graphics.painter.c(saltTheme.getColors(startedComposer, 6).getImagePlaceholder(), null);
            int painterStable = androidx.compose.ui.graphics.painter.c.l;
            ImageKt.RemoteImage(imageModifier, imageUrl, imageDescription, null, placeholder, errorPlaceholder, null, null, null, null, null, contentScale, 0.0f, null, 0, startedComposer, (painterStable << 12) | (painterStable << 15), 48, 30664);
            r wrapModifier = a4.z(companionModifier, null, false, 3, null);
            // verticalPadding and the other padding argument both read getContentPadding(), so
            // detailsModifier gets equal values for both.
            float verticalPadding = saltTheme.getSpacing(startedComposer, 6).getContentPadding();
            r detailsModifier = e3.n(wrapModifier, saltTheme.getSpacing(startedComposer, 6).getContentPadding(), verticalPadding);
            // Details children are spaced by the theme itemSpacing passed through arrangement.r,
            // and the row below uses the same spacing value.
            z0 detailsMeasurePolicy = androidx.compose.foundation.layout.g0.a(arrangement.r(saltTheme.getSpacing(startedComposer, 6).getItemSpacing()), alignment.k(), startedComposer, 0);
            int currentCompositeKeyHash3 = Long.hashCode(m.b(startedComposer, 0));
            f0 localMap3 = startedComposer.t();
            r detailsMaterialized = androidx.compose.ui.m.h(startedComposer, detailsModifier);
            Function0<androidx.compose.ui.node.t> nodeFactory3 = companion.k();
            if (startedComposer.k() == null) {
                m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(nodeFactory3);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r detailsUpdater = b6.c(startedComposer);
            b6.g(detailsUpdater, detailsMeasurePolicy, companion.m());
            b6.g(detailsUpdater, localMap3, companion.o());
            b6.g(detailsUpdater, currentCompositeKeyHash3, companion.l());
            b6.f(detailsUpdater, companion.j());
            b6.g(detailsUpdater, detailsMaterialized, companion.n());
            String title = recipeBanner.getTitle();
            j4 titleStyle = saltTheme.getTypography(startedComposer, 6).getTitle();
            sd.h(title, companionModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, androidx.compose.ui.text.style.v.a.b(), false, 1, 0, null, titleStyle, startedComposer, 48, 24960, 110588);
            r rowModifier = a4.z(a4.h(companionModifier, 0.0f, 1, null), null, false, 3, null);
            z0 rowMeasurePolicy = t3.b(arrangement.r(saltTheme.getSpacing(startedComposer, 6).getItemSpacing()), alignment.i(), startedComposer, 48);
            int currentCompositeKeyHash4 = Long.hashCode(m.b(startedComposer, 0));
            f0 localMap4 = startedComposer.t();
            r rowMaterialized = androidx.compose.ui.m.h(startedComposer, rowModifier);
            Function0<androidx.compose.ui.node.t> nodeFactory4 = companion.k();
            if (startedComposer.k() == null) {
                m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(nodeFactory4);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(startedComposer);
            b6.g(rowUpdater, rowMeasurePolicy, companion.m());
            b6.g(rowUpdater, localMap4, companion.o());
            b6.g(rowUpdater, currentCompositeKeyHash4, companion.l());
            b6.f(rowUpdater, companion.j());
            b6.g(rowUpdater, rowMaterialized, companion.n());
            androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            androidx.compose.ui.graphics.painter.d clockIcon = androidx.compose.ui.res.d.c(DrawableIds.ic_clock, startedComposer, 0);
            int painterFlags = d.g_3;
            n6.d(clockIcon, null, null, 0L, startedComposer, painterFlags | 48, 12);
            // getTotalTimeMinutes() is turned into display text by
            // RecipeDurationPresentation.formatDuration, so formatting and units are decided
            // there.
            sd.h(RecipeDurationPresentation.INSTANCE.formatDuration(recipeBanner.getTotalTimeMinutes(), startedComposer, 48), companionModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(startedComposer, 6).getCaption(), startedComposer, 48, 0, 131068);
            // d4.a receives rowScope.a(companionModifier, 1.0f, true), a weight of 1.0 with fill
            // true. It sits between the duration text and the servings group, and when servings is
            // null it is the row's last child.
            d4.a(rowScope.a(companionModifier, 1.0f, true), startedComposer, 0);
            final RecipeBanner.Servings servings = recipeBanner.getServings();
            // A null servings adds no children but still goes through X and R with key
            // -1374111024; the non-null branch uses -1374111023.
            if (servings == null) {
                startedComposer.X(-1374111024);
                startedComposer.R();
            } else {
                startedComposer.X(-1374111023);
                n6.d(androidx.compose.ui.res.d.c(DrawableIds.ic_man, startedComposer, 0), null, null, 0L, startedComposer, painterFlags | 48, 12);
                // getNumber() is shown through String.valueOf with no unit text; for example, 4
                // becomes "4".
                sd.h(String.valueOf(servings.getNumber()), companionModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(startedComposer, 6).getCaption(), startedComposer, 48, 0, 131068);
                Unit unit = Unit.INSTANCE;
                startedComposer.R();
            }
            // Four x() calls match the four J() calls above, in reverse order: row, details
            // column, outer column, box.
            startedComposer.x();
            startedComposer.x();
            startedComposer.x();
            startedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        // The restart lambda captures the resolved modifier, so an omitted modifier arrives as
        // r.M0, while defaults still carries bit 1.
        s4 scope = startedComposer.l();
        if (scope != null) {
            final r restartModifier = modifier;
            scope.a(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    return RecipeAdBannerKt.RecipeAdBanner$lambda$2(restartModifier, recipeBanner, onBannerClick, limitWidth, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Unit RecipeAdBanner$lambda$2(r modifier, RecipeBanner recipeBanner, Function0 onBannerClick, boolean limitWidth, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // Bit 0 of changed is set before w3.a, and the int the lambda receives is ignored.
        RecipeAdBanner(modifier, recipeBanner, onBannerClick, limitWidth, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
