/*
 * Holds the composable lambdas for the shopping-list detail header skeleton. Each lambda is built
 * once into a static field by p.b under a fixed key. skeletonPreviewContent wraps
 * headerSkeletonPreview in SaltShimmerContent. headerSkeletonContent lays out a column holding a
 * title row, a second row, a divider, a third row and a button skeleton.
 * loadingIndicatorPreviewContent calls ShoppingListDetailHeaderSkeleton with its defaults. Every
 * content method decides from its changed bits whether to run the body or take the else branch
 * with composer.N().
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShoppingListDetailHeaderSkeletonComposables {
    /**
     * Shared instance; getSkeletonPreview reads the static field, so every caller receives the
     * same lambda object.
     */
    public static final ShoppingListDetailHeaderSkeletonComposables INSTANCE = new ShoppingListDetailHeaderSkeletonComposables();
    /**
     * The three p.b keys differ from one another, and each matches the key passed to t.m inside
     * its own body.
     */
    public static Function3 skeletonPreview = p.b(-1720928184, false, (Function3) (scope, composer, changed) -> {
        return ShoppingListDetailHeaderSkeletonComposables.skeletonPreviewContent((y) scope, (androidx.compose.runtime.r) composer, (Integer) changed);
    });
    /**
     * skeletonPreview is initialized before this field, but its body reads headerSkeletonPreview
     * only when it runs, by which time static initialization has set it.
     */
    public static Function2 headerSkeletonPreview = p.b(2120178604, false, (Function2) (composer, changed) -> ShoppingListDetailHeaderSkeletonComposables.headerSkeletonContent((androidx.compose.runtime.r) composer, (Integer) changed));
    public static Function2 loadingIndicatorPreview = p.b(-1646878695, false, (Function2) (composer, changed) -> ShoppingListDetailHeaderSkeletonComposables.loadingIndicatorPreviewContent((androidx.compose.runtime.r) composer, (Integer) changed));

    public final Function3 getSkeletonPreview() {
        return skeletonPreview;
    }

    /**
     * The test (changed & 3) != 2 decides whether the body runs; for example changed 2 gives
     * false, while changed 0 or 3 gives true.
     */
    public static Unit headerSkeletonContent(androidx.compose.runtime.r composer, int changed) {
        if ((composer.r((changed & 3) != 2, changed & 1)) == true) {
            if (t.j()) {
                t.m(2120178604, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailHeaderSkeletonKt.lambda$2120178604.<anonymous> (ShoppingListDetailHeaderSkeleton.kt:22)");
            }
            // M0 is the starting value for every child's modifier chain below, so no child
            // inherits another's settings.
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            final int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            final androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifier);
            final androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            final Function0 constructor = nodeFactory.k();
            // The column node follows the same fixed sequence as every row below: J, then M or u,
            // then the b6 writes, children, and finally a closing x.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f() == true) {
                composer.M(constructor);
            }
            else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, nodeFactory.m());
            b6.g(columnUpdater, localMap, nodeFactory.o());
            b6.g(columnUpdater, compositeKeyHash, nodeFactory.l());
            b6.f(columnUpdater, nodeFactory.j());
            b6.g(columnUpdater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;

            // Title row
            final androidx.compose.ui.r firstRowModifier = a4.h(modifier, 0.0f, 1, null);
            z0 firstRowMeasurePolicy = t3.b(arrangement.j(), alignment.l(), composer, 0);
            final int firstRowKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 firstRowLocalMap = composer.t();
            final androidx.compose.ui.r firstRowMaterialized = androidx.compose.ui.m.h(composer, firstRowModifier);
            final Function0 firstRowConstructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f() == true) {
                composer.M(firstRowConstructor);
            }
            else {
                composer.u();
            }
            androidx.compose.runtime.r firstRowUpdater = b6.c(composer);
            b6.g(firstRowUpdater, firstRowMeasurePolicy, nodeFactory.m());
            b6.g(firstRowUpdater, firstRowLocalMap, nodeFactory.o());
            b6.g(firstRowUpdater, firstRowKeyHash, nodeFactory.l());
            b6.f(firstRowUpdater, nodeFactory.j());
            b6.g(firstRowUpdater, firstRowMaterialized, nodeFactory.n());
            // The second and third rows reuse this rowScope for their middle w3.c element rather
            // than taking a scope of their own.
            x3 rowScope = x3.a_5;
            final androidx.compose.ui.r titleModifier = a4.g(modifier, 0.5f);
            final SaltTheme theme = SaltTheme.INSTANCE;
            // The title and third rows use the primary text style for both skeletons, and the
            // second row uses the secondary style.
            SaltTypographySkeleton.SaltTypographySkeletonContent(titleModifier, theme.getTypography(composer, 6).getPrimaryTextStyle(), composer, 6, 0);
            d4.a(w3.c(rowScope, modifier, 1.0f, false, 2, null), composer, 0);
            // Mask 0 means every SaltTypographySkeletonContent parameter is supplied; 6 is passed
            // as its changed value.
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(modifier, 0.06f), theme.getTypography(composer, 6).getPrimaryTextStyle(), composer, 6, 0);
            // Closes the title row; without this call the second row would become its child
            // instead of a sibling inside the column.
            composer.x();

            // Second row
            final androidx.compose.ui.r secondRowModifier = e3.q(a4.h(modifier, 0.0f, 1, null), 0.0f, theme.getSpacing(composer, 6).getContentPadding(), 0.0f, 0.0f, 13, null);
            z0 secondRowMeasurePolicy = t3.b(arrangement.j(), alignment.l(), composer, 0);
            final int secondRowKeyHash = Long.hashCode(m.b(composer, 0));
            final androidx.compose.runtime.f0 secondRowLocalMap = composer.t();
            final androidx.compose.ui.r secondRowMaterialized = androidx.compose.ui.m.h(composer, secondRowModifier);
            final Function0 secondRowConstructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f() == true) {
                composer.M(secondRowConstructor);
            }
            else {
                composer.u();
            }
            androidx.compose.runtime.r secondRowUpdater = b6.c(composer);
            b6.g(secondRowUpdater, secondRowMeasurePolicy, nodeFactory.m());
            b6.g(secondRowUpdater, secondRowLocalMap, nodeFactory.o());
            b6.g(secondRowUpdater, secondRowKeyHash, nodeFactory.l());
            b6.f(secondRowUpdater, nodeFactory.j());
            b6.g(secondRowUpdater, secondRowMaterialized, nodeFactory.n());
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(modifier, 0.3f), theme.getTypography(composer, 6).getSecondaryTextStyle(), composer, 6, 0);
            d4.a(w3.c(rowScope, modifier, 1.0f, false, 2, null), composer, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(modifier, 0.2f), theme.getTypography(composer, 6).getSecondaryTextStyle(), composer, 6, 0);
            composer.x();

            // The divider uses the same mask 13 with the theme's item spacing; its own mask 2
            // marks SaltDivider's second parameter as defaulted.
            SaltDividerKt.SaltDivider(e3.q(modifier, 0.0f, theme.getSpacing(composer, 6).getItemSpacing(), 0.0f, 0.0f, 13, null), null, composer, 0, 2);

            // Third row
            final androidx.compose.ui.r thirdRowModifier = e3.q(a4.h(modifier, 0.0f, 1, null), 0.0f, theme.getSpacing(composer, 6).getContentPadding(), 0.0f, 0.0f, 13, null);
            final z0 thirdRowMeasurePolicy = t3.b(arrangement.j(), alignment.l(), composer, 0);
            final int thirdRowKeyHash = Long.hashCode(m.b(composer, 0));
            final androidx.compose.runtime.f0 thirdRowLocalMap = composer.t();
            final androidx.compose.ui.r thirdRowMaterialized = androidx.compose.ui.m.h(composer, thirdRowModifier);
            final Function0 thirdRowConstructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f() == true) {
                composer.M(thirdRowConstructor);
            }
            else {
                composer.u();
            }
            androidx.compose.runtime.r thirdRowUpdater = b6.c(composer);
            b6.g(thirdRowUpdater, thirdRowMeasurePolicy, nodeFactory.m());
            b6.g(thirdRowUpdater, thirdRowLocalMap, nodeFactory.o());
            b6.g(thirdRowUpdater, thirdRowKeyHash, nodeFactory.l());
            b6.f(thirdRowUpdater, nodeFactory.j());
            b6.g(thirdRowUpdater, thirdRowMaterialized, nodeFactory.n());
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(modifier, 0.45f), theme.getTypography(composer, 6).getPrimaryTextStyle(), composer, 6, 0);
            d4.a(w3.c(rowScope, modifier, 1.0f, false, 2, null), composer, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(modifier, 0.25f), theme.getTypography(composer, 6).getPrimaryTextStyle(), composer, 6, 0);
            composer.x();

            // The mask 6 (2 + 4) marks the second and third SaltButtonSkeletonContent parameters
            // as defaulted, so only the modifier chain is supplied.
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(a4.h(e3.q(modifier, 0.0f, theme.getSpacing(composer, 6).getContentPadding(), 0.0f, 0.0f, 13, null), 0.0f, 1, null), null, false, composer, 0, 6);
            // The final x closes the outer column opened at the start; it must come after the last
            // child.
            composer.x();
            if (t.j() == true) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes null with defaults 1, so ShoppingListDetailHeaderSkeleton takes the default for its
     * first parameter.
     */
    public static Unit loadingIndicatorPreviewContent(androidx.compose.runtime.r composer, int changed) {
        if ((composer.r((changed & 3) != 2, changed & 1)) == true) {
            if (t.j()) {
                t.m(-1646878695, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailHeaderSkeletonKt.lambda$-1646878695.<anonymous> (ShoppingListDetailHeaderSkeleton.kt:61)");
            }
            ShoppingListDetailHeaderSkeletonKt.ShoppingListDetailHeaderSkeleton(null, composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Three-argument lambda body. The scope is null-checked by getClass. The mask 17 covers bits 1
     * and 16, so changed 16 gives a false first argument, while 0 or 17 gives true.
     */
    public static Unit skeletonPreviewContent(y scope, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        if ((composer.r((changed & 17) != 16, changed & 1)) == true) {
            if (t.j()) {
                t.m(-1720928184, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ComposableSingletons$ShoppingListDetailHeaderSkeletonKt.lambda$-1720928184.<anonymous> (ShoppingListDetailHeaderSkeleton.kt:21)");
            }
            // The mask 15 (1 + 2 + 4 + 8) marks the first four SaltShimmerContent parameters as
            // defaulted, so only headerSkeletonPreview is supplied as its content, with 24576 as
            // the changed value.
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, headerSkeletonPreview, composer, 24576, 15);
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
