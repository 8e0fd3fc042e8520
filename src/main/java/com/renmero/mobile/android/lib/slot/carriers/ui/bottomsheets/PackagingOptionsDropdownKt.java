/*
 * Chooses how to present packaging options by their count: no options produce nothing, exactly one
 * produces content built from a string resource holding that option's title, and two or more
 * delegate to DeliveryOptionInputDropdownContent with a packaging label. Each case sits in its own
 * replace group with a distinct key, so a change of count swaps the group instead of reusing the
 * previous case's composition. As with the dropdown, the restart scope gets a lambda that reruns
 * this function with the same arguments.
 */
package com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState;
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class PackagingOptionsDropdownKt {

    /**
     * Restart entry for the recompose scope; setting the low bit of the changed flags forces the
     * body to run again.
     */
    public static Unit PackagingOptionsDropdownContent$lambda$0(DropdownInputViewState viewState, Function1 onOptionSelected, int changed, Composer composer, int force) {
        PackagingOptionsDropdownContent(viewState, onOptionSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void PackagingOptionsDropdownContent(DropdownInputViewState viewState, Function1<? super DropdownInputViewState.DropdownOption, Unit> onOptionSelected, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1451269389);
        // Record which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // viewState's slot gets 4 when changed and 2 when unchanged; caller bit 8 selects
            // identity comparison over equality.
            dirty = (((changed & 8) == 0 ? restartComposer.changed(viewState) : restartComposer.changedInstance(viewState)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // The callback is compared by identity: 32 marks it changed, 16 unchanged.
            dirty |= restartComposer.changedInstance(onOptionSelected) ? 32 : 16;
        }
        // Skipped only when both slots read unchanged and nothing forces a pass: 2 | 16 = 18 under
        // mask 0x13.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1451269389, dirty, -1,
                        "com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets.PackagingOptionsDropdown (PackagingOptionsDropdown.kt:14)");
            }
            int size = viewState.getOptions().size();
            if (size != 0) {
                if (size != 1) {
                    restartComposer.startReplaceGroup(1194506543);
                    // The label comes from the packagingOptionsLabel string resource, resolved
                    // during composition.
                    DeliveryOptionInputDropdownKt.DeliveryOptionInputDropdownContent(viewState, StringResources_androidKt.stringResource(ResourceIds.packagingOptionsLabel, restartComposer, 0), onOptionSelected, restartComposer,
                            dirty << 3 & 0x380 | (DropdownInputViewState.$stable | dirty & 0xe), 0);
                    restartComposer.endReplaceGroup();
                } else {
                    // A single option is shown as plain text instead of a dropdown
                    restartComposer.startReplaceGroup(-1625354245);
                    // The format argument is the first option's title; the formatted string goes
                    // through parseHtmlWithUrlsDefaults, and the SaltTheme body style is passed
                    // with the other arguments left null, zero or false.
                    androidx.compose.material3.sd.i(SpannedTextConverter.parseHtmlWithUrlsDefaults(StringResources_androidKt.stringResource(ResourceIds.packagingOptionText,
                                    new Object[]{CollectionsKt.first(viewState.getOptions()).getTitle()}, restartComposer, 0), null, 1, null), null,
                            0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            SaltTheme.INSTANCE.getTypography(restartComposer, 6).getBody(), restartComposer, 0, 0, 262142);
                    restartComposer.endReplaceGroup();
                }
            } else {
                // With no options an empty group is still opened and closed, so each count keeps
                // its own group in the composition.
                restartComposer.startReplaceGroup(1194494295);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> PackagingOptionsDropdownContent$lambda$0(viewState, onOptionSelected, changed, nextComposer, force));
        }
    }
}
