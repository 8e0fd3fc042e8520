/*
 * RoktPlacement implementation that shows no placement content. Both composable methods ignore the
 * model and the modifier. Each one calls composer.X with its own fixed key, makes the t.m and t.l
 * calls only when t.j() is true, and ends with composer.R. Neither method adds any content of its
 * own.
 */
package com.renmero.mobile.android.feature.rokt.noop;

import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.lib.rokt.RoktPlacement;
import com.renmero.mobile.android.lib.rokt.RoktPlacementModel;
import javax.inject.Inject;

public final class NoopRoktPlacementBuilder implements RoktPlacement {
    @Inject
    public NoopRoktPlacementBuilder() {
    }

    @Override // com.renmero.mobile.android.lib.rokt.RoktPlacement
    public void EmbeddedPlacement(RoktPlacementModel roktPlacementModel, r modifier, androidx.compose.runtime.r composer, int changed) {
        composer.X(-409392592);
        // The key passed to t.m is the same one given to composer.X, and the label names this
        // method.
        if (t.j()) {
            t.m(-409392592, changed, -1, "com.renmero.mobile.android.feature.rokt.noop.NoopRoktPlacementBuilder.EmbeddedPlacement (NoopRoktPlacementBuilder.kt:14)");
        }
        if (t.j()) {
            t.l();
        }
        composer.R();
    }

    @Override // com.renmero.mobile.android.lib.rokt.RoktPlacement
    public void OverlayPlacement(RoktPlacementModel roktPlacementModel, r modifier, androidx.compose.runtime.r composer, int changed) {
        composer.X(-1473637690);
        if (t.j()) {
            t.m(-1473637690, changed, -1, "com.renmero.mobile.android.feature.rokt.noop.NoopRoktPlacementBuilder.OverlayPlacement (NoopRoktPlacementBuilder.kt:11)");
        }
        if (t.j()) {
            t.l();
        }
        composer.R();
    }
}
