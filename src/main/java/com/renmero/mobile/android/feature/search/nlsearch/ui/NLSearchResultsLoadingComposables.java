/*
 * Builds the skeleton shown while NL search results load. loadingListContent reads spacing and the
 * title height from resources and SaltTheme, then estimates how many carousel rows and
 * placeholders fill the space. It lays out a lazy list whose items come from addSkeletonItems: one
 * banner skeleton header, followed by rowCount identical carousel skeleton rows. The three static
 * lambdas are built once, each keyed by a fixed number. getLoadingListLambda shares one of them
 * with NLSearchResultsLoadingKt, and previewLoading renders the whole NLSearchResultsLoading
 * screen.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.skeletonloading.BannerAdSkeletonItemKt;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FopCarouselSkeletonItemKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class NLSearchResultsLoadingComposables {
    public static final NLSearchResultsLoadingComposables INSTANCE = new NLSearchResultsLoadingComposables();
    /**
     * Header content; addSkeletonItems passes it for the single item placed before the carousel
     * rows.
     */
    public static Function3 skeletonLambda = androidx.compose.runtime.internal.p.b(14267663, false,
            (Function3) (given0, given1, given2) -> skeletonHeaderContent((e) given0, (r) given1, (Integer) given2));
    /**
     * Wraps loadingListContent; NLSearchResultsLoadingKt.NLSearchResultsLoading obtains it through
     * getLoadingListLambda.
     */
    public static Function3 loadingListLambda = androidx.compose.runtime.internal.p.b(1904306170, false,
            (Function3) (given0, given1, given2) -> loadingListContent((e0) given0, (r) given1, (Integer) given2));
    public static Function2 previewLambda = androidx.compose.runtime.internal.p.b(1783059311, false,
            (Function2) (given0, given1) -> previewLoading((r) given0, (Integer) given1));

    public final Function3 getLoadingListLambda() {
        return loadingListLambda;
    }

    public static Unit loadingListContent(e0 innerPadding, r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(innerPadding) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(1904306170, changed, -1, "com.renmero.mobile.android.feature.search.nlsearch.ui.ComposableSingletons$NLSearchResultsLoadingKt.lambda$1904306170.<anonymous> (NLSearchResultsLoading.kt:27)");
            }
            float verticalItemSpacing = androidx.compose.ui.res.e.b(DimenIds.verticalItemSpacing, composer, 0);
            float carouselHeadingSpacing = androidx.compose.ui.res.e.b(DimenIds.carouselHeadingSpacing, composer, 0);
            float subtitleSpacing = androidx.compose.ui.res.e.b(DimenIds.subtitleSpacing, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            j4 textStyle = saltTheme.getTypography(composer, 6).getTitle();
            // The title text height enters rowHeight, so each estimated row allows for a heading
            // line above its carousel. Just below, skeletonCount divides innerPadding.e() by
            // carouselHeadingSpacing: for example, 100 / 30 rounds up to 4, and the extra one
            // makes 5.
            float textHeight = ((d) composer.p(y4.P())).i0(textStyle.s());
            // one more skeleton than fits the width so the carousel looks cut off at the edge
            int skeletonCount = (int) (float) Math.ceil(innerPadding.e() / carouselHeadingSpacing) + 1;
            // Height of one skeleton row: the title height plus subtitle spacing plus
            // verticalItemSpacing plus the theme's row gap, summed step by step through h.g; for
            // example, 20 + 8 + 16 + 12 gives 56.
            float rowHeight = androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(textHeight + subtitleSpacing)
                    + verticalItemSpacing) + saltTheme.getSpacing(composer, 6).getRowGap());
            // Number of rows needed to cover innerPadding.i(): with 500 and a row height of 56,
            // 500 / 56 is about 8.9, which rounds up to 9. coerceAtLeast keeps at least one row
            // when the division gives 0.
            int rowCount = kotlin.ranges.RangesKt.coerceAtLeast((int) (float) Math.ceil(innerPadding.i() / rowHeight), 1);
            String loadingContentDescription = androidx.compose.ui.res.h.c(ResourceIds.loadingContentDescription, composer, 0);
            androidx.compose.ui.r fillModifier = a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null);
            boolean invalid = composer.W(loadingContentDescription);
            Object semantics = composer.E();
            // The semantics lambda captures the description. It is rebuilt and stored when
            // composer.W(loadingContentDescription) is true or composer.E() returned r.a_5.a();
            // otherwise the stored lambda is reused.
            if (invalid || semantics == r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> setLoadingSemantics(loadingContentDescription, receiver);
                composer.v(semantics);
            }
            androidx.compose.ui.r modifier = a0.a(fillModifier, (Function1) semantics);
            k.f verticalArrangement = k.a.r(verticalItemSpacing);
            float verticalPadding = saltTheme.getSpacing(composer, 6).getVerticalPadding();
            h3 contentPadding = e3.f(saltTheme.getSpacing(composer, 6).getScreenPadding(), verticalPadding);
            // The check covers all five values the items lambda captures. A captured value left
            // out would let a reused lambda keep an old row count, spacing, style or placeholder
            // count.
            boolean invalidContent = composer.c(rowCount) | composer.b(carouselHeadingSpacing) | composer.b(verticalItemSpacing)
                    | composer.W(textStyle) | composer.c(skeletonCount);
            Object content = composer.E();
            if (invalidContent || content == r.a_5.a()) {
                Function1<androidx.compose.foundation.lazy.q0, Unit> function = scope -> addSkeletonItems(rowCount,
                        carouselHeadingSpacing, verticalItemSpacing, textStyle, skeletonCount, scope);
                composer.v(function);
                content = function;
            }
            // Hands the semantics modifier, the theme padding, the item spacing and the items
            // lambda to the lazy list call.
            androidx.compose.foundation.lazy.d.c(modifier, null, contentPadding, false, verticalArrangement, null, null, false, null,
                    (Function1) content, composer, 12582912, 362);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the complete NLSearchResultsLoading screen; previewLambda wraps this function.
     */
    public static Unit previewLoading(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1783059311, changed, -1, "com.renmero.mobile.android.feature.search.nlsearch.ui.ComposableSingletons$NLSearchResultsLoadingKt.lambda$1783059311.<anonymous> (NLSearchResultsLoading.kt:69)");
            }
            NLSearchResultsLoadingKt.NLSearchResultsLoading(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the banner skeleton placed at the top of the loading list.
     */
    public static Unit skeletonHeaderContent(e itemScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(14267663, changed, -1, "com.renmero.mobile.android.feature.search.nlsearch.ui.ComposableSingletons$NLSearchResultsLoadingKt.lambda$14267663.<anonymous> (NLSearchResultsLoading.kt:53)");
            }
            BannerAdSkeletonItemKt.BannerAdSkeletonItem(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies three semantics to the loading list: a value from semantics.k.b, the localized
     * loading description, and the fixed string NLSearchResults_Loading.
     */
    public static final Unit setLoadingSemantics(String loadingContentDescription, j1 receiver) {
        f1.q0(receiver, androidx.compose.ui.semantics.k.b.b());
        f1.g0(receiver, loadingContentDescription);
        f1.B0(receiver, "NLSearchResults_Loading");
        return Unit.INSTANCE;
    }

    /**
     * Emits the list items in order: one header item from skeletonLambda, then rowCount items.
     * Every one of these renders carouselSkeletonContent with the same captured values, so all
     * rows look alike whatever their index.
     */
    public static final Unit addSkeletonItems(int rowCount, float carouselHeadingSpacing, float verticalItemSpacing, j4 textStyle,
            int skeletonCount, androidx.compose.foundation.lazy.q0 scope) {
        androidx.compose.foundation.lazy.q0.e(scope, null, null, skeletonLambda, 3, null);
        // With rowCount 9, this adds nine carousel rows after the header, for ten items in total.
        androidx.compose.foundation.lazy.q0.d(scope, rowCount, null, null,
                androidx.compose.runtime.internal.p.b(-392898664, true,
                        (Function4) (given0, given1, given2, given3) -> carouselSkeletonContent(carouselHeadingSpacing,
                                verticalItemSpacing, textStyle, skeletonCount, (e) given0, (Integer) given1, (r) given2,
                                (Integer) given3)), 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the measured spacings, the title style and the placeholder count to
     * FopCarouselSkeletonItem to draw one carousel row.
     */
    public static final Unit carouselSkeletonContent(float carouselHeadingSpacing, float verticalItemSpacing, j4 textStyle,
            int skeletonCount, e itemScope, int index, r composer, int changed) {
        if (composer.r((changed & 0x81) != 128, changed & 1)) {
            if (t.j()) {
                t.m(-392898664, changed, -1, "com.renmero.mobile.android.feature.search.nlsearch.ui.ComposableSingletons$NLSearchResultsLoadingKt.lambda$1904306170.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NLSearchResultsLoading.kt:56)");
            }
            FopCarouselSkeletonItemKt.FopCarouselSkeletonItem(carouselHeadingSpacing, verticalItemSpacing, textStyle, skeletonCount, composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
