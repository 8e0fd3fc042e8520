/*
 * Holds composable content for the loyalty-redeem screen: a star image used as lazy list item
 * content and four sample-state contents that render the screen with fixed RedeemLoyaltyViewState
 * values and no-op click handlers. Each static lambda field wraps one content method via
 * ComposableLambdaKt.b under a numeric key, and that method passes the same key to ComposerKt.m
 * when ComposerKt.j() is true, closing with ComposerKt.l(). Every content method runs its body
 * only when the composer.r check on the changed bits passes, otherwise calls composer.N(), and
 * returns Unit.INSTANCE.
 */
package com.renmero.mobile.android.feature.checkout.ui.loyalty;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.feature.checkout.model.loyalty.RedeemLoyaltyProgress;
import com.renmero.mobile.android.feature.checkout.model.loyalty.RedeemLoyaltyViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RedeemLoyaltyComposables {

    /**
     * Single shared instance; getStarImageLambda is its only instance method, and everything else
     * is static.
     */
    public static final RedeemLoyaltyComposables INSTANCE = new RedeemLoyaltyComposables();
    /**
     * Takes three arguments because its content receives a LazyItemScope; the other four lambdas
     * take only the composer and the changed bits, and the boxed Integer is unboxed on each call.
     */
    public static Function3 starImageLambda = ComposableLambdaKt.b(1414839595, false,
        (Function3) (scope, composer, changed) -> starImageContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 alertPreviewLambda = ComposableLambdaKt.b(-2029910582, false,
        (Function2) (composer, changed) -> alertPreviewContent((Composer) composer, (Integer) changed));
    public static Function2 belowMinPreviewLambda = ComposableLambdaKt.b(805312718, false,
        (Function2) (composer, changed) -> belowMinPreviewContent((Composer) composer, (Integer) changed));
    public static Function2 noRewardsLambda = ComposableLambdaKt.b(-1476467415, false,
        (Function2) (composer, changed) -> noRewardsContent((Composer) composer, (Integer) changed));
    public static Function2 rewardsLambda = ComposableLambdaKt.b(1869398517, false,
        (Function2) (composer, changed) -> rewardsContent((Composer) composer, (Integer) changed));

    public static Unit alertPreviewContent(Composer composer, int changed) {
        // The first argument is (changed & 3) != 2. Example: changed = 2 gives 2 != 2, false, so
        // the body is skipped; changed = 0, 1 or 3 gives true; the low bit goes in as the second
        // argument.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2029910582, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.loyalty.ComposableSingletons$RedeemLoyaltyScreenKt.lambda$-2029910582.<anonymous> (RedeemLoyaltyScreen.kt:329)");
            }

            final Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
            // Alert sample: both leading flags false, amounts "99999" and "99999 GBP", an alert
            // message, the sixth argument true and no progress object.
            final RedeemLoyaltyViewState redeemLoyaltyViewState = new RedeemLoyaltyViewState(false, false, "99999", "99999 GBP", "Some alert message", true, null, 3, null);
            // A new no-op callback is built and handed to composer.v only when composer.E()
            // returns the Composer.Companion.a() value; otherwise the returned object itself is
            // cast to Function0 and used as the click handler.
            Object onClick = composer.E();
            if (onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> onAlertClick();
                composer.v(onClick);
            }

            // This and the below-min sample call showSuccessScreen with a SizeKt.f modifier, while
            // the no-rewards and rewards samples call showRedeemLoyaltyContent without one.
            RedeemLoyaltyScreenKt.showSuccessScreen(
                modifier,
                redeemLoyaltyViewState,
                (Function0) onClick,
                composer,
                RedeemLoyaltyViewState.STABLE_MARKER << 3 | 390,
                0
            );
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }

        return Unit.INSTANCE;
    }

    public static Unit starImageContent(LazyItemScope scope, Composer composer, int changed) {
        // This check masks with 17 and compares to 16 instead of 3 and 2. Example: changed = 16
        // gives 16 & 17 = 16, so the body is skipped; changed = 0 or 17 runs it.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1414839595, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.loyalty.ComposableSingletons$RedeemLoyaltyScreenKt.lambda$1414839595.<anonymous> (RedeemLoyaltyScreen.kt:180)");
            }

            final Modifier.Companion modifierCompanion = Modifier.Companion;
            final Modifier boxModifier = SizeKt.h(modifierCompanion, 0.0F, 1, null);
            final Alignment.Companion alignment = Alignment.Companion;
            // The measure policy, composition locals, key hash and materialized modifier are all
            // computed before the node branch and written into the updater after it.
            final MeasurePolicy measurePolicy = BoxKt.h(alignment.o(), false);
            final int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            final CompositionLocalMap localMap = composer.t();
            final Modifier materializedModifier = ComposedModifierKt.h(composer, boxModifier);
            final ComposeUiNode.Companion node = ComposeUiNode.Companion;
            final Function0 factory = node.k();
            if (composer.k() == null) {
                ComposablesKt.d();
            }

            composer.J();
            // composer.M receives the node factory only when composer.f() is true; otherwise
            // composer.u() is called, and both paths continue to the same updater writes.
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }

            // Sets up the Box layout node
            final Composer updater = Updater.c(composer);
            Updater.g(updater, measurePolicy, node.m());
            Updater.g(updater, localMap, node.o());
            Updater.g(updater, compositeKeyHash, node.l());
            Updater.f(updater, node.j());
            Updater.g(updater, materializedModifier, node.n());
            // The star is sized 60 dp, aligned in the box by alignment.e() and tagged
            // "star_image"; anything matching on that tag stops finding it if the string changes.
            final Modifier starModifier = TestTagKt.a(BoxScopeInstance.INSTANCE.g(SizeKt.q(modifierCompanion, Dp.g(60.0F)), alignment.e()), "star_image");
            // The painter comes from DrawableIds.star, and this image call sits between the
            // composer.J() and composer.x() calls that enclose the box.
            ImageKt.c(
                PainterResources_androidKt.c(DrawableIds.star, composer, 0),
                null,
                starModifier,
                null,
                null,
                0.0F,
                null,
                composer,
                Painter.g_3 | 48,
                120
            );
            composer.x();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }

        return Unit.INSTANCE;
    }

    public static Unit noRewardsContent(Composer composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1476467415, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.loyalty.ComposableSingletons$RedeemLoyaltyScreenKt.lambda$-1476467415.<anonymous> (RedeemLoyaltyScreen.kt:364)");
            }

            // No-rewards sample: only the second flag is true, every text is null, the sixth
            // argument is false and there is no progress.
            final RedeemLoyaltyViewState redeemLoyaltyViewState = new RedeemLoyaltyViewState(false, true, null, null, null, false, null, 125, null);
            Object onClick = composer.E();
            if (onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> onNoRewardsClick();
                composer.v(onClick);
            }

            RedeemLoyaltyScreenKt.showRedeemLoyaltyContent(
                redeemLoyaltyViewState,
                (Function0) onClick,
                composer,
                RedeemLoyaltyViewState.STABLE_MARKER | 48
            );
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }

        return Unit.INSTANCE;
    }

    public static Unit rewardsContent(Composer composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1869398517, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.loyalty.ComposableSingletons$RedeemLoyaltyScreenKt.lambda$1869398517.<anonymous> (RedeemLoyaltyScreen.kt:373)");
            }

            // Rewards sample: the reverse of no-rewards, with only the first flag true.
            final RedeemLoyaltyViewState redeemLoyaltyViewState = new RedeemLoyaltyViewState(true, false, null, null, null, false, null, 126, null);
            Object onClick = composer.E();
            if (onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> onRewardsClick();
                composer.v(onClick);
            }

            RedeemLoyaltyScreenKt.showRedeemLoyaltyContent(
                redeemLoyaltyViewState,
                (Function0) onClick,
                composer,
                RedeemLoyaltyViewState.STABLE_MARKER | 48
            );
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }

        return Unit.INSTANCE;
    }

    public static Unit belowMinPreviewContent(Composer composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(805312718, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.loyalty.ComposableSingletons$RedeemLoyaltyScreenKt.lambda$805312718.<anonymous> (RedeemLoyaltyScreen.kt:345)");
            }

            final Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
            // Below-min sample: amounts "99999" and "99999.99 GBP", no alert message, and a
            // RedeemLoyaltyProgress carrying a message and 50.
            final RedeemLoyaltyViewState redeemLoyaltyViewState = new RedeemLoyaltyViewState(false, false, "99999", "99999.99 GBP", null, false, new RedeemLoyaltyProgress("Some below min message", 50), 3, null);
            Object onClick = composer.E();
            if (onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> onBelowMinClick();
                composer.v(onClick);
            }

            RedeemLoyaltyScreenKt.showSuccessScreen(
                modifier,
                redeemLoyaltyViewState,
                (Function0) onClick,
                composer,
                RedeemLoyaltyViewState.STABLE_MARKER << 3 | 390,
                0
            );
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }

        return Unit.INSTANCE;
    }

    /**
     * The other lambda fields have no getter.
     */
    public final Function3 getStarImageLambda() {
        return starImageLambda;
    }

    /**
     * Each of the four click handlers returns Unit.INSTANCE and does nothing else, so a click in
     * any sample content has no effect.
     */
    public static final Unit onAlertClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onBelowMinClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onNoRewardsClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onRewardsClick() {
        return Unit.INSTANCE;
    }
}
