/*
 * Holds one composable lambda created when the class loads and shared by every caller, drawing the
 * markerIcon drawable tinted with the SaltTheme iconPrimary color. ClickAndCollectMapView uses it
 * as the content of its map marker.
 */
package com.renmero.mobile.android.lib.slot.ui;

import androidx.compose.material3.n6;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.i;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickAndCollectMapSingletons {
    public static final ClickAndCollectMapSingletons INSTANCE = new ClickAndCollectMapSingletons();

    /**
     * Built once with key 274400482 and tracking disabled, so every marker reuses this single
     * instance instead of creating a lambda per composition.
     */
    public static Function2 lambda$274400482 = ComposableLambdaKt.composableLambdaInstance(274400482, false, (Function2<Composer, Integer, Unit>) ClickAndCollectMapSingletons::lambda$274400482$lambda$0);

    public static Unit lambda$274400482$lambda$0(Composer composer, int changed) {
        // With no parameters only bit 0 and the low bits matter: a value of exactly 2 means
        // nothing changed and the draw is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(274400482, changed, -1, "com.renmero.mobile.android.lib.slot.ui.ComposableSingletons$ClickAndCollectMapViewKt.lambda$274400482.<anonymous> (ClickAndCollectMapView.kt:82)");
            }
            n6.e(i.b(androidx.compose.ui.graphics.vector.e.k, DrawableIds.markerIcon, composer, 6), null, null, SaltTheme.INSTANCE.getColors(composer, 6).getIconPrimary(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Accessor through which the map view reads the shared marker content.
     */
    public final Function2 getLambda$274400482$lib_slot_productionRelease() {
        return lambda$274400482;
    }
}
