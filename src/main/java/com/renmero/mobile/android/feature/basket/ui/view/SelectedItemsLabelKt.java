/*
 * Renders the basket's selection row, a tri-state checkbox with a count label, driven by one
 * SelectedQuantities value. Both mappers are called with ordinal 0. The checkbox code picks Off,
 * Indeterminate or On, and the label code picks a plural string whose count comes from the
 * matching subtype. The label string goes into a semantics block on the modifier, while the
 * checkbox shows a second plural string. Any toggle simply calls the caller's onClick. Afterwards
 * a restart lambda holding the same arguments is registered when l() returns a scope.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import app.core.si;

import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SelectedItemsLabelKt {

    // Entry point used by the recompose scope to restart this composable
    public static Unit selectedItemsLabelRestart(SelectedQuantities selectedQuantities, r modifier, Function0<Unit> onClick,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        // Re-enters the composable with the captured arguments, setting the low bit of changed
        // before it goes through w3.a.
        SelectedItemsLabel(selectedQuantities, modifier, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SelectedItemsLabel(SelectedQuantities selectedQuantities, r modifier, Function0<Unit> onClick,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        // getClass() throws NullPointerException on null, so both mappers' -1 result can never
        // occur here.
        selectedQuantities.getClass();
        onClick.getClass();
        androidx.compose.runtime.r startedComposer = composer.h(-131030643);
        // Each parameter has a three-bit slot in dirty. Here the selection slot gets 4 or 2 from
        // the comparison result, and bit 8 of changed chooses which comparison runs.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? startedComposer.W(selectedQuantities) : startedComposer.G(selectedQuantities)) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults means the modifier was omitted. Its slot is then forced to 0x30, so no
        // comparison runs, and the value is swapped for r.M0 inside the body.
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= startedComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startedComposer.G(onClick) ? 256 : 128;
        }
        int changedTrue = 1;
        // The first argument is false only when every slot holds its lower value (2, 16, 128) and
        // bit 0 is clear: dirty 0x92 masks to 146. Otherwise the body runs, and when it doesn't,
        // N() is called.
        if (startedComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-131030643, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.view.SelectedItemsLabel (SelectedItemsLabel.kt:21)");
            }
            int checkboxState = CheckboxStateMapper.checkboxStateOf(selectedQuantities, 0);
            androidx.compose.ui.state.a state;
            if (checkboxState != 0) {
                if (checkboxState != 1) {
                    if (checkboxState != 2) {
                        // A code outside 0–2 returns here, so neither the checkbox nor the restart
                        // lambda is emitted.
                        si.a();
                        return;
                    }
                    state = androidx.compose.ui.state.a.On;
                } else {
                    state = androidx.compose.ui.state.a.Indeterminate;
                }
            } else {
                state = androidx.compose.ui.state.a.Off;
            }
            int labelState = LabelStateMapper.labelStateOf(selectedQuantities, 0);
            String labelContent;
            if (labelState != 0) {
                if (labelState != 1) {
                    if (labelState != 2) {
                        // Each label branch has its own X key and a matching R call, and this
                        // fallback calls R before returning.
                        startedComposer.X(-1366381585);
                        startedComposer.R();
                        si.a();
                        return;
                    }
                    startedComposer.X(-1366365936);
                    int pluralId = StyleIds.allItemsSelected;
                    Object[] formatArgs = new Object[1];
                    // The cast holds because code 2 at ordinal 0 comes only from an All value. Its
                    // count is used both to pick the plural form and as the single format
                    // argument.
                    SelectedQuantities.All all = (SelectedQuantities.All) selectedQuantities;
                    int quantity = all.getSelectedQuantities();
                    formatArgs[0] = all.getSelectedQuantities();
                    labelContent = androidx.compose.ui.res.h.b(pluralId, quantity, formatArgs, startedComposer, 0);
                    startedComposer.R();
                } else {
                    startedComposer.X(-1366373958);
                    int pluralId = StyleIds.selectedItemsCount;
                    Object[] formatArgs = new Object[1];
                    SelectedQuantities.Partial partial = (SelectedQuantities.Partial) selectedQuantities;
                    int quantity = partial.getSelectedQuantities();
                    formatArgs[0] = partial.getSelectedQuantities();
                    labelContent = androidx.compose.ui.res.h.b(pluralId, quantity, formatArgs, startedComposer, 0);
                    startedComposer.R();
                }
            } else {
                startedComposer.X(-1366379823);
                // None shows the count plural with a fixed quantity 0 and argument 0, not a value
                // from the selection.
                labelContent = androidx.compose.ui.res.h.b(StyleIds.selectedItemsCount, 0, new Object[]{0}, startedComposer, 48);
                startedComposer.R();
            }
            r taggedModifier = v6.a(currentModifier, "items_selector");
            boolean labelChanged = startedComposer.W(labelContent);
            Object semanticsBlock = startedComposer.E();
            // The semantics lambda is rebuilt and stored with v when the label string compared as
            // changed or E() returned the a_5.a() sentinel. Otherwise the stored lambda is reused.
            if (labelChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                String label = labelContent;
                semanticsBlock = (Function1<j1, Unit>) receiver -> applyLabelSemantics(label, receiver);
                startedComposer.v(semanticsBlock);
            }
            r semanticsModifier = androidx.compose.ui.semantics.a0.a(taggedModifier, (Function1) semanticsBlock);
            // The visible checkbox text uses a different plural resource from the semantics label,
            // counted by the selection's own getSelectedQuantities.
            String labelCheckbox = androidx.compose.ui.res.h.b(StyleIds.selectItemsCheckbox, selectedQuantities.getSelectedQuantities(),
                    new Object[]{selectedQuantities.getSelectedQuantities()}, startedComposer, 0);
            // This is 1 only when the onClick slot equals 256, meaning its G check returned true.
            // Only then, or on the sentinel, is a new click lambda stored.
            int onClickChanged = (dirty & 0x380) != 256 ? 0 : changedTrue;
            Object onCheckedChange = startedComposer.E();
            if (onClickChanged != 0 || onCheckedChange == androidx.compose.runtime.r.a_5.a()) {
                onCheckedChange = (Function1<Boolean, Unit>) checked -> onCheckedChange(onClick, checked);
                startedComposer.v(onCheckedChange);
            }
            SaltCheckboxKt.SaltCheckboxWithString(state, labelCheckbox, (Function1) onCheckedChange, semanticsModifier, false, null, null,
                    false, false, startedComposer, 0, 496);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            scope.a((given0, given1) -> selectedItemsLabelRestart(selectedQuantities, finalModifier, onClick, changed, defaults,
                    given0, given1));
        }
    }

    /**
     * Applies the captured label to the semantics receiver through f1.g0, after a null check on
     * the receiver.
     */
    public static final Unit applyLabelSemantics(String label, j1 receiver) {
        receiver.getClass();
        f1.g0(receiver, label);
        return Unit.INSTANCE;
    }

    /**
     * The checked flag is ignored, so each toggle calls onClick and the caller decides the new
     * selection.
     */
    public static final Unit onCheckedChange(Function0<Unit> onClick, boolean checked) {
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
