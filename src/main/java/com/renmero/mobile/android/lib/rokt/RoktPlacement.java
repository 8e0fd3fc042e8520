/*
 * Declares two composable placement entry points, embedded and overlay, that implementations
 * render from a RoktPlacementModel and a modifier. ComposeDefaultImpls holds the default-argument
 * helpers: each folds its three arguments into dirty slot bits, swaps in r.M0 for the modifier
 * when defaults has value 2 set, calls the interface method, and registers a restart lambda that
 * re-enters the helper. The two helpers differ only in group key and target method.
 */
package com.renmero.mobile.android.lib.rokt;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import kotlin.Unit;

public interface RoktPlacement {

    abstract class ComposeDefaultImpls {
        /**
         * Restart entry for the overlay helper: re-invokes it with changed | 1 passed through w3.a
         * and the same defaults; force is not read.
         */
        public static Unit restartOverlayPlacement(RoktPlacementModel placementModel, r modifier, RoktPlacement placement, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
            OverlayPlacement$default(placementModel, modifier, placement, composer, w3.a(changed | 1), defaults);
            return Unit.INSTANCE;
        }

        /**
         * Embedded counterpart of restartOverlayPlacement.
         */
        public static Unit restartEmbeddedPlacement(RoktPlacementModel placementModel, r modifier, RoktPlacement placement, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
            EmbeddedPlacement$default(placementModel, modifier, placement, composer, w3.a(changed | 1), defaults);
            return Unit.INSTANCE;
        }

        // Bit 2 of defaults selects the default modifier.
        public static final void EmbeddedPlacement$default(RoktPlacementModel placementModel, r modifier, RoktPlacement placement, androidx.compose.runtime.r composer, int changed, int defaults) {
            placementModel.getClass();
            placement.getClass();
            androidx.compose.runtime.r restartComposer = composer.h(-837332997);
            int dirty;
            // changed carries a three-bit slot per argument: 0x6 plus 0x8 for placementModel, 0x30
            // for modifier, 0x180 plus 0x200 for placement. An empty slot gets 4, 32 or 256 when
            // the W or G check is true, else 2, 16 or 128; bits 0x8 and 0x200 pick G over W.
            if ((changed & 6) == 0) {
                dirty = (((changed & 8) == 0 ? restartComposer.W(placementModel) : restartComposer.G(placementModel)) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            int modifierDefault = defaults & 2;
            if (modifierDefault != 0) {
                // A defaulted modifier gets both bits 0x30 without any check.
                dirty |= 0x30;
            } else if ((changed & 0x30) == 0) {
                dirty |= restartComposer.W(modifier) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
                dirty |= ((changed & 0x200) == 0 ? restartComposer.W(placement) : restartComposer.G(placement)) ? 256 : 128;
            }
            // The first argument is false only when dirty & 0x93 equals 146: bit 1 clear and low
            // bits 2, 16 and 128 set, e.g. changed 0 with every check false.
            if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
                if (modifierDefault != 0) {
                    modifier = r.M0;
                }
                if (t.j()) {
                    t.m(-837332997, dirty, -1, "com.renmero.mobile.android.lib.rokt.RoktPlacementBuilder.ComposeDefaultImpls.EmbeddedPlacement$default (RoktPlacementBuilder.kt:-1)");
                }
                // By Java precedence this is $stable ORed with the three slots 0xe, 0x70 and
                // 0x380, so bit 1 of dirty is not passed on.
                placement.EmbeddedPlacement(placementModel, modifier, restartComposer, RoktPlacementModel.$stable | dirty & 0xe | dirty & 0x70 | dirty & 0x380);
                if (t.j()) {
                    t.l();
                }
            } else {
                restartComposer.N();
            }
            // modifier is reassigned above, so the lambda captures this effectively final copy
            // holding the substituted value.
            r finalModifier = modifier;
            s4 scope = restartComposer.l();
            if (scope != null) {
                // The lambda passes the caller's original changed and defaults, not dirty.
                scope.a((nextComposer, force) -> restartEmbeddedPlacement(placementModel, finalModifier, placement, changed, defaults, nextComposer, force));
            }
        }

        // Bit 2 of defaults selects the default modifier.
        public static final void OverlayPlacement$default(RoktPlacementModel placementModel, r modifier, RoktPlacement placement, androidx.compose.runtime.r composer, int changed, int defaults) {
            placementModel.getClass();
            placement.getClass();
            androidx.compose.runtime.r restartComposer = composer.h(1146209311);
            int dirty;
            if ((changed & 6) == 0) {
                dirty = (((changed & 8) == 0 ? restartComposer.W(placementModel) : restartComposer.G(placementModel)) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            int modifierDefault = defaults & 2;
            if (modifierDefault != 0) {
                dirty |= 0x30;
            } else if ((changed & 0x30) == 0) {
                dirty |= restartComposer.W(modifier) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
                dirty |= ((changed & 0x200) == 0 ? restartComposer.W(placement) : restartComposer.G(placement)) ? 256 : 128;
            }
            // Same gating and slot layout as EmbeddedPlacement$default, under its own group key.
            if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
                if (modifierDefault != 0) {
                    modifier = r.M0;
                }
                if (t.j()) {
                    t.m(1146209311, dirty, -1, "com.renmero.mobile.android.lib.rokt.RoktPlacementBuilder.ComposeDefaultImpls.OverlayPlacement$default (RoktPlacementBuilder.kt:-1)");
                }
                placement.OverlayPlacement(placementModel, modifier, restartComposer, RoktPlacementModel.$stable | dirty & 0xe | dirty & 0x70 | dirty & 0x380);
                if (t.j()) {
                    t.l();
                }
            } else {
                restartComposer.N();
            }
            r finalModifier = modifier;
            s4 scope = restartComposer.l();
            if (scope != null) {
                scope.a((nextComposer, force) -> restartOverlayPlacement(placementModel, finalModifier, placement, changed, defaults, nextComposer, force));
            }
        }
    }

    /**
     * Implementations receive changed already carrying the helper's slot bits for all three
     * arguments.
     */
    void EmbeddedPlacement(RoktPlacementModel placementModel, r modifier, androidx.compose.runtime.r composer, int changed);

    void OverlayPlacement(RoktPlacementModel placementModel, r modifier, androidx.compose.runtime.r composer, int changed);
}
