/*
 * Composable entry points for the shopping lists loading state. ShoppingListsLoading hands
 * loadingScreenContent to rootContentScreen, and ShoppingListSkeletonItem puts skeletonBoxContent
 * inside a SaltBox; both lambdas come from ShoppingListsLoadingSingletons. Each composable opens a
 * restart group and works out dirty bits for its modifier. It then either runs its body or skips
 * to the group end, and last it registers a lambda that calls back through the matching restart
 * method. accessShoppingListSkeletonItem is how the singletons' list cells reach the skeleton
 * item.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.ui.RootContentScreenKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;

import kotlin.Unit;

public abstract class ShoppingListsLoadingKt {
    /**
     * Runs ShoppingListSkeletonItem again on recomposition with the captured changed flags plus
     * bit 0, which then reaches shouldExecute as its dirty & 1 argument.
     */
    public static Unit restartShoppingListSkeletonItem(Modifier modifier, int changed, int defaults, androidx.compose.runtime.r composer,
            int ignored) {
        ShoppingListSkeletonItem(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same restart path as above, for ShoppingListsLoading.
     */
    public static Unit restartShoppingListsLoading(Modifier modifier, int changed, int defaults, androidx.compose.runtime.r composer,
            int ignored) {
        ShoppingListsLoading(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ShoppingListSkeletonItem(Modifier modifier, androidx.compose.runtime.r parentComposer, int changed,
            int defaults) {
        androidx.compose.runtime.r composer = androidx.compose.runtime.r.of(parentComposer.startRestartGroup(-1966624255));
        // Bit 0 of defaults means the caller left out the modifier. dirty then gets 6, so no
        // change check is made, and the body later swaps in Modifier.Companion.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Only when the caller sent no information (changed & 6 is 0) is the modifier compared
            // with the stored one: this gives 4 if it changed and 2 if not.
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: changed 0 and an unchanged modifier give dirty 2, so shouldExecute receives
        // false and 0; a changed modifier gives dirty 4, and it receives true.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier itemModifier = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1966624255, dirty, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListSkeletonItem (ShoppingListsLoading.kt:82)");
            }
            // dirty & 0xe passes the modifier's change bits on to SaltBox.
            SaltBoxKt.SaltBox(androidx.compose.ui.r.of(itemModifier), false, false, null,
                    ShoppingListsLoadingSingletons.INSTANCE.getSkeletonBoxContent(), composer, dirty & 0xe | 0x6000, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = itemModifier;
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup must pair with startRestartGroup on both the run path and the skip path;
        // a null scope means no restart lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved modifier (Modifier.Companion when it was defaulted), while
            // changed and defaults keep their original values.
            Modifier restartModifier = modifier;
            scope.updateScope((restartComposer, restartChanged) -> restartShoppingListSkeletonItem(restartModifier,
                    changed, defaults, androidx.compose.runtime.r.of(restartComposer), restartChanged));
        }
    }

    public static final void ShoppingListsLoading(Modifier modifier, androidx.compose.runtime.r parentComposer, int changed,
            int defaults) {
        androidx.compose.runtime.r composer = androidx.compose.runtime.r.of(parentComposer.startRestartGroup(-567713430));
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier screenModifier = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-567713430, dirty, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsLoading (ShoppingListsLoading.kt:40)");
            }
            // The modifier change bits go on through dirty & 0xe, the same way the skeleton item
            // passes them to SaltBox.
            RootContentScreenKt.rootContentScreen(androidx.compose.ui.r.of(screenModifier), false, false,
                    ShoppingListsLoadingSingletons.INSTANCE.getLoadingScreenContent(), composer, dirty & 0xe | 0xc00, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = screenModifier;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier;
            scope.updateScope((restartComposer, restartChanged) -> restartShoppingListsLoading(restartModifier,
                    changed, defaults, androidx.compose.runtime.r.of(restartComposer), restartChanged));
        }
    }

    /**
     * Public pass-through so that ShoppingListsLoadingSingletons.listSkeletonItem can call the
     * skeleton item, with fixed flags 6 and 0.
     */
    public static final void accessShoppingListSkeletonItem(Modifier modifier, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        ShoppingListSkeletonItem(modifier, composer, changed, defaults);
    }
}
