/*
 * Builds, at class load, composable lambdas that draw skeleton placeholders for a slot loader.
 * Four of them draw the same ButtonSkeleton. One draws a box of fixed height holding a padded
 * typography skeleton, one draws a lone typography skeleton, and one draws nothing. The two
 * scope-free ones render SkeletonSlotsLoaderKt's SkeletonSlotsLoader and SkeletonSlotRow. Each
 * lambda is wrapped by p.b with a numeric key, and its body passes that same key to t.m. Callers
 * reach the lambdas through the public static fields or through the getters on INSTANCE.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.lazy.grid.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * None of the lambdas reads another, so they can be built in any order and used independently.
 */
public final class SkeletonSlotsLoaderComposables {
    /**
     * Each lambda field is assigned once during class initialization. Being public and non-final,
     * it can be reassigned by any code, and every getter returns whatever the field holds at call
     * time.
     */
    public static Function3 disabledButtonLambda;
    public static Function3 emptySkeletonLambda;
    /**
     * INSTANCE is created before the static block fills the lambda fields. That is harmless
     * because its getters read the static fields only when called, not at construction.
     */
    public static final SkeletonSlotsLoaderComposables INSTANCE = new SkeletonSlotsLoaderComposables();
    public static Function3 iconButtonLambda;
    public static Function3 primaryButtonLambda;
    public static Function3 skeletonBoxLambda;
    public static Function3 skeletonLoaderLambda;
    /**
     * The Function2 lambdas take just the composer and the changed bits, with no scope, so their
     * skip test uses mask 3 rather than 0x11.
     */
    public static Function2 skeletonPreviewLambda;
    public static Function2 skeletonSlotsPreviewLambda;
    /**
     * Static initializers run in textual order, so this lambda is built before the static block
     * runs. Its key 1057819950 must stay equal to the one its body passes to t.m.
     */
    public static Function3 secondaryButtonLambda = androidx.compose.runtime.internal.p.b(1057819950, false,
            (Function3) (scope, composer, changed) -> secondaryButtonContent((z) scope,
            (androidx.compose.runtime.r) composer, (Integer) changed));

    public final Function3 getSkeletonBoxLambda() {
        return skeletonBoxLambda;
    }

    public final Function3 getIconButtonLambda() {
        return iconButtonLambda;
    }

    public final Function3 getDisabledButtonLambda() {
        return disabledButtonLambda;
    }

    public final Function3 getEmptySkeletonLambda() {
        return emptySkeletonLambda;
    }

    public final Function3 getSkeletonLoaderLambda() {
        return skeletonLoaderLambda;
    }

    static {
        // Each key given to p.b here is repeated in the matching body's t.m call, so changing one
        // means changing both.
        primaryButtonLambda = androidx.compose.runtime.internal.p.b(1026916855, false,
                (Function3) (scope, composer, changed) -> primaryButtonContent((z) scope,
                (androidx.compose.runtime.r) composer, (Integer) changed));
        disabledButtonLambda = androidx.compose.runtime.internal.p.b(-1854178514, false,
                (Function3) (scope, composer, changed) -> disabledButtonContent((z) scope,
                (androidx.compose.runtime.r) composer, (Integer) changed));
        iconButtonLambda = androidx.compose.runtime.internal.p.b(-1776057425, false,
                (Function3) (scope, composer, changed) -> iconButtonContent((z) scope,
                (androidx.compose.runtime.r) composer, (Integer) changed));
        skeletonBoxLambda = androidx.compose.runtime.internal.p.b(-1697936336, false,
                (Function3) (scope, composer, changed) -> skeletonBoxContent((z) scope,
                (androidx.compose.runtime.r) composer, (Integer) changed));
        emptySkeletonLambda = androidx.compose.runtime.internal.p.b(-292889933, false,
                (Function3) (scope, composer, changed) -> emptySkeletonContent((z) scope,
                (androidx.compose.runtime.r) composer, (Integer) changed));
        skeletonLoaderLambda = androidx.compose.runtime.internal.p.b(-586361366, false,
                (Function3) (scope, composer, changed) -> skeletonLoaderContent((z) scope,
                (androidx.compose.runtime.r) composer, (Integer) changed));
        skeletonSlotsPreviewLambda = androidx.compose.runtime.internal.p.b(1761063766, false,
                (Function2) (composer, changed) -> skeletonSlotsPreviewContent((androidx.compose.runtime.r) composer,
                (Integer) changed));
        skeletonPreviewLambda = androidx.compose.runtime.internal.p.b(711062169, false,
                (Function2) (composer, changed) -> skeletonPreviewContent((androidx.compose.runtime.r) composer,
                (Integer) changed));
    }

    public final Function3 getPrimaryButtonLambda() {
        return primaryButtonLambda;
    }

    public final Function3 getSecondaryButtonLambda() {
        return secondaryButtonLambda;
    }

    /**
     * The body is skipped only when (changed & 0x11) equals 16, meaning bit 4 is set and bit 0 is
     * clear. For example, changed = 16 gives false and the else branch calls composer.N(), while
     * changed = 17 gives 17, which is not 16, so it draws. Bit 0 is also passed on alone as the
     * second argument.
     */
    public static Unit primaryButtonContent(z scope, androidx.compose.runtime.r composer, int changed) {
        // getClass on a null scope throws NullPointerException before anything is drawn.
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1026916855, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SkeletonSlotsLoaderKt.lambda$1026916855.<anonymous> (SkeletonSlotsLoader.kt:65)");
            }
            // This exact ButtonSkeleton call also appears in the disabled, icon and secondary
            // lambdas, so all four render identically despite their names.
            SaltButtonSkeletonKt.ButtonSkeleton(null, null, false, composer, 0, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same skip rule and null-scope check as primaryButtonContent, under its own key.
     */
    public static Unit disabledButtonContent(z scope, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1854178514, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SkeletonSlotsLoaderKt.lambda$-1854178514.<anonymous> (SkeletonSlotsLoader.kt:73)");
            }
            SaltButtonSkeletonKt.ButtonSkeleton(null, null, false, composer, 0, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a Box inline instead of calling a Box helper, so the node setup below must stay in
     * the order shown.
     */
    public static Unit skeletonBoxContent(z scope, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1697936336, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SkeletonSlotsLoaderKt.lambda$-1697936336.<anonymous> (SkeletonSlotsLoader.kt:83)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            // The box modifier starts from the empty modifier M0, and its dimension comes from the
            // DimenIds.slotSkeletonHeight resource.
            androidx.compose.ui.r boxModifier = a4.i(modifier, e.b(DimenIds.slotSkeletonHeight, composer, 0));
            c.a alignment = c.a;
            // The same alignment object supplies the measure policy here, through o(), and the
            // child's placement, through e().
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            // Inlined Box: emit the layout node, then set its policy, locals, key hash and modifier
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // composer.J() opens the node and composer.x() at the end of the branch closes it, so
            // every step in between belongs to this box.
            composer.J();
            // Only when composer.f() is true is the node factory handed to composer.M; otherwise
            // composer.u() is called instead.
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            // The typography skeleton is drawn before composer.x(), so it becomes the box's
            // content. It is padded with the theme spacing's horizontal padding and placed by
            // alignment.e().
            SaltTypographySkeleton.Skeleton(androidx.compose.foundation.layout.z.a.g(
                    e3.o(modifier, SaltTheme.INSTANCE.getSpacing(composer, 6).getHorizontalPadding(), 0.0F, 2, null),
                    alignment.e()), null, composer, 0, 2);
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
     * With mask 3 the body is skipped only when the masked bits equal 2. For example, changed = 2
     * skips, while changed = 3 or 0 draws.
     */
    public static Unit skeletonPreviewContent(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(711062169, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SkeletonSlotsLoaderKt.lambda$711062169.<anonymous> (SkeletonSlotsLoader.kt:215)");
            }
            // Renders a single SkeletonSlotRow with arguments 0, 0.0F and false.
            SkeletonSlotsLoaderKt.SkeletonSlotRow(0, 0.0F, false, composer, 0, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same skip rule as primaryButtonContent and draws the shared ButtonSkeleton call.
     */
    public static Unit secondaryButtonContent(z scope, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1057819950, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SkeletonSlotsLoaderKt.lambda$1057819950.<anonymous> (SkeletonSlotsLoader.kt:68)");
            }
            SaltButtonSkeletonKt.ButtonSkeleton(null, null, false, composer, 0, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one typography skeleton with no modifier, in contrast to the padded one inside
     * skeletonBoxContent.
     */
    public static Unit skeletonLoaderContent(z scope, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-586361366, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SkeletonSlotsLoaderKt.lambda$-586361366.<anonymous> (SkeletonSlotsLoader.kt:105)");
            }
            SaltTypographySkeleton.Skeleton(null, null, composer, 0, 3);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws nothing. When not skipped, only the paired t.j() checks run; when skipped,
     * composer.N() is still called.
     */
    public static Unit emptySkeletonContent(z scope, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-292889933, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SkeletonSlotsLoaderKt.lambda$-292889933.<anonymous> (SkeletonSlotsLoader.kt:103)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders SkeletonSlotsLoader with 0 and four false arguments, following the mask-3 skip rule.
     */
    public static Unit skeletonSlotsPreviewContent(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1761063766, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SkeletonSlotsLoaderKt.lambda$1761063766.<anonymous> (SkeletonSlotsLoader.kt:207)");
            }
            SkeletonSlotsLoaderKt.SkeletonSlotsLoader(0, false, false, false, false, composer, 0, 31);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same skip rule as primaryButtonContent and draws the shared ButtonSkeleton call.
     */
    public static Unit iconButtonContent(z scope, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1776057425, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SkeletonSlotsLoaderKt.lambda$-1776057425.<anonymous> (SkeletonSlotsLoader.kt:78)");
            }
            SaltButtonSkeletonKt.ButtonSkeleton(null, null, false, composer, 0, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
