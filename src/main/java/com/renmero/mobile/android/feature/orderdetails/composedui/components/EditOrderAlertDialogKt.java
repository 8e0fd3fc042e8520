/*
 * Builds an edit-order confirmation that appears only when the model is non-null and isVisible()
 * is true, with a checkbox whose value lives in a remembered q2 that starts as false. The content
 * slot draws EditOrderContent from the model's paragraphs and writes checkbox changes back into
 * that q2 through setChecked. The Primary button reads the same q2 through isChecked and passes
 * the value to didClickSave. The Secondary button and the first argument of j.b both use
 * didClickDismiss. EditOrderContent lays out one icon-and-text row per paragraph, then a warning
 * banner and the checkbox. Every composable here reschedules itself through a scope lambda that
 * repeats the call with its original arguments.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.shape.f;
import androidx.compose.material3.j;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.order.details.ui.model.EditOrderDialogUiModel;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class EditOrderAlertDialogKt {
    /**
     * didClickSave receives the checkbox value once, at the moment the confirm button is pressed,
     * not on every tick of the box.
     */
    public static final void EditOrderAlertDialog(final EditOrderDialogUiModel editOrderDialogUiModel, final Function1<? super Boolean, Unit> didClickSave, final Function0<Unit> didClickDismiss, r composer, final int changed) {
        boolean modelChanged;
        int dirty;
        r restartComposer = composer.h(-820108624);
        // Bit 8 picks which check measures the model: W when it is clear and G when the caller set
        // it; either way the slot becomes 4 on true and 2 on false.
        if ((changed & 6) == 0) {
            if ((changed & 8) == 0) {
                modelChanged = restartComposer.W(editOrderDialogUiModel);
            } else {
                modelChanged = restartComposer.G(editOrderDialogUiModel);
            }
            dirty = (modelChanged ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.G(didClickSave) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(didClickDismiss) ? 256 : 128;
        }
        int flags = dirty;
        // The skip rule matches the other composables: 147 keeps bit 1 and the low bit of each
        // slot, and only 2+16+128 = 146 means nothing is redrawn. Example: a model check that sets
        // 4 gives 4+16+128 = 148, 148 & 147 = 144, so the body runs.
        if (restartComposer.r((flags & 147) != 146, flags & 1)) {
            if (t.j()) {
                t.m(-820108624, flags, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.EditOrderAlertDialog (EditOrderAlertDialog.kt:42)");
            }
            // Remembered checkbox state, initially unchecked.
            Object remembered = restartComposer.E();
            // The q2 is created only when the stored value equals the empty marker, i.e. on first
            // entry. Because this happens before the visibility test, a ticked box stays ticked if
            // the dialog is hidden and shown again while this call stays in the composition.
            if (remembered == r.a_5.a()) {
                remembered = m5.j(Boolean.FALSE, null, 2, null);
                restartComposer.v(remembered);
            }
            q2 checkedState = (q2) remembered;
            // A null model is handled like a hidden one, which also guarantees the content lambda
            // below only ever sees a non-null model.
            if (editOrderDialogUiModel != null && editOrderDialogUiModel.isVisible()) {
                restartComposer.X(-2081753230);
                androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "edit_order_dialog_tag");
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                androidx.compose.foundation.shape.CornerBasedShape shape = saltTheme.getShapes(restartComposer, 6).getDialog();
                long containerColor = saltTheme.getColors(restartComposer, 6).getDialogContainer();
                // The confirm slot captures both didClickSave and the checkbox state so its click
                // can read the current value.
                androidx.compose.runtime.internal.f confirmButton = p.d(93526211, true, (Function2) (slotComposer, slotFlags) -> EditOrderAlertDialog$lambda$3(didClickSave, checkedState, (r) slotComposer, ((Integer) slotFlags).intValue()), restartComposer, 54);
                androidx.compose.runtime.internal.f dismissButton = p.d(-778884351, true, (Function2) (slotComposer, slotFlags) -> EditOrderAlertDialog$lambda$4(didClickDismiss, (r) slotComposer, ((Integer) slotFlags).intValue()), restartComposer, 54);
                EditOrderAlertDialogSingletons editOrderAlertDialogSingletons = EditOrderAlertDialogSingletons.INSTANCE;
                // Unlike the title, the text slot is built here because it captures the model and
                // the checkbox state. (flags >> 6) & 14 shifts the didClickDismiss slot from
                // 128/256 to 2/4 for the first argument; for example 256 >> 6 = 4.
                j.b(didClickDismiss, confirmButton, modifier, dismissButton, null, editOrderAlertDialogSingletons.getTitleLambda(), p.d(59983454, true, (Function2) (slotComposer, slotFlags) -> EditOrderAlertDialog$lambda$5(editOrderDialogUiModel, checkedState, (r) slotComposer, ((Integer) slotFlags).intValue()), restartComposer, 54), shape, containerColor, 0L, 0L, 0L, 0.0f, null, restartComposer, ((flags >> 6) & 14) | 1772976, 0, 15888);
                restartComposer.R();
            } else {
                restartComposer.X(-2080301934);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeFlags) -> EditOrderAlertDialog$lambda$6(editOrderDialogUiModel, didClickSave, didClickDismiss, changed, scopeComposer, ((Integer) scopeFlags).intValue()));
        }
    }

    public static Unit EditOrderAlertDialog$lambda$3(Function1 didClickSave, q2 checkedState, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(93526211, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.EditOrderAlertDialog.<anonymous> (EditOrderAlertDialog.kt:72)");
            }
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "edit_order_dialog_positive_tag");
            String label = androidx.compose.ui.res.h.c(ResourceIds.editOrderConfirmLabel, composer, 0);
            ButtonStyle2 buttonStyle2 = ButtonStyle2.Primary;
            // The click lambda is cached and rebuilt only when the W check on didClickSave returns
            // true or nothing is cached yet, so a replaced callback gets a fresh lambda while an
            // unchanged one reuses the old lambda.
            boolean callbackChanged = composer.W(didClickSave);
            Object onClick = composer.E();
            if (callbackChanged || onClick == r.a_5.a()) {
                // isChecked is read inside the click, not while building, so the press sends the
                // box's current value; for example, a box ticked after the dialog opened sends
                // true.
                onClick = (Function0) () -> EditOrderAlertDialog$lambda$3$lambda$1(didClickSave, checkedState);
                composer.v(onClick);
            }
            SaltButtonKt.SaltButton(buttonStyle2, (Function0) onClick, modifier, label, null, null, null, false, false, null, null, composer, 390, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit EditOrderAlertDialog$lambda$4(Function0 onClick, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-778884351, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.EditOrderAlertDialog.<anonymous> (EditOrderAlertDialog.kt:64)");
            }
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "edit_order_dialog_dismiss_tag");
            // didClickDismiss is passed straight through as onClick, so no cached wrapper is
            // needed here.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onClick, modifier, androidx.compose.ui.res.h.c(ResourceIds.editOrderDismissLabel, composer, 0), null, null, null, false, false, null, null, composer, 390, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit EditOrderAlertDialog$lambda$5(EditOrderDialogUiModel editOrderDialogUiModel, q2 checkedState, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(59983454, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.EditOrderAlertDialog.<anonymous> (EditOrderAlertDialog.kt:59)");
            }
            // This is reached only from the visible branch, which already required a non-null
            // model, so getParagraphs is called directly.
            List<Pair<Integer, String>> paragraphs = editOrderDialogUiModel.getParagraphs();
            boolean checked = isChecked(checkedState);
            Object onCheckedChange = composer.E();
            // The checkbox handler is built once and cached with no key, since it only writes to
            // the same remembered q2 that was captured.
            if (onCheckedChange == r.a_5.a()) {
                onCheckedChange = (Function1) value -> EditOrderAlertDialog$lambda$5$lambda$2(checkedState, (Boolean) value);
                composer.v(onCheckedChange);
            }
            // The box value is read here and passed down as a plain boolean, while changes flow
            // back up through the cached handler into checkedState.
            EditOrderContent(paragraphs, checked, (Function1) onCheckedChange, composer, 384);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit EditOrderAlertDialog$lambda$6(EditOrderDialogUiModel editOrderDialogUiModel, Function1 didClickSave, Function0 didClickDismiss, int changed, r composer, int updateFlags) {
        EditOrderAlertDialog(editOrderDialogUiModel, didClickSave, didClickDismiss, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * isChecked and setChecked unwrap and wrap the Boolean held in the q2, which starts as
     * Boolean.FALSE.
     */
    public static final boolean isChecked(q2 checkedState) {
        return (Boolean) checkedState.getValue();
    }

    public static final void setChecked(q2 checkedState, boolean checked) {
        checkedState.setValue(Boolean.valueOf(checked));
    }

    public static final Unit EditOrderAlertDialog$lambda$3$lambda$1(Function1 didClickSave, q2 checkedState) {
        // Runs on press and forwards the current value, so didClickSave gets false if the box was
        // never touched.
        didClickSave.invoke(Boolean.valueOf(isChecked(checkedState)));
        return Unit.INSTANCE;
    }

    public static final Unit EditOrderAlertDialog$lambda$5$lambda$2(q2 checkedState, boolean checked) {
        // Runs when the checkbox reports a new value, which replaces the stored one.
        setChecked(checkedState, checked);
        return Unit.INSTANCE;
    }

    /**
     * list supplies (icon resource id, text) pairs in display order. An empty list yields no rows,
     * but the warning banner and checkbox are still shown.
     */
    public static final void EditOrderContent(final List<Pair<Integer, String>> list, final boolean checked, final Function1<? super Boolean, Unit> didCheckCheckbox, r composer, final int changed) {
        int dirty;
        r restartComposer = composer.h(-1877687936);
        // The list slot uses the same bit-8 choice between W and G as the model slot above.
        // checked is measured with a and the handler with G.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(list) : restartComposer.G(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.a(checked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(didCheckCheckbox) ? 256 : 128;
        }
        int flags = dirty;
        if (restartComposer.r((flags & 147) != 146, flags & 1)) {
            if (t.j()) {
                t.m(-1877687936, flags, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.EditOrderContent (EditOrderAlertDialog.kt:91)");
            }
            // The column opened below stays open through the loop, and the rows, banner and
            // checkbox are all emitted before the matching x() after the checkbox.
            androidx.compose.ui.r columnModifier = a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null);
            z0 columnPolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedColumnModifier = androidx.compose.ui.m.h(restartComposer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, localMap, nodeCompanion.o());
            b6.g(columnUpdater, compositeKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, materializedColumnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            restartComposer.X(637871667);
            // One row per paragraph: an icon followed by its text.
            for (Pair<Integer, String> pair : list) {
                int iconRes = pair.component1().intValue();
                String text = pair.component2();
                c.c_2 verticalAlignment = c.a_5.l();
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // Only the fourth spacing value, paragraphSpacing, is non-zero, which leaves a gap
                // below every row.
                androidx.compose.ui.r rowModifier = e3.q(modifierCompanion, 0.0f, 0.0f, 0.0f, saltTheme.getSpacing(restartComposer, 6).getParagraphSpacing(), 7, null);
                z0 rowPolicy = androidx.compose.foundation.layout.t3.b(androidx.compose.foundation.layout.k.a.j(), verticalAlignment, restartComposer, 48);
                int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
                f0 rowLocalMap = restartComposer.t();
                androidx.compose.ui.r materializedRowModifier = androidx.compose.ui.m.h(restartComposer, rowModifier);
                androidx.compose.ui.node.t.a rowNodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 rowNodeFactory = rowNodeCompanion.k();
                if (restartComposer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                restartComposer.J();
                if (restartComposer.f()) {
                    restartComposer.M(rowNodeFactory);
                } else {
                    restartComposer.u();
                }
                r rowUpdater = b6.c(restartComposer);
                b6.g(rowUpdater, rowPolicy, rowNodeCompanion.m());
                b6.g(rowUpdater, rowLocalMap, rowNodeCompanion.o());
                b6.g(rowUpdater, rowKeyHash, rowNodeCompanion.l());
                b6.f(rowUpdater, rowNodeCompanion.j());
                b6.g(rowUpdater, materializedRowModifier, rowNodeCompanion.n());
                androidx.compose.foundation.layout.x3 rowScope = androidx.compose.foundation.layout.x3.a_5;
                // The icon takes iconTopPadding as its second spacing value and the text takes
                // textStartPadding as its first, offsetting the icon from the row top and the text
                // from the icon.
                androidx.compose.ui.r iconModifier = e3.q(modifierCompanion, 0.0f, saltTheme.getSpacing(restartComposer, 6).getIconTopPadding(), 0.0f, 0.0f, 13, null);
                // The second argument is null, so the icon carries no description of its own
                // beside its text.
                n6.d(androidx.compose.ui.res.d.c(iconRes, restartComposer, 0), null, iconModifier, v1.b.e(), restartComposer, androidx.compose.ui.graphics.painter.d.g_3 | 3120, 0);
                sd.h(text, e3.q(modifierCompanion, saltTheme.getSpacing(restartComposer, 6).getTextStartPadding(), 0.0f, 0.0f, 0.0f, 14, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(restartComposer, 6).getBody(), restartComposer, 0, 0, 131068);
                // This closes the row opened in this iteration before the next pair opens another.
                restartComposer.x();
            }
            restartComposer.R();
            String warningText = androidx.compose.ui.res.h.c(ResourceIds.editOrderWarningText, restartComposer, 0);
            AlertBannerType alertBannerType = AlertBannerType.Warning;
            // The warning banner follows the rows, with the same paragraphSpacing below it as each
            // row.
            SaltAlertBanner.AlertBannerContent(warningText, e3.q(androidx.compose.ui.r.M0, 0.0f, 0.0f, 0.0f, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getParagraphSpacing(), 7, null), alertBannerType, null, restartComposer, 384, 8);
            // ((flags >> 3) & 14) moves the checked slot from 16/32 to 2/4 for the checkbox's
            // first argument, and flags & 896 keeps the handler slot at 128/256 for its third.
            // Example: flags 32+256 give 4 | 256 = 260.
            SaltCheckboxKt.SaltCheckboxBoolean(checked, androidx.compose.ui.res.h.c(ResourceIds.editOrderCheckboxLabel, restartComposer, 0), didCheckCheckbox, null, false, null, null, false, false, restartComposer, ((flags >> 3) & 14) | (flags & 896), 504);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // A rerun repeats EditOrderContent with the same list, checked value and handler captured
        // here.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeFlags) -> EditOrderContent$lambda$10(list, checked, didCheckCheckbox, changed, scopeComposer, ((Integer) scopeFlags).intValue()));
        }
    }

    public static Unit EditOrderContent$lambda$10(List list, boolean checked, Function1 didCheckCheckbox, int changed, r composer, int updateFlags) {
        EditOrderContent(list, checked, didCheckCheckbox, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
