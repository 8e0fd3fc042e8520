/*
 * Defines the composable lambdas behind the proposition loading card, which is a skeleton of an
 * icon placeholder followed by title and body text placeholders. paddedLoadingCardLambda runs
 * SaltShimmerContent with loadingCardBodyLambda as its content, so the skeleton column is drawn
 * inside the shimmer. loadingCardLambda delegates to PropositionLoadingCardKt.loadingCard. Each
 * lambda is a static field under a fixed key, and that key is reused in its body's trace call.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SkeletonStyle;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PropositionLoadingCardComposables {
    public static final PropositionLoadingCardComposables INSTANCE = new PropositionLoadingCardComposables();
    public static Function2 loadingCardBodyLambda = p.b(1347291278, false,
            (Function2) (composer, changed) -> loadingCardBody((androidx.compose.runtime.r) composer, (Integer) changed));
    /**
     * This lambda also receives a scope, which is why it is a Function3 and why its body masks
     * changed with 0x11 rather than 3.
     */
    public static kotlin.jvm.functions.Function3 paddedLoadingCardLambda = p.b(1147045746, false,
            (kotlin.jvm.functions.Function3) (scope, composer, changed) -> paddedLoadingCard((androidx.compose.foundation.layout.y) scope,
            (androidx.compose.runtime.r) composer, (Integer) changed));
    public static Function2 loadingCardLambda = p.b(1382008114, false,
            (Function2) (composer, changed) -> loadingCard((androidx.compose.runtime.r) composer, (Integer) changed));

    public static Unit paddedLoadingCard(androidx.compose.foundation.layout.y scope, androidx.compose.runtime.r composer, int changed) {
        // Masking with 0x11 keeps bits 0 and 4. For example, changed = 16 gives 16 != 16, which is
        // false, and that can route to composer.N() instead of the body.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1147045746, changed, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.ComposableSingletons$PropositionLoadingCardKt.lambda$1147045746.<anonymous> (PropositionLoadingCard.kt:46)");
            }
            // loadingCardBodyLambda is handed over as the shimmer's content, so the skeleton
            // column is emitted through this call. The numeric arguments are forwarded unchanged.
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, loadingCardBodyLambda, composer, 24576, 15);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Skeleton column: icon placeholder followed by two text placeholders.
    public static Unit loadingCardBody(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1347291278, changed, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.ComposableSingletons$PropositionLoadingCardKt.lambda$1347291278.<anonymous> (PropositionLoadingCard.kt:47)");
            }
            // The plain modifier is the base for both spacing calls and the title placeholder,
            // while fillWidthModifier feeds only the enclosing node's materialized modifier.
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidthModifier = a4.f(modifier, 0.0F, 1, null);
            c.b horizontalAlignment = c.a_5.g();
            z0 measurePolicy = g0.a(k.a.e(), horizontalAlignment, composer, 54);
            // The value from m.b is folded to an int with Long.hashCode and later written to the
            // node through the updater, alongside the measure policy, locals and modifier.
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, fillWidthModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            // Order matters here. The children are emitted between composer.J() and composer.x(),
            // after the measure policy, locals, hash and materialized modifier have been written
            // through the updater.
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, hashCode, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            k0 columnScope = k0.a_5;
            // The children run in this order: icon placeholder, a call sized by the theme's
            // regular spacing, title placeholder, another regular-spacing call, then the body
            // placeholder.
            SaltIconSkeleton.SaltIconSkeletonContent(null, SkeletonStyle.M, composer, 48, 1);
            SaltTheme theme = SaltTheme.INSTANCE;
            d4.a(a4.i(modifier, theme.getSpacing(composer, 6).getRegular()), composer, 0);
            j4 titleStyle = theme.getTypography(composer, 6).getTitle();
            // Only the title placeholder gets a modifier, built from the base modifier and the
            // value 22 via e3.o. The body placeholder after it passes null.
            SaltTypographySkeleton.SaltTypographySkeletonContent(e3.o(modifier, androidx.compose.ui.unit.h.g(22.0F), 0.0F, 2, null), titleStyle, composer, 6, 0);
            d4.a(a4.i(modifier, theme.getSpacing(composer, 6).getRegular()), composer, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(null, theme.getTypography(composer, 6).getBody(), composer, 0, 1);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingCard(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1382008114, changed, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.ComposableSingletons$PropositionLoadingCardKt.lambda$1382008114.<anonymous> (PropositionLoadingCard.kt:69)");
            }
            // A null first argument is passed to PropositionLoadingCardKt.loadingCard, leaving
            // that choice to the called function.
            PropositionLoadingCardKt.loadingCard(null, composer, 0, 1);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only paddedLoadingCardLambda has an instance accessor here, and the other two lambdas are
     * reached through their public static fields.
     */
    public final kotlin.jvm.functions.Function3 getPaddedLoadingCardLambda() {
        return paddedLoadingCardLambda;
    }

}
