/*
 * Renders a contact-details form dropdown by turning a list of plain strings into SaltDropdown
 * options and passing the chosen string back to a caller callback. FormDropdownContent does the
 * work inside a restart group: it records which arguments changed, applies defaults, builds the
 * options and the selected option, caches the selection lambda and calls SaltDropdown. When the
 * group ends, it registers FormDropdown as the restart entry, and FormDropdown calls
 * FormDropdownContent again with the same arguments.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.FieldType;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class FormDropdownKt {

    // Restarts the composable when its scope is recomposed.
    public static Unit FormDropdown(List options, String title, String selectedValue, Function1 onSelect, String placeholder, boolean readOnly, boolean isError, int changed, int defaults, Composer composer, int force) {
        // The low bit is set in changed here and later reaches shouldExecute as dirty & 1, so a
        // restart always carries that bit.
        FormDropdownContent(options, title, selectedValue, onSelect, placeholder, readOnly, isError, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void FormDropdownContent(List<String> options, String title, String selectedValue, Function1<? super String, Unit> onSelect, String placeholder, boolean readOnly, boolean isError, Composer parentComposer, int changed, int defaults) {
        String selected = selectedValue;
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-1272001952);
        // Collect the changed state of every parameter into the dirty flags.
        if ((changed & 6) == 0) {
            // The options list is checked with changed or changedInstance depending on bit 8 of
            // changed; a detected change stores 4 and no change stores 2.
            dirty = (((changed & 8) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(selectedValue) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 2048 : 1024;
        }
        // When the defaults bit for placeholder, readOnly or isError is set, its dirty slot is
        // filled without asking the composer, and the default value is applied only inside the
        // executing branch below.
        int placeholderDefault = defaults & 16;
        String placeholderValue = placeholder;
        if (placeholderDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(placeholder) ? 16384 : 8192;
        }
        int readOnlyDefault = defaults & 32;
        if (readOnlyDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composer.changed(readOnly) ? 131072 : 65536;
        }
        int isErrorDefault = defaults & 64;
        if (isErrorDefault != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= composer.changed(isError) ? 1048576 : 524288;
        }
        // If shouldExecute returns false, skipToGroupEnd runs instead and SaltDropdown is not
        // called in this pass.
        if (composer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            SaltDropdownOption selectedOption = null;
            if (placeholderDefault != 0) {
                placeholderValue = null;
            }
            if (readOnlyDefault != 0) {
                readOnly = true;
            }
            if (isErrorDefault != 0) {
                isError = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1272001952, dirty, -1, "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.FormDropdown (FormDropdown.kt:29)");
            }
            // A null title gives an empty label, hasTitle false and the test tag no_title; an
            // empty string also gives hasTitle false but keeps its own tag text.
            String titleText = title == null ? "" : title;
            boolean hasTitle = !(title == null || title.length() == 0);
            // Each string is passed as both of the first two constructor arguments, so options
            // Home and Work give two entries whose first two fields are equal.
            ArrayList<SaltDropdownOption> dropdownOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (String option : options) {
                dropdownOptions.add(new SaltDropdownOption(option, option, null, true));
            }
            // A blank selectedValue such as two spaces is cleared, so nothing shows as selected;
            // any other value becomes a new option built like the list entries, whether or not it
            // appears in options.
            if (selectedValue != null) {
                if (StringsKt.isBlank(selectedValue)) {
                    selected = null;
                }
                if (selected != null) {
                    selectedOption = new SaltDropdownOption(selected, selected, null, true);
                }
            }
            // The readOnly default of true therefore yields a non-editable dropdown.
            boolean isEdit = !readOnly;
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, FieldType.Companion.tag(FieldType.Companion.DROPDOWN, title == null ? "no_title" : title));
            // The cached lambda is rebuilt only when onSelect's flag slot reads 2048 or nothing is
            // remembered yet; otherwise the earlier lambda, with the onSelect it captured, is
            // reused.
            boolean invalidate = (dirty & 7168) == 2048;
            Object onOptionSelected = composer.rememberedValue();
            if (invalidate || onOptionSelected == Composer.Companion.getEmpty()) {
                onOptionSelected = (Function1<String, Unit>) option -> invokeCallback(onSelect, option);
                composer.updateRememberedValue(onOptionSelected);
            }
            SaltDropdownKt.SaltDropdown(titleText, dropdownOptions, selectedOption, (Function1) onOptionSelected, modifier, hasTitle, null, null, placeholderValue, isEdit, false, false, isError, composer, (SaltDropdownOption.$stable << 6) | ((dirty << 12) & 234881024), (dirty >> 12) & 896, 3264);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means no restart is registered; otherwise the lambda captures the resolved
        // placeholder, readOnly and isError, so a restart passes the defaulted values.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            String placeholderFinal = placeholderValue;
            boolean readOnlyFinal = readOnly;
            boolean isErrorFinal = isError;
            scope.updateScope((nextComposer, force) -> FormDropdown(options, title, selectedValue, onSelect, placeholderFinal, readOnlyFinal, isErrorFinal, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Wraps the call so the remembered lambda returns Unit as Function1 requires.
     */
    public static final Unit invokeCallback(Function1 callback, String option) {
        callback.invoke(option);
        return Unit.INSTANCE;
    }
}
