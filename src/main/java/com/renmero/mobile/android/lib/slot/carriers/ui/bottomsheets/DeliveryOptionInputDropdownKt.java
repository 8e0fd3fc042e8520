/*
 * Renders a DropdownInputViewState as a full-width SaltDropdown in Compose: each option is wrapped
 * as a SaltDropdownOption, the option at the selected index becomes the preselected item, and the
 * state's title, placeholder, error text and mandatory flag are passed through. The caller's
 * onOptionSelected is wrapped in a lambda stored in the composer's remembered slot, so one wrapper
 * is reused until the callback changes. After each pass the restart scope receives a lambda that
 * reruns the function with the same arguments when Compose recomposes it.
 */
package com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class DeliveryOptionInputDropdownKt {

    /**
     * Restart entry used by the recompose scope: it reruns the content with the captured arguments
     * and sets the low bit of the changed flags, so shouldExecute sees a forced pass and runs the
     * body.
     */
    public static Unit DeliveryOptionInputDropdownContent$lambda$0(DropdownInputViewState viewState, String label, Function1 onOptionSelected, int changed, int defaults, Composer composer, int force) {
        DeliveryOptionInputDropdownContent(viewState, label, onOptionSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void DeliveryOptionInputDropdownContent(DropdownInputViewState viewState, String label, Function1<? super DropdownInputViewState.DropdownOption, Unit> onOptionSelected, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-2141087550);
        // Record which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // Each parameter has a slot of bits: for viewState, 4 means changed and 2 unchanged;
            // caller bit 8 selects comparison by identity (changedInstance) instead of by equality
            // (changed).
            dirty = (((changed & 8) == 0 ? restartComposer.changed(viewState) : restartComposer.changedInstance(viewState)) ? 4 : 2) | changed;
        }
        int labelDefault = defaults & 2;
        String labelValue;
        if (labelDefault != 0) {
            // When the label was omitted (bit 2 of defaults), its slot gets both bits, 0x30, so it
            // never counts as changed; the body then replaces it with null.
            dirty |= 0x30;
            labelValue = label;
        } else if ((changed & 0x30) == 0) {
            labelValue = label;
            dirty |= restartComposer.changed(label) ? 32 : 16;
        } else {
            labelValue = label;
        }
        if ((changed & 0x180) == 0) {
            // The callback is compared by identity; 256 marks it changed, 128 unchanged.
            dirty |= restartComposer.changedInstance(onOptionSelected) ? 256 : 128;
        }
        int callbackInvalid = 1;
        // The body runs unless every slot reads unchanged and the force bit is clear: unchanged
        // viewState, label and callback give 2 | 16 | 128 = 146 under mask 0x93, and a default
        // label's 0x30 also masks to 16, so the group is skipped.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (labelDefault != 0) {
                labelValue = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2141087550, dirty, -1,
                        "com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets.DeliveryOptionInputDropdown (DeliveryOptionInputDropdown.kt:14)");
            }
            String title = viewState.getTitle();
            Iterable options = (Iterable) viewState.getOptions();
            // Capacity is the option count when options is a Collection, otherwise 10.
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (DropdownInputViewState.DropdownOption option : (Iterable<DropdownInputViewState.DropdownOption>) options) {
                items.add(toDropdownItem(option));
            }
            // getOrNull turns an out-of-range selected index, such as -1 or one past the end, into
            // null, so no item is preselected.
            DropdownInputViewState.DropdownOption selected = CollectionsKt.getOrNull(viewState.getOptions(), viewState.getSelectedIndex());
            SaltDropdownOption selectedItem = selected != null ? toDropdownItem(selected) : null;
            String placeholder = viewState.getPlaceholderText();
            String error = viewState.getErrorText();
            boolean mandatory = viewState.getMandatory();
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The wrapper is rebuilt only when the callback slot reads exactly 256 or nothing is
            // stored yet; otherwise the stored wrapper, holding the earlier onOptionSelected, is
            // reused.
            int callbackChanged = (dirty & 0x380) != 256 ? 0 : callbackInvalid;
            Object remembered = restartComposer.rememberedValue();
            if (callbackChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1<DropdownInputViewState.DropdownOption, Unit>) option -> DeliveryOptionInputDropdownContent$lambda$2$lambda$1(onOptionSelected, option);
                restartComposer.updateRememberedValue(remembered);
            }
            // The flags shift the label's slot left by 18 into the slot of the eighth argument,
            // labelValue, and 0x6000 gives the modifier slot both bits.
            SaltDropdownKt.SaltDropdown(title, items, selectedItem, (Function1) remembered, modifier, false, placeholder, labelValue, error, false, false, true, mandatory, restartComposer,
                    (SaltDropdownOption.$stable | DropdownInputViewState.DropdownOption.$stable) << 6 | 0x6000 | dirty << 18 & 0x1c00000, 48, 1568);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // labelValue, already null for an omitted label, is copied to a final local so the
            // lambda can capture it.
            String finalLabel = labelValue;
            scope.updateScope((nextComposer, force) -> DeliveryOptionInputDropdownContent$lambda$0(viewState, finalLabel, onOptionSelected, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Adapts the caller's callback to the Unit-returning Function1 handed to SaltDropdown.
     */
    public static final Unit DeliveryOptionInputDropdownContent$lambda$2$lambda$1(Function1 function1, DropdownInputViewState.DropdownOption dropdownOption) {
        function1.invoke(dropdownOption);
        return Unit.INSTANCE;
    }

    public static final SaltDropdownOption toDropdownItem(DropdownInputViewState.DropdownOption dropdownOption) {
        // Each item keeps the original DropdownOption as its second argument beside its title and
        // subtitle; the last argument is always true.
        return new SaltDropdownOption(dropdownOption.getTitle(), dropdownOption, dropdownOption.getSubtitle(), true);
    }
}
