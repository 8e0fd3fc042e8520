/*
 * Renders the detail header skeleton through Compose. ShoppingListDetailHeaderSkeleton resolves
 * its optional modifier, checks whether the modifier changed, and passes SaltBox the content from
 * ShoppingListDetailHeaderSkeletonComposables.INSTANCE.getSkeletonPreview().
 * restartShoppingListDetailHeaderSkeleton calls it again with the force bit set when Compose
 * restarts the scope.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.salt.components.box.SaltBoxKt;

import kotlin.Unit;

public abstract class ShoppingListDetailHeaderSkeletonKt {

    // Re-runs the skeleton when its recompose scope is invalidated.
    public static Unit restartShoppingListDetailHeaderSkeleton(Modifier modifier, int changed, int changedDefaults,
            Composer composer, int force) {
        // ORing in bit 0 forces the restarted pass to run the body; changedDefaults is passed
        // through so a defaulted modifier is resolved again.
        ShoppingListDetailHeaderSkeleton(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                changedDefaults);
        return Unit.INSTANCE;
    }

    public static final void ShoppingListDetailHeaderSkeleton(Modifier modifier, Composer composer, int changed,
            int changedDefaults) {
        Composer startRestartGroup = composer.startRestartGroup(680315479);
        int modifierDefault = changedDefaults & 1;
        int dirty;
        // A defaulted modifier sets the slot to 6 (unchanged); a slot of 0 asks the composer,
        // giving 4 if the modifier differs and 2 if it is equal.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // (dirty & 3) equals 2 only when the modifier is unchanged and force bit 0 is clear. For
        // example, dirty 2 or 6 may skip, while 4 gives 0 and 3 gives 3, so the body runs.
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier modifier2 = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(680315479, dirty, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ShoppingListDetailHeaderSkeleton (ShoppingListDetailHeaderSkeleton.kt:19)");
            }
            // dirty & 0xe forwards the modifier's change bits to SaltBox, and 0x6000 marks the
            // content slot as static.
            SaltBoxKt.SaltBox(androidx.compose.ui.r.of(modifier2), false, false, null,
                    ShoppingListDetailHeaderSkeletonComposables.INSTANCE.getSkeletonPreview(), androidx.compose.runtime.r.of(startRestartGroup),
                    dirty & 0xe | 0x6000, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = modifier2;
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier;
            // The restart lambda keeps the original changed and changedDefaults, so a defaulted
            // modifier is replaced again on the restarted call.
            endRestartGroup.updateScope((given0, given1) -> restartShoppingListDetailHeaderSkeleton(modifier3, changed,
                    changedDefaults, given0, given1));
        }
    }
}
