/*
 * Holds the fixed composable lambdas used by the update view and by a preview of it. titleLambda
 * renders the app_update_dismiss_button string, and upperCaseLabelLambda renders the
 * app_update_update_button string upper-cased. AppUpdateViewKt passes these two as the content of
 * its r0.e calls for onDismissClick and onUpdateClick. shortMessageLambda renders
 * AppUpdateViewContent with a sample message, both flags true and three no-op callbacks. Each
 * lambda is created once in a static initializer through p.b, with the same number its render
 * method hands to t.m, and each getter returns the shared static field.
 */
package com.renmero.mobile.android.feature.appupdates.ui;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppUpdateViewComposables {

    public static final AppUpdateViewComposables instance = new AppUpdateViewComposables();

    public static Function3 titleLambda = p.b(
        1443041639,
        false,
        (Function3) (scope, composer, changed) -> renderTitle((w3) scope, (androidx.compose.runtime.r) composer, (Integer) changed)
    );

    /**
     * $this$Button is only null-checked and otherwise unused. The first argument to $composer.r is
     * false only when the bits under mask 17 equal 16: $changed 16 gives false and the N() branch,
     * while 17 gives true and the label is drawn.
     */
    public static Unit renderTitle(w3 $this$Button, androidx.compose.runtime.r $composer, int $changed) {
        $this$Button.getClass();
        if ($composer.r(($changed & 17) != 16, $changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1443041639, $changed, -1, "com.renmero.mobile.android.feature.appupdates.ui.ComposableSingletons$AppUpdateViewKt.lambda$1443041639.<anonymous> (AppUpdateView.kt:82)");
            }

            // The text comes from h.c with the dismiss resource id; every other sd.h argument
            // matches the call in renderUpperCaseLabel.
            sd.h(
                h.c(ResourceIds.app_update_dismiss_button, $composer, 0),
                null,
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                $composer,
                0,
                0,
                262142
            );
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        else {
            $composer.N();
        }

        return Unit.INSTANCE;
    }

    public final Function3 getTitleLambda() {
        return titleLambda;
    }

    public static Function3 upperCaseLabelLambda = p.b(
        1965747980,
        false,
        (Function3) (scope, composer, changed) -> renderUpperCaseLabel((w3) scope, (androidx.compose.runtime.r) composer, (Integer) changed)
    );

    public static Unit renderUpperCaseLabel(w3 $this$Button, androidx.compose.runtime.r $composer, int $changed) {
        $this$Button.getClass();
        if ($composer.r(($changed & 17) != 16, $changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1965747980, $changed, -1, "com.renmero.mobile.android.feature.appupdates.ui.ComposableSingletons$AppUpdateViewKt.lambda$1965747980.<anonymous> (AppUpdateView.kt:89)");
            }

            // Locale.ROOT makes the upper-casing independent of the device locale, so the label
            // does not change with language-specific casing rules.
            String label = h.c(ResourceIds.app_update_update_button, $composer, 0).toUpperCase(Locale.ROOT);
            label.getClass();
            sd.h(
                label,
                null,
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                $composer,
                0,
                0,
                262142
            );
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        else {
            $composer.N();
        }

        return Unit.INSTANCE;
    }

    public final Function3 getUpperCaseLabelLambda() {
        return upperCaseLabelLambda;
    }

    public static Function2 shortMessageLambda = p.b(
        2087739912,
        false,
        (Function2) (composer, changed) -> renderShortMessage((androidx.compose.runtime.r) composer, (Integer) changed)
    );

    /**
     * Uses mask 3 rather than 17 because this lambda has no scope parameter; $changed 2 makes the
     * first r argument false.
     */
    public static Unit renderShortMessage(androidx.compose.runtime.r $composer, int $changed) {
        if ($composer.r(($changed & 3) != 2, $changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2087739912, $changed, -1, "com.renmero.mobile.android.feature.appupdates.ui.ComposableSingletons$AppUpdateViewKt.lambda$2087739912.<anonymous> (AppUpdateView.kt:99)");
            }

            // Each of the three callbacks follows the same pattern. The object from $composer.E()
            // is reused unless it equals composerCompanion.a(); in that case a new no-op Function0
            // is created and passed to $composer.v. The E() calls are made in a fixed order:
            // update, dismiss, message.
            Object updateClick = $composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (updateClick == composerCompanion.a()) {
                updateClick = (Function0) () -> emptyCallbackOne();
                $composer.v(updateClick);
            }

            Function0 onUpdateClick = (Function0) updateClick;
            Object dismissClick = $composer.E();
            if (dismissClick == composerCompanion.a()) {
                dismissClick = (Function0) () -> emptyCallbackTwo();
                $composer.v(dismissClick);
            }

            Function0 onDismissClick = (Function0) dismissClick;
            Object messageClick = $composer.E();
            if (messageClick == composerCompanion.a()) {
                messageClick = (Function0) () -> emptyCallbackThree();
                $composer.v(messageClick);
            }

            // Defaults 64 sets the 0x40 bit, so AppUpdateViewContent replaces the null modifier
            // with androidx.compose.ui.r.M0. Changed 224694 has every argument slot that
            // AppUpdateViewContent tests fully set, so none of its per-argument W, a or G calls
            // are made.
            AppUpdateViewKt.AppUpdateViewContent(
                "Short message, wrapping height.",
                true,
                true,
                onUpdateClick,
                onDismissClick,
                (Function0) messageClick,
                null,
                $composer,
                224694,
                64
            );
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        else {
            $composer.N();
        }

        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for the preview's update, dismiss and message actions; each only returns
     * Unit.INSTANCE.
     */
    public static final Unit emptyCallbackOne() {
        return Unit.INSTANCE;
    }

    public static final Unit emptyCallbackTwo() {
        return Unit.INSTANCE;
    }

    public static final Unit emptyCallbackThree() {
        return Unit.INSTANCE;
    }

    public final Function2 getShortMessageLambda() {
        return shortMessageLambda;
    }
}
