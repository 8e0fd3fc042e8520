/*
 * Holds the recipes home loading skeleton as five shared static lambdas. Each is created once
 * through androidx.compose.runtime.internal.p.b with its own key and backed by a static method of
 * matching shape. loadingContent stacks a button skeleton, a column of two recipe group skeletons
 * sized by a computed cards-per-row, a d4.a element of group spacing, and the browse collections
 * card skeleton. browseCollectionsCardShimmer hands browseCollectionsCardContent, an icon skeleton
 * beside two text-line skeletons, to SaltShimmerContent. Each body pairs every composer.J with a
 * later composer.x, innermost first.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ui.skeletonloading.ButtonSkeletonItemKt;
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardViewKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class RecipesHomePageLoadingScreenComposableSingletons {
    /**
     * This instance exists for the three instance getters at the end of the class; the lambdas and
     * their backing methods are all static.
     */
    public static final RecipesHomePageLoadingScreenComposableSingletons INSTANCE =
            new RecipesHomePageLoadingScreenComposableSingletons();
    /**
     * Five-argument content lambda. It casts modifier, a maxWidth of type
     * androidx.compose.ui.unit.h, a ScaffoldInnerPadding, the composer and the changed bits, then
     * forwards them to loadingContent.
     */
    public static Function5 loadingContentLambda = androidx.compose.runtime.internal.p.b(-549674201, false,
            (Function5) (modifier, maxWidth, layoutInfo, composer, changed) -> loadingContent((androidx.compose.ui.r) modifier,
            (androidx.compose.ui.unit.h) maxWidth, (com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding) layoutInfo,
            (androidx.compose.runtime.r) composer, (Integer) changed));
    public static Function2 sectionHeaderSkeletonLambda = androidx.compose.runtime.internal.p.b(1447410180, false,
            (Function2) (composer, changed) -> sectionHeaderSkeleton((androidx.compose.runtime.r) composer, (Integer) changed));
    /**
     * browseCollectionsCardShimmer reads this field each time it runs and passes it to
     * SaltShimmerContent as the content argument.
     */
    public static Function2 browseCollectionsCardContentLambda = androidx.compose.runtime.internal.p.b(-544931478, false,
            (Function2) (composer, changed) -> browseCollectionsCardContent((androidx.compose.runtime.r) composer, (Integer) changed));
    public static Function3 browseCollectionsCardShimmerLambda = androidx.compose.runtime.internal.p.b(-949705650, false,
            (Function3) (columnScope, composer, changed) -> browseCollectionsCardShimmer((androidx.compose.foundation.layout.y) columnScope,
            (androidx.compose.runtime.r) composer, (Integer) changed));
    /**
     * Calls RecipesHomePageLoadingScreen with a null first argument; no getter exposes this
     * lambda.
     */
    public static Function2 loadingScreenLambda = androidx.compose.runtime.internal.p.b(-1343851765, false,
            (Function2) (composer, changed) -> loadingScreen((androidx.compose.runtime.r) composer, (Integer) changed));

    /**
     * Uses the same guard as the other two-parameter bodies: when composer.r rejects the pair
     * taken from changed, only composer.N runs and the screen call is skipped.
     */
    public static Unit loadingScreen(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1343851765, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.home.ComposableSingletons$RecipesHomePageLoadingScreenKt.lambda$-1343851765.<anonymous> (RecipesHomePageLoadingScreen.kt:105)");
            }
            RecipesHomePageLoadingScreenKt.RecipesHomePageLoadingScreen(null, composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit browseCollectionsCardShimmer(androidx.compose.foundation.layout.y columnScope,
            androidx.compose.runtime.r composer, int changed) {
        // This lambda has an extra column-scope parameter. Its skip test therefore masks 0x11 and
        // compares with 16, instead of the 3 and 2 used by the two-parameter bodies.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-949705650, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.home.ComposableSingletons$RecipesHomePageLoadingScreenKt.lambda$-949705650.<anonymous> (RecipesHomePageLoadingScreen.kt:78)");
            }
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, browseCollectionsCardContentLambda, composer, 24576, 15);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a row holding an icon skeleton and a column of two text-line skeletons. The column's
     * modifier comes from w3.c with the row scope and 1.0F.
     */
    public static Unit browseCollectionsCardContent(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-544931478, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.home.ComposableSingletons$RecipesHomePageLoadingScreenKt.lambda$-544931478.<anonymous> (RecipesHomePageLoadingScreen.kt:79)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r rowModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            c.a alignment = c.a;
            c.c_2 verticalAlignment = alignment.i();
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Row children are separated by the theme's card spacing and share the vertical
            // alignment chosen above. The SaltTheme spacing object is fetched again at each use.
            z0 rowPolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getCardSpacing()), verticalAlignment, composer, 48);
            // Every container in this class is set up the same way. It computes a policy, a key
            // hash, the current locals and the modifier for this composer, then calls composer.J.
            // It passes the factory to composer.M when composer.f() is true and calls composer.u()
            // otherwise. Finally it writes policy, locals, key hash and modifier through b6 in a
            // fixed order.
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 rowLocals = composer.t();
            androidx.compose.ui.r materializedRowModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowKeyHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, materializedRowModifier, node.n());
            x3 rowScope = x3.a;
            SaltIconSkeleton.SaltIconSkeletonContent(null, null, composer, 0, 3);
            androidx.compose.ui.r textModifier = w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
            // The text column separates its two lines by the theme's text line spacing and aligns
            // them with alignment.k(), while the enclosing row uses card spacing.
            z0 textPolicy = g0.a(arrangement.r(theme.getSpacing(composer, 6).getTextLineSpacing()), alignment.k(), composer, 0);
            int textKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 textLocals = composer.t();
            androidx.compose.ui.r materializedTextModifier = androidx.compose.ui.m.h(composer, textModifier);
            Function0 textFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(textFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r textUpdater = b6.c(composer);
            b6.g(textUpdater, textPolicy, node.m());
            b6.g(textUpdater, textLocals, node.o());
            b6.g(textUpdater, textKeyHash, node.l());
            b6.f(textUpdater, node.j());
            b6.g(textUpdater, materializedTextModifier, node.n());
            k0 columnScope = k0.a;
            // The title line gets a4.g with 0.5F and the card title style. The body line below
            // uses a4.h and the card body style, so the two lines differ in both width argument
            // and typography.
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(modifierCompanion, 0.5F),
                    theme.getTypography(composer, 6).getCardTitle(), composer, 6, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.h(modifierCompanion, 0.0F, 1, null),
                    theme.getTypography(composer, 6).getCardBody(), composer, 6, 0);
            // These two closes pair with the text column's composer.J and then with the row's, in
            // that order.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a column of two line skeletons separated by section spacing: the section title style
     * with a4.g at 0.6F, then the section subtitle style with a4.h. A single composer.x closes the
     * column.
     */
    public static Unit sectionHeaderSkeleton(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1447410180, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.home.ComposableSingletons$RecipesHomePageLoadingScreenKt.lambda$1447410180.<anonymous> (RecipesHomePageLoadingScreen.kt:59)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            k.f columnArrangement = arrangement.r(theme.getSpacing(composer, 6).getSectionSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 columnPolicy = g0.a(columnArrangement, c.a.k(), composer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnKeyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, materializedModifier, node.n());
            k0 columnScope = k0.a;
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(modifierCompanion, 0.6F),
                    theme.getTypography(composer, 6).getSectionTitle(), composer, 6, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.h(modifierCompanion, 0.0F, 1, null),
                    theme.getTypography(composer, 6).getSectionSubtitle(), composer, 6, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingContent(androidx.compose.ui.r modifier, androidx.compose.ui.unit.h maxWidth,
            com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding layoutInfo, androidx.compose.runtime.r composer, int changed) {
        // Dirty bits are filled in only for modifier and maxWidth. Each gets a value from
        // composer.W or composer.b when the caller left its slot clear: 4 or 2 for modifier, 32 or
        // 16 for maxWidth. The padding argument gets no bits.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.b(maxWidth.l()) ? 32 : 16;
        }
        // The test masks 0x413 and offers skipping only when the result equals 0x412, which is
        // 1042 in decimal.
        if (composer.r((dirty & 0x413) != 1042, dirty & 1)) {
            if (t.j()) {
                t.m(-549674201, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.home.ComposableSingletons$RecipesHomePageLoadingScreenKt.lambda$-549674201.<anonymous> (RecipesHomePageLoadingScreen.kt:33)");
            }
            float cardWidth = RecipeCardViewKt.cardWidthFor(maxWidth.l());
            SaltTheme theme = SaltTheme.INSTANCE;
            // cardsPerRow adds one spacing to maxWidth, divides by card width plus one spacing,
            // and truncates. Because n cards with n-1 gaps fit when n times (card plus spacing) is
            // at most the width plus one spacing, sums of 368 and 168 give 2.19, so 2 cards. A
            // quotient below 1 becomes 1.
            float cardSpacing = theme.getSpacing(composer, 6).getCardSpacing();
            // Number of cards that fit in one row, at least one
            int cardsPerRow = kotlin.ranges.RangesKt.coerceAtLeast((int) (androidx.compose.ui.unit.h.g(maxWidth.l() + cardSpacing)
                    / androidx.compose.ui.unit.h.g(cardWidth + cardSpacing)), 1);
            // The outer modifier is the caller's modifier passed through
            // androidx.compose.ui.draw.j.b, then given to e3.o with the section spacing as its
            // second argument.
            androidx.compose.ui.r paddedModifier = e3.o(androidx.compose.ui.draw.j.b(modifier), 0.0F,
                    theme.getSpacing(composer, 6).getSectionSpacing(), 1, null);
            k arrangement = k.a;
            k.f sectionArrangement = arrangement.r(theme.getSpacing(composer, 6).getSectionSpacing());
            c.a alignment = c.a;
            // The outer column separates its four children by section spacing: the button
            // skeleton, the group column, the d4.a element and the browse card skeleton.
            z0 outerPolicy = g0.a(sectionArrangement, alignment.k(), composer, 0);
            int outerKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 outerLocals = composer.t();
            androidx.compose.ui.r materializedOuterModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 outerFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(outerFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r outerUpdater = b6.c(composer);
            b6.g(outerUpdater, outerPolicy, node.m());
            b6.g(outerUpdater, outerLocals, node.o());
            b6.g(outerUpdater, outerKeyHash, node.l());
            b6.f(outerUpdater, node.j());
            b6.g(outerUpdater, materializedOuterModifier, node.n());
            k0 outerScope = k0.a;
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            ButtonSkeletonItemKt.ButtonSkeletonItem(a4.h(modifierCompanion, 0.0F, 1, null), composer, 6, 0);
            // The inner column uses group spacing between the recipe group skeletons placed in it.
            z0 groupsPolicy = g0.a(arrangement.r(theme.getSpacing(composer, 6).getGroupSpacing()), alignment.k(), composer, 0);
            int groupsKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 groupsLocals = composer.t();
            androidx.compose.ui.r materializedGroupsModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 groupsFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(groupsFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r groupsUpdater = b6.c(composer);
            b6.g(groupsUpdater, groupsPolicy, node.m());
            b6.g(groupsUpdater, groupsLocals, node.o());
            b6.g(groupsUpdater, groupsKeyHash, node.l());
            b6.f(groupsUpdater, node.j());
            b6.g(groupsUpdater, materializedGroupsModifier, node.n());
            // The fixed loop of two group skeletons sits between composer.X, with its own key, and
            // composer.R. Each pass receives the same cardsPerRow.
            composer.X(2142272765);
            for (int group = 0; group < 2; group++) {
                RecipesHomePageLoadingScreenKt.accessRecipeGroupSkeleton(cardsPerRow, composer, 0);
            }
            composer.R();
            // Closes the group column before the d4.a element and the browse card skeleton are
            // added to the outer column; the composer.x after them closes the outer column.
            composer.x();
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getGroupSpacing()), composer, 0);
            RecipesHomePageLoadingScreenKt.accessBrowseCollectionsCardSkeleton(composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Three getters expose loadingContentLambda, browseCollectionsCardShimmerLambda and
     * sectionHeaderSkeletonLambda. The other two lambdas are reached through their public static
     * fields.
     */
    public final Function5 getLoadingContentLambda() {
        return loadingContentLambda;
    }

    public final Function3 getBrowseCollectionsCardShimmerLambda() {
        return browseCollectionsCardShimmerLambda;
    }

    public final Function2 getSectionHeaderSkeletonLambda() {
        return sectionHeaderSkeletonLambda;
    }
}
