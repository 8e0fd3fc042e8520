/*
 * Shows a bottom sheet that lists options as a radio group, with a confirm button that reports the
 * chosen index and a dismiss button. OptionSelectionSheet fills in defaults, keeps the selected
 * index in a holder built by b5.a from initialSelectedIndex, and passes sheetContent to
 * BottomSheetKt.BottomSheet. sheetContent lays out a padded column holding the radio group box and
 * the two buttons, and radioGroupContent turns each model into a SaltRadioGroupItem. A tap writes
 * its index into the shared holder through onOptionSelected, and the confirm button reads it back
 * through confirmSelection. The lambda registered on the scope from l() reruns
 * OptionSelectionSheet through updateOptionSelectionSheet with the values the previous run
 * resolved.
 */
package com.renmero.mobile.android.core.ui.bottomsheet;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.cc;
import androidx.compose.material3.r8;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels.OptionSelectionBottomSheetModel;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.common.SaltIcon;
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem;
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Has only static members and one static field, sampleOptions; per-sheet state lives in the
 * selection holder created inside OptionSelectionSheet.
 */
public abstract class OptionSelectionBottomSheet {
    /**
     * Five entries with identical fields, used by OptionSelectionSheet only when bit 1 of defaults
     * is set.
     */
    public static final List<OptionSelectionBottomSheetModel> sampleOptions = CollectionsKt.listOf(new OptionSelectionBottomSheetModel("", null, "Name", "1$ - 2$", ""), new OptionSelectionBottomSheetModel("", null, "Name", "1$ - 2$", ""), new OptionSelectionBottomSheetModel("", null, "Name", "1$ - 2$", ""), new OptionSelectionBottomSheetModel("", null, "Name", "1$ - 2$", ""), new OptionSelectionBottomSheetModel("", null, "Name", "1$ - 2$", ""));

    /* Content of the sheet: the option list followed by the confirm and dismiss buttons. */
    public static Unit sheetContent(Function1 onConfirm, o2 selectedIndex, String confirmButtonText, Function0 onDismiss, List options, String title, j0 columnScope, r composer, int changed) {
        columnScope.getClass();
        // composer.r decides whether the body runs; its first argument is false only when changed
        // & 0x11 equals 16 (bit 4 set, bit 0 clear), and in that case N() is called and nothing is
        // emitted.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                // The key 9732827 is the same number OptionSelectionSheet passes to p.d for this
                // lambda, so change both together.
                t.m(9732827, changed, -1, "com.renmero.mobile.android.core.ui.bottomsheet.OptionSelectionBottomSheet.<anonymous> (OptionSelectionBottomSheet.kt:54)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidthModifier = a4.h(modifierCompanion, 0.0f, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.ui.r paddedModifier = e3.m(fillWidthModifier, saltTheme.getSpacing(composer, 6).getContentPadding());
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            // Long.hashCode folds the 64-bit value from m.b into the int that the b6.g call below
            // takes.
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // J() here pairs with the x() call after the dismiss button; the box and both buttons
            // emitted between them become this column's children in that order, so moving a call
            // outside the pair takes it out of the column.
            composer.J();
            // When composer.f() is true, nodeFactory is handed to M; otherwise u() is called, and
            // the b6.g and b6.f updates below run on both paths.
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScopeInstance = k0.a_5;
            // The content lambda key -1020444352 is the number radioGroupContent passes to t.m;
            // the radio group gets the same selectedIndex holder the confirm button reads, which
            // is how a tap reaches confirm.
            SaltBoxKt.SaltBox(a4.h(modifierCompanion, 0.0f, 1, null), false, false, null, p.d(-1020444352, true, (Function3) (boxScope, boxComposer, boxChanged) -> radioGroupBoxContent(options, selectedIndex, title, (y) boxScope, (r) boxComposer, (Integer) boxChanged), composer, 54), composer, 24582, 14);
            // The Kotlin default mask 13 (binary 1101) marks the first, third and fourth floats as
            // defaults, so only the top value from getButtonTopPadding counts; the dismiss button
            // uses the same spacing.
            androidx.compose.ui.r confirmModifier = e3.q(a4.h(modifierCompanion, 0.0f, 1, null), 0.0f, saltTheme.getSpacing(composer, 6).getButtonTopPadding(), 0.0f, 0.0f, 13, null);
            ButtonStyle2 buttonStyle2 = ButtonStyle2.Primary;
            ButtonSize buttonSize = ButtonSize.M;
            // Recomputed on every pass from the holder: with the default initial index -1 and no
            // tap yet, it is true, and it turns false once onOptionSelected stores 0 or more; it
            // goes into SaltButton's ninth argument.
            boolean noSelection = getSelectedIndex(selectedIndex) < 0;
            // | instead of || makes both W calls run on every pass; the cached lambda is rebuilt
            // when either check returns true or E() returns the marker from r.a_5.a().
            boolean confirmChanged = composer.W(onConfirm) | composer.W(selectedIndex);
            Object confirmAction = composer.E();
            if (confirmChanged || confirmAction == r.a_5.a()) {
                // The lambda reads the holder when clicked, not the noSelection value above, so
                // the index sent is the latest one.
                confirmAction = (Function0) () -> confirmSelection(onConfirm, selectedIndex);
                composer.v(confirmAction);
            }
            SaltButtonKt.SaltButton(buttonStyle2, (Function0) confirmAction, confirmModifier, confirmButtonText, null, buttonSize, null, false, noSelection, null, null, composer, 196614, 0, 1744);
            androidx.compose.ui.r dismissModifier = e3.q(a4.h(modifierCompanion, 0.0f, 1, null), 0.0f, saltTheme.getSpacing(composer, 6).getButtonTopPadding(), 0.0f, 0.0f, 13, null);
            // onDismiss is passed directly, uncached, with its label from
            // ResourceIds.dismissButtonLabel; the mask 2000 differs from the confirm button's 1744
            // by bit 8, which marks the ninth argument as default here, where the confirm button
            // supplies noSelection.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onDismiss, dismissModifier, androidx.compose.ui.res.h.c(ResourceIds.dismissButtonLabel, composer, 0), null, buttonSize, null, false, false, null, null, composer, 196614, 0, 2000);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * w3.a(changed | 1) sets bit 0, so the rerun takes the branch in OptionSelectionSheet that
     * keeps the captured arguments; force is not read.
     */
    public static Unit updateOptionSelectionSheet(List list, cc sheetState, Function0 onDismiss, Function1 onConfirm, String title, String confirmButtonText, int initialSelectedIndex, boolean dismissible, int changed, int defaults, r composer, int force) {
        OptionSelectionSheet(list, sheetState, onDismiss, onConfirm, title, confirmButtonText, initialSelectedIndex, dismissible, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Matches the argument order of the SaltBox lambda and forwards unchanged to
     * radioGroupContent.
     */
    public static Unit radioGroupBoxContent(List list, o2 selectedIndex, String title, y boxScope, r composer, int changed) {
        return radioGroupContent(list, selectedIndex, title, boxScope, composer, changed);
    }

    /**
     * Default bits: 1 list, 2 sheetState, 4 onDismiss, 8 onConfirm, 0x40 initialSelectedIndex,
     * 0x80 dismissible; title and confirmButtonText have none, and getClass() below throws if
     * either is null.
     */
    public static final void OptionSelectionSheet(List<OptionSelectionBottomSheetModel> list, cc sheetState, Function0<Unit> onDismiss, Function1<? super Integer, Unit> onConfirm, String title, String confirmButtonText, int initialSelectedIndex, boolean dismissible, r composer, int changed, int defaults) {
        int dirty = changed;
        title.getClass();
        confirmButtonText.getClass();
        r restartComposer = composer.h(-1813566599);
        // Each parameter owns a three-bit group in dirty, getting its low value (2, 16, 128, ...)
        // when its comparison returns false and the doubled value (4, 32, 256, ...) when true; for
        // the list, bit 8 of changed picks W or G, and a defaulted list records 2.
        if ((changed & 6) == 0) {
            dirty = ((defaults & 1) == 0 && ((changed & 8) == 0 ? restartComposer.W(list) : restartComposer.G(list)) ? 4 : 2) | changed;
        }
        cc currentSheetState;
        if ((changed & 0x30) == 0) {
            int sheetStateFlag;
            if ((defaults & 2) == 0) {
                currentSheetState = sheetState;
                if (restartComposer.W(sheetState)) {
                    sheetStateFlag = 32;
                } else {
                    sheetStateFlag = 16;
                }
            } else {
                currentSheetState = sheetState;
                sheetStateFlag = 16;
            }
            dirty |= sheetStateFlag;
        } else {
            currentSheetState = sheetState;
        }
        int dismissDefault = defaults & 4;
        Function0 currentDismiss;
        if (dismissDefault != 0) {
            // A defaulted callback sets both bits of 0x180, which still includes the 0x80 bit the
            // mask check below expects.
            dirty |= 0x180;
            currentDismiss = onDismiss;
        } else if ((changed & 0x180) == 0) {
            currentDismiss = onDismiss;
            dirty |= restartComposer.G(onDismiss) ? 256 : 128;
        } else {
            currentDismiss = onDismiss;
        }
        int confirmDefault = defaults & 8;
        Function1 currentConfirm;
        if (confirmDefault != 0) {
            dirty |= 0xc00;
            currentConfirm = onConfirm;
        } else if ((changed & 0xc00) == 0) {
            currentConfirm = onConfirm;
            dirty |= restartComposer.G(onConfirm) ? 2048 : 1024;
        } else {
            currentConfirm = onConfirm;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.W(title) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.W(confirmButtonText) ? 131072 : 65536;
        }
        int indexDefault = defaults & 0x40;
        if (indexDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            // c() compares the int; going from -1 to 2, for example, records 1048576 (bit 20), the
            // value selectionKeyChanged later tests.
            dirty |= restartComposer.c(initialSelectedIndex) ? 1048576 : 524288;
        }
        int dismissibleDefault = defaults & 0x80;
        if (dismissibleDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.a(dismissible) ? 8388608 : 4194304;
        }
        List currentOptions;
        // 0x492493 keeps bit 0 and the low bit of each group; the body is skipped only when the
        // result is exactly 0x492492, meaning every comparison above returned false, or its group
        // was preset by the caller or a default, and bit 0 of changed is clear.
        if (restartComposer.r((dirty & 0x492493) != 4793490, dirty & 1)) {
            restartComposer.H();
            // With bit 0 of changed set, as on a rerun, and P() false, the captured arguments are
            // kept as they are and only their default bits are cleared from dirty; no defaults
            // such as the sheet state are rebuilt.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                currentOptions = list;
                dirty = (defaults & 2) != 0 ? dirty & ~0x70 : dirty;
            } else {
                if ((defaults & 1) != 0) {
                    currentOptions = sampleOptions;
                    dirty &= ~0xe;
                } else {
                    currentOptions = list;
                }
                if ((defaults & 2) != 0) {
                    // r8.C builds a sheet state only on this path; a rerun receives the one
                    // captured by the restart lambda instead.
                    currentSheetState = r8.C(true, null, restartComposer, 6, 2);
                    dirty &= ~0x70;
                }
                if (dismissDefault != 0) {
                    // Default callbacks are cached so the same lambda instance is reused across
                    // passes; doNothing and doNothingWithIndex ignore their input.
                    Object dismissAction = restartComposer.E();
                    if (dismissAction == r.a_5.a()) {
                        dismissAction = (Function0) () -> doNothing();
                        restartComposer.v(dismissAction);
                    }
                    currentDismiss = (Function0) dismissAction;
                }
                if (confirmDefault != 0) {
                    Object confirmAction = restartComposer.E();
                    if (confirmAction == r.a_5.a()) {
                        confirmAction = (Function1) index -> doNothingWithIndex(((Integer) index).intValue());
                        restartComposer.v(confirmAction);
                    }
                    currentConfirm = (Function1) confirmAction;
                }
                if (indexDefault != 0) {
                    // -1 means no option is selected at start, so noSelection stays true until a
                    // tap.
                    initialSelectedIndex = -1;
                }
                if (dismissibleDefault != 0) {
                    dismissible = true;
                }
            }
            restartComposer.y();
            if (t.j()) {
                t.m(-1813566599, dirty, -1, "com.renmero.mobile.android.core.ui.bottomsheet.OptionSelectionBottomSheet (OptionSelectionBottomSheet.kt:42)");
            }
            // The selection is reset when the initial index or the sheet's current value changes.
            boolean selectionKeyChanged = (0x380000 & dirty) == 1048576 | restartComposer.c(currentSheetState.g().ordinal());
            Object selectionState = restartComposer.E();
            if (selectionKeyChanged || selectionState == r.a_5.a()) {
                selectionState = b5.a(initialSelectedIndex);
                restartComposer.v(selectionState);
            }
            o2 selectedIndex = (o2) selectionState;
            // The Kotlin default mask 14 (binary 1110) marks the second through fourth arguments
            // as defaults.
            BottomSheetTitle bottomSheetTitle = new BottomSheetTitle(title, null, null, false, 14, null);
            Function0 dismissAction = currentDismiss;
            Function1 confirmAction = currentConfirm;
            List shownOptions = currentOptions;
            // The copies into final locals let the lambda capture them; key 9732827 matches
            // sheetContent's t.m call.
            androidx.compose.runtime.internal.f content = p.d(9732827, true, (Function3) (scope, contentComposer, contentChanged) -> sheetContent(confirmAction, selectedIndex, confirmButtonText, dismissAction, shownOptions, title, (j0) scope, (r) contentComposer, (Integer) contentChanged), restartComposer, 54);
            // Repacks groups for BottomSheet: sheetState bits 4-6 shift to 1-3 (32 becomes 4),
            // dismissible bits 22-24 shift to 4-6, and onDismiss bits 7-9 shift to 22-24 (256
            // becomes 8388608), with BottomSheetTitle.DEFAULT_STYLE placed from bit 15.
            int sheetChanged = dirty >> 3 & 0xe | dirty >> 18 & 0x70 | BottomSheetTitle.DEFAULT_STYLE << 15 | dirty << 15 & 0x1c00000;
            // dismissAction goes to BottomSheet as well as to the dismiss button, so both routes
            // call the same callback.
            BottomSheetKt.BottomSheet(cc.real(currentSheetState), dismissible, null, null, null, bottomSheetTitle, null, dismissAction, false, 0.0f, (Function3) content, restartComposer, sheetChanged, 6, 860);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            // The skip path still records the list so the restart lambda can capture it.
            currentOptions = list;
        }
        s4 scopeUpdater = restartComposer.l();
        // A restart lambda is registered only when l() returns non-null; it captures the resolved
        // values, defaults included, so a rerun does not rebuild them.
        if (scopeUpdater != null) {
            List restartOptions = currentOptions;
            cc restartSheetState = currentSheetState;
            Function0 restartDismiss = currentDismiss;
            Function1 restartConfirm = currentConfirm;
            int restartIndex = initialSelectedIndex;
            boolean restartDismissible = dismissible;
            scopeUpdater.a((updateComposer, force) -> updateOptionSelectionSheet(restartOptions, restartSheetState, restartDismiss, restartConfirm, title, confirmButtonText, restartIndex, restartDismissible, changed, defaults, updateComposer, ((Integer) force).intValue()));
        }
    }

    public static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    public static final Unit doNothingWithIndex(int it) {
        return Unit.INSTANCE;
    }

    /**
     * Every read of the selection goes through here; -1 means nothing has been chosen.
     */
    public static final int getSelectedIndex(o2 selectedIndex) {
        return selectedIndex.d();
    }

    public static final void setSelectedIndex(o2 selectedIndex, int index) {
        selectedIndex.g(index);
    }

    public static final Unit radioGroupContent(List list, o2 selectedIndex, String title, y boxScope, r composer, int changed) {
        boxScope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1020444352, changed, -1, "com.renmero.mobile.android.core.ui.bottomsheet.OptionSelectionBottomSheet.<anonymous>.<anonymous>.<anonymous> (OptionSelectionBottomSheet.kt:63)");
            }
            int currentIndex = getSelectedIndex(selectedIndex);
            // X(-1394473702) opens a group around the loop, and the R() after the loop closes it.
            composer.X(-1394473702);
            Iterable iterable = (Iterable) list;
            // collectionSizeOrDefault uses the list's size and falls back to 10 only for
            // non-collection iterables; an empty list gives an empty item list.
            ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (OptionSelectionBottomSheetModel optionSelectionBottomSheetModel : (Iterable<OptionSelectionBottomSheetModel>) iterable) {
                String subtitle = optionSelectionBottomSheetModel.getSubtitle();
                String optionTitle = optionSelectionBottomSheetModel.getTitle();
                Number imageRes = optionSelectionBottomSheetModel.getImageRes();
                SaltIcon.DrawableResourceIcon drawableResourceIcon;
                // A non-null imageRes wins and getImageUrl() is then ignored; only a null imageRes
                // leads to the coil3 painter.
                if (imageRes != null) {
                    int imageResId = imageRes.intValue();
                    drawableResourceIcon = new SaltIcon.DrawableResourceIcon(imageResId);
                } else {
                    drawableResourceIcon = null;
                }
                SaltIcon icon;
                if (drawableResourceIcon == null) {
                    // Each branch opens its own keyed group and closes it with R(), keeping the
                    // painter call's slots apart from the resource branch; keep each X paired with
                    // an R when editing.
                    composer.X(2015598722);
                    SaltIcon.PainterIcon painterIcon = new SaltIcon.PainterIcon(coil3.compose.w.a(optionSelectionBottomSheetModel.getImageUrl(), null, null, null, 0, composer, 0, 30));
                    composer.R();
                    icon = painterIcon;
                } else {
                    composer.X(2015594630);
                    composer.R();
                    icon = drawableResourceIcon;
                }
                // The Kotlin default mask 498 (binary 111110010) marks the second and the fifth
                // through ninth arguments as defaults.
                items.add(new SaltRadioGroupItem(subtitle, null, icon, optionTitle, null, null, null, false, null, 498, null));
            }
            composer.R();
            // The select lambda is rebuilt only when W reports a different holder, so taps always
            // write into the current one.
            boolean stateChanged = composer.W(selectedIndex);
            Object selectAction = composer.E();
            if (stateChanged || selectAction == r.a_5.a()) {
                selectAction = (Function1) index -> onOptionSelected(selectedIndex, ((Integer) index).intValue());
                composer.v(selectAction);
            }
            SaltRadioGroupKt.SaltRadioGroup(currentIndex, items, (Function1) selectAction, title, null, null, null, false, composer, 0, 240);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * sheetContent reads the same holder for noSelection and for confirm, so the stored index
     * reaches both.
     */
    public static final Unit onOptionSelected(o2 selectedIndex, int index) {
        setSelectedIndex(selectedIndex, index);
        return Unit.INSTANCE;
    }

    public static final Unit confirmSelection(Function1 onConfirm, o2 selectedIndex) {
        // The index is boxed as Integer and can be -1 when no option was tapped and the default
        // initial index was used, so onConfirm must handle a negative value.
        onConfirm.invoke(Integer.valueOf(getSelectedIndex(selectedIndex)));
        return Unit.INSTANCE;
    }
}
