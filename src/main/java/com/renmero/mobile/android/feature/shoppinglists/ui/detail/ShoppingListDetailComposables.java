/*
 * Builds the reusable composable lambdas for the shopping list detail screen. Three spacer or
 * divider bodies take an e argument, and a loading skeleton lays out a header placeholder plus a
 * number of product skeleton rows that depends on its e0 argument. Three whole-screen lambdas
 * render the loading, error and preview success states. Each lambda is created once in a static
 * field and forwards to a static content method. Every content method passes a test on its changed
 * flags to composer.r, runs its body only when that returns true, and otherwise calls only
 * composer.N(); t.m and t.l wrap the body only when t.j() is true.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.product.ui.EmptyProductListener;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FOPSkeletonItemKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The lambdas live in static fields; INSTANCE and the four getters at the end expose the
 * item-level ones through an instance.
 */
public final class ShoppingListDetailComposables {
    public static final ShoppingListDetailComposables INSTANCE = new ShoppingListDetailComposables();

    /**
     * Each field is built once at class load by passing an int key, false and a lambda to p.b; the
     * lambda only casts its arguments and forwards to its content method. The key equals the first
     * argument of t.m in that method (-361678767 in topSpacerContent here), so changing one means
     * changing both.
     */
    public static Function3 topSpacer = p.b(-361678767, false,
            (Function3) (item, composer, changed) -> topSpacerContent((e) item, (androidx.compose.runtime.r) composer, (Integer) changed));

    public static Function3 divider = p.b(-450623453, false,
            (Function3) (item, composer, changed) -> dividerContent((e) item, (androidx.compose.runtime.r) composer, (Integer) changed));

    public static Function3 sectionSpacer = p.b(873974664, false,
            (Function3) (item, composer, changed) -> sectionSpacerContent((e) item, (androidx.compose.runtime.r) composer, (Integer) changed));

    /**
     * Unlike the three item lambdas, this one casts its first argument to e0, and
     * loadingSkeletonContent divides that argument's i() by the item height.
     */
    public static Function3 loadingSkeleton = p.b(-94706250, false,
            (Function3) (scope, composer, changed) -> loadingSkeletonContent((e0) scope, (androidx.compose.runtime.r) composer, (Integer) changed));

    /**
     * The two-argument lambdas take no scope and forward only the composer and the flags.
     */
    public static Function2 loadingScreen = p.b(-1486058620, false,
            (Function2) (composer, changed) -> loadingScreenContent((androidx.compose.runtime.r) composer, (Integer) changed));

    public static Function2 errorScreen = p.b(-1041521160, false,
            (Function2) (composer, changed) -> errorScreenContent((androidx.compose.runtime.r) composer, (Integer) changed));

    public static Function2 successPreview = p.b(-323219875, false,
            (Function2) (composer, changed) -> successPreviewContent((androidx.compose.runtime.r) composer, (Integer) changed));

    public static Unit topSpacerContent(e item, androidx.compose.runtime.r composer, int changed) {
        // Bits 0x11 of changed decide the first argument of composer.r: it is false only when they
        // equal exactly 16. For example, changed 16 masks to 16 and gives false, while changed 17
        // masks to 17 and gives true.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-361678767, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailScreenKt.lambda$-361678767.<anonymous> (ShoppingListDetailScreen.kt:231)");
            }
            // The value passed to a4.i is topSpacing from SaltTheme.getSpacing;
            // sectionSpacerContent has the same shape but uses contentPadding.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getTopSpacing()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit errorScreenContent(androidx.compose.runtime.r composer, int changed) {
        // The two-argument bodies mask changed with 3 and compare with 2 instead of using 0x11 and
        // 16. So changed 2 gives false and only composer.N() runs, while changed 3 gives true.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1041521160, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailScreenKt.lambda$-1041521160.<anonymous> (ShoppingListDetailScreen.kt:349)");
            }
            ShoppingListDetailScreenKt.ErrorScreen(null, composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit successPreviewContent(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-323219875, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailScreenKt.lambda$-323219875.<anonymous> (ShoppingListDetailScreen.kt:355)");
            }
            // SuccessContent is rendered with the fixed previewState and callbacks whose bodies
            // only return Unit.INSTANCE.
            ShoppingListDetailsViewState.DetailsState.SuccessfulResult previewState = ShoppingListDetailScreenKt.previewState();
            Object cachedFirst = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            // Each of the four callbacks is built only when the value read by composer.E() equals
            // composerCompanion.a(); the new lambda is then passed to composer.v, and otherwise
            // the value read is used as is. The lambdas capture nothing, so no changed-value check
            // is paired with these reads, and the four reads run in a fixed sequence.
            if (cachedFirst == composerCompanion.a()) {
                cachedFirst = (Function0) () -> noOpFirstCallback();
                composer.v(cachedFirst);
            }
            Function0 firstCallback = (Function0) cachedFirst;
            Object cachedSecond = composer.E();
            if (cachedSecond == composerCompanion.a()) {
                cachedSecond = (Function0) () -> noOpSecondCallback();
                composer.v(cachedSecond);
            }
            Function0 secondCallback = (Function0) cachedSecond;
            Object cachedThird = composer.E();
            if (cachedThird == composerCompanion.a()) {
                cachedThird = (Function0) () -> noOpThirdCallback();
                composer.v(cachedThird);
            }
            Function0 thirdCallback = (Function0) cachedThird;
            // The product listener is the shared EmptyProductListener.instance, not a cached
            // lambda.
            EmptyProductListener emptyProductListener = EmptyProductListener.instance;
            Object cachedFourth = composer.E();
            if (cachedFourth == composerCompanion.a()) {
                cachedFourth = (Function0) () -> noOpFourthCallback();
                composer.v(cachedFourth);
            }
            // Arguments are positional: the three cached callbacks, then the listener, then the
            // fourth callback. The last int combines SuccessfulResult.STABILITY_FLAGS shifted left
            // by 3 with a fixed constant.
            ShoppingListDetailScreenKt.SuccessContent(null, previewState, firstCallback, secondCallback, thirdCallback, emptyProductListener, (Function0) cachedFourth, composer, ShoppingListDetailsViewState.DetailsState.SuccessfulResult.STABILITY_FLAGS << 3 | 0x1b6d86);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingScreenContent(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1486058620, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailScreenKt.lambda$-1486058620.<anonymous> (ShoppingListDetailScreen.kt:343)");
            }
            ShoppingListDetailScreenKt.LoadingScreen(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit dividerContent(e item, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-450623453, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailScreenKt.lambda$-450623453.<anonymous> (ShoppingListDetailScreen.kt:248)");
            }
            // The modifier gets itemSpacing as the second spacing argument of e3.q, with 0.0f in
            // the other slots, and v6.a adds the string "shopping_list_detail_salt_divider".
            // RenderSaltDivider receives null for its second parameter.
            SaltDividerKt.RenderSaltDivider(v6.a(e3.q(androidx.compose.ui.r.M0, 0.0f, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing(), 0.0f, 0.0f, 13, null), "shopping_list_detail_salt_divider"), null, composer, 0, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit sectionSpacerContent(e item, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(873974664, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailScreenKt.lambda$873974664.<anonymous> (ShoppingListDetailScreen.kt:264)");
            }
            // Same shape as topSpacerContent, but the size is contentPadding.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getContentPadding()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingSkeletonContent(e0 ShoppingListDetailScaffold, androidx.compose.runtime.r composer, int changed) {
        // The scope is compared through composer.W only when bits 6 of changed are clear; 4 is
        // ORed in when W returns true and 2 otherwise. Changed 0 thus becomes 4 or 2, both masking
        // to something other than 18, so the body runs. Changed 18 already has bit 2 set, skips
        // the check and masks to 18, so composer.r gets false.
        if ((changed & 6) == 0) {
            changed |= composer.W(ShoppingListDetailScaffold) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-94706250, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailScreenKt.lambda$-94706250.<anonymous> (ShoppingListDetailScreen.kt:289)");
            }
            // Number of skeleton rows needed to fill the available height
            float itemHeight = androidx.compose.ui.res.e.b(DimenIds.skeleton_item_height, composer, 0);
            // With i() at 500 and itemHeight at 120, 500/120 is about 4.17 and Math.ceil gives 5.
            // The double is narrowed to float and then to int.
            int skeletonCount = (int) (float) Math.ceil(ShoppingListDetailScaffold.i() / itemHeight);
            // Although it is named errorMessage, the text comes from ResourceIds.loading_message
            // and is the value applyErrorSemantics receives.
            String errorMessage = androidx.compose.ui.res.h.c(ResourceIds.loading_message, composer, 0);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidthModifier = a4.f(modifierCompanion, 0.0f, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The column fills the width through a4.f and gets contentPadding as the first spacing
            // argument of e3.o.
            androidx.compose.ui.r paddedModifier = e3.o(fillWidthModifier, saltTheme.getSpacing(composer, 6).getContentPadding(), 0.0f, 2, null);
            // The semantics lambda captures errorMessage, so it is rebuilt and stored with
            // composer.v whenever messageChanged is true or composer.E() returns the companion's
            // a() value. Otherwise the stored lambda is reused.
            boolean messageChanged = composer.W(errorMessage);
            Object semanticsBlock = composer.E();
            if (messageChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1) semantics -> applyErrorSemantics(errorMessage, (j1) semantics);
                composer.v(semanticsBlock);
            }
            androidx.compose.ui.r semanticsModifier = a0.a(paddedModifier, (Function1) semanticsBlock);
            // The measure policy is built from the theme's itemSpacing passed to k.a.r and from
            // c.a_5.k(), and is written through the updater below.
            z0 measurePolicy = g0.a(k.a.r(saltTheme.getSpacing(composer, 6).getItemSpacing()), androidx.compose.ui.c.a_5.k(), composer, 0);
            // The hash code, local map, materialized modifier and measure policy are all computed
            // before composer.J(). The updater then writes each of them, and the children are
            // called only after those writes and before composer.x().
            int hashCode = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, semanticsModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // composer.f() chooses between composer.M, given the factory from nodeCompanion.k(),
            // and composer.u().
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // The header placeholder is called first, with contentPadding as the second spacing
            // argument of e3.q.
            ShoppingListDetailHeaderSkeletonKt.HeaderSkeleton(e3.q(modifierCompanion, 0.0f, saltTheme.getSpacing(composer, 6).getContentPadding(), 0.0f, 0.0f, 13, null), composer, 0, 0);
            // The loop of variable length sits between composer.X and composer.R, so those two
            // calls stay paired around it.
            composer.X(367244768);
            // One row fewer than skeletonCount is drawn, but never fewer than one. A count of 5
            // gives 4 rows, while 1 or 0 (for example when i() is 0) still gives 1.
            int repeatCount = kotlin.ranges.RangesKt.coerceAtLeast(skeletonCount - 1, 1);
            for (int index = 0; index < repeatCount; index++) {
                // Every row fills the width through a4.h and gets the same fixed arguments, so the
                // rows are identical.
                FOPSkeletonItemKt.fopSkeletonItem(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), composer, 6, 0);
            }
            composer.R();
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
     * These are the bodies of the four preview callbacks; each only returns Unit.INSTANCE.
     */
    public static final Unit noOpFirstCallback() {
        return Unit.INSTANCE;
    }

    public static final Unit noOpSecondCallback() {
        return Unit.INSTANCE;
    }

    public static final Unit noOpThirdCallback() {
        return Unit.INSTANCE;
    }

    public static final Unit noOpFourthCallback() {
        return Unit.INSTANCE;
    }

    // Exposes the message to accessibility services as a live region
    public static final Unit applyErrorSemantics(String errorMessage, j1 semantics) {
        // Runs from the cached block in loadingSkeletonContent: f1.q0 receives k.b.b() and f1.g0
        // receives the message, both on the same j1 receiver.
        androidx.compose.ui.semantics.f1.q0(semantics, androidx.compose.ui.semantics.k.b.b());
        androidx.compose.ui.semantics.f1.g0(semantics, errorMessage);
        return Unit.INSTANCE;
    }

    /**
     * Instance getters return the shared static lambdas, so every caller gets the same objects.
     */
    public final Function3 getTopSpacer() {
        return topSpacer;
    }

    public final Function3 getDivider() {
        return divider;
    }

    public final Function3 getLoadingSkeleton() {
        return loadingSkeleton;
    }

    public final Function3 getSectionSpacer() {
        return sectionSpacer;
    }
}
