/*
 * Holds five shared composable lambdas for the instant shop screen, each built once by p.b with
 * its own key; the same key appears again in that body's t.m call. headerLambda and
 * placeholderLambda take a lazy item scope. placeholderLambda wraps a SaltBox whose content is
 * contentLambda, which builds one layout node holding smartShopAnimation followed by the
 * instantShopAnimationLabel resource rendered by sd.h. dialogLambdaOne and dialogLambdaTwo call
 * InstantShopContent with false and true respectively, each with two callbacks kept in the
 * composer that only return Unit. Every body first gates on composer.r and otherwise calls only
 * composer.N.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InstantShopScreenComposables {
    public static final InstantShopScreenComposables INSTANCE = new InstantShopScreenComposables();
    public static Function3 headerLambda = p.b(890303170, false,
            (Function3) (scope, composer, changed) -> headerLambda$lambda$1((androidx.compose.foundation.lazy.e) scope,
            (androidx.compose.runtime.r) composer, (Integer) changed));
    /**
     * Has no getter; placeholderLambda$lambda$4 reads this field when it runs and passes it to
     * SaltBox as the box content.
     */
    public static Function3 contentLambda = p.b(38479474, false,
            (Function3) (scope, composer, changed) -> contentLambda$lambda$3((y) scope, (androidx.compose.runtime.r) composer, (Integer) changed));
    public static Function3 placeholderLambda = p.b(-149988669, false,
            (Function3) (scope, composer, changed) -> placeholderLambda$lambda$4((androidx.compose.foundation.lazy.e) scope,
            (androidx.compose.runtime.r) composer, (Integer) changed));
    /**
     * dialogLambdaOne and dialogLambdaTwo receive no scope, only the composer and the changed
     * flags, and are reached only through their public static fields.
     */
    public static Function2 dialogLambdaOne = p.b(-1850381569, false,
            (Function2) (composer, changed) -> dialogLambdaOne$lambda$5((androidx.compose.runtime.r) composer, (Integer) changed));
    public static Function2 dialogLambdaTwo = p.b(-2056852327, false,
            (Function2) (composer, changed) -> dialogLambdaTwo$lambda$6((androidx.compose.runtime.r) composer, (Integer) changed));

    public static Unit contentLambda$lambda$3(y boxScope, androidx.compose.runtime.r composer, int i) {
        boxScope.getClass();
        // With mask 17 the gate is false only when bit 4 is set and bit 0 is clear: i = 16 fails,
        // while i = 17 or i = 0 pass.
        if (composer.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(38479474, i, -1, "com.renmero.mobile.android.feature.instantshop.ui.ComposableSingletons$InstantShopScreenKt.lambda$38479474.<anonymous> (InstantShopScreen.kt:136)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(k.a.j(), androidx.compose.ui.c.a_5.i(), composer, 48);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // smartShopAnimation is emitted before the label, so inside the node it comes first.
            InstantShopScreenKt.smartShopAnimation(composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The section spacing goes in the first of e3.q's four float slots and the other three
            // are 0; header text puts the spacing in the second slot instead.
            androidx.compose.ui.r paddedModifier = e3.q(modifierCompanion, saltTheme.getSpacing(composer, 6).getSectionSpacing(), 0.0f, 0.0f, 0.0f, 14, null);
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.instantShopAnimationLabel, composer, 0), paddedModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getContentTextStyle(), composer, 0, 0, 131068);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit dialogLambdaOne$lambda$5(androidx.compose.runtime.r composer, int i) {
        // Function2 bodies use mask 3 instead of 17: the gate is false only when i & 3 is 2 (e.g.
        // i = 2), and true for i = 0, 1 or 3.
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-1850381569, i, -1, "com.renmero.mobile.android.feature.instantshop.ui.ComposableSingletons$InstantShopScreenKt.lambda$-1850381569.<anonymous> (InstantShopScreen.kt:201)");
            }
            // A new lambda is created and passed to composer.v only when composer.E() returns the
            // very object composerCompanion.a() gives; otherwise the value from E is cast to
            // Function0 and used as is.
            Object actionCallback = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (actionCallback == composerCompanion.a()) {
                actionCallback = (Function0) () -> onActionClicked$lambda$16();
                composer.v(actionCallback);
            }
            Function0 onAction = (Function0) actionCallback;
            Object closeCallback = composer.E();
            if (closeCallback == composerCompanion.a()) {
                closeCallback = (Function0) () -> onCloseClicked$lambda$17();
                composer.v(closeCallback);
            }
            // Passes false with the action and close callbacks, where dialogLambdaTwo passes true
            // with its confirm and dismiss callbacks.
            InstantShopScreenKt.InstantShopContent(false, onAction, (Function0) closeCallback, composer, 438);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit dialogLambdaTwo$lambda$6(androidx.compose.runtime.r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-2056852327, i, -1, "com.renmero.mobile.android.feature.instantshop.ui.ComposableSingletons$InstantShopScreenKt.lambda$-2056852327.<anonymous> (InstantShopScreen.kt:213)");
            }
            // Same create-once pattern as dialogLambdaOne: each callback is built and stored only
            // when composer.E() returns composerCompanion.a().
            Object confirmCallback = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (confirmCallback == composerCompanion.a()) {
                confirmCallback = (Function0) () -> onConfirmClicked$lambda$18();
                composer.v(confirmCallback);
            }
            Function0 onConfirm = (Function0) confirmCallback;
            Object dismissCallback = composer.E();
            if (dismissCallback == composerCompanion.a()) {
                dismissCallback = (Function0) () -> onDismissClicked$lambda$19();
                composer.v(dismissCallback);
            }
            InstantShopScreenKt.InstantShopContent(true, onConfirm, (Function0) dismissCallback, composer, 438);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit headerLambda$lambda$1(androidx.compose.foundation.lazy.e itemScope, androidx.compose.runtime.r composer, int i) {
        itemScope.getClass();
        if (composer.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(890303170, i, -1, "com.renmero.mobile.android.feature.instantshop.ui.ComposableSingletons$InstantShopScreenKt.lambda$890303170.<anonymous> (InstantShopScreen.kt:124)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.ui.r paddedModifier = e3.q(androidx.compose.ui.r.M0, 0.0f, saltTheme.getSpacing(composer, 6).getSectionSpacing(), 0.0f, 0.0f, 13, null);
            // Unlike contentLambda and the loading screen, this header opens no layout node of its
            // own; sd.h is called directly within the item scope.
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.instantShopListHeader, composer, 0), paddedModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getContentTextStyle(), composer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit placeholderLambda$lambda$4(androidx.compose.foundation.lazy.e itemScope, androidx.compose.runtime.r composer, int i) {
        itemScope.getClass();
        if (composer.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-149988669, i, -1, "com.renmero.mobile.android.feature.instantshop.ui.ComposableSingletons$InstantShopScreenKt.lambda$-149988669.<anonymous> (InstantShopScreen.kt:131)");
            }
            // The spacing modifier from e3.q is passed through a4.h before reaching SaltBox, which
            // receives contentLambda as its content.
            SaltBoxKt.SaltBox(a4.h(e3.q(androidx.compose.ui.r.M0, 0.0f, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing(), 0.0f, 0.0f, 13, null), 0.0f, 1, null), false, false, null, contentLambda, composer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * These four callbacks only return Unit.INSTANCE; the dialog lambdas hand them to
     * InstantShopContent, so they trigger no work of their own.
     */
    public static final Unit onActionClicked$lambda$16() {
        return Unit.INSTANCE;
    }

    public static final Unit onCloseClicked$lambda$17() {
        return Unit.INSTANCE;
    }

    public static final Unit onConfirmClicked$lambda$18() {
        return Unit.INSTANCE;
    }

    public static final Unit onDismissClicked$lambda$19() {
        return Unit.INSTANCE;
    }

    public final Function3 getHeaderLambda() {
        return headerLambda;
    }

    public final Function3 getPlaceholderLambda() {
        return placeholderLambda;
    }
}
