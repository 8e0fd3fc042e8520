/*
 * Opens the product picker for a dialog state and reports when it completes. showRegularsDialog
 * passes a ShowDialog state's input, options and origin to ProductPicker.show3, together with the
 * fragment's child fragment manager and view lifecycle owner. The picker's result callback goes
 * through runWhenComplete, which calls onComplete only for a Created result.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.core.si;

import com.renmero.mobile.android.lib.regulars.ProductPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegularsDialogController {
    public final ProductPicker regulars;

    public RegularsDialogController(ProductPicker regulars) {
        // Calling getClass() on a null argument throws NullPointerException, so a null picker
        // fails here and not later.
        regulars.getClass();
        this.regulars = regulars;
    }

    public static Unit runWhenComplete(Function0 function0, ProductPicker.PickerResult pickerResult) {
        pickerResult.getClass();
        // Every other result type skips the callback but still returns Unit.
        if (pickerResult instanceof ProductPicker.PickerResult.Created) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public final void showRegularsDialog(com.renmero.mobile.android.feature.regulars.mainscreen.ui.DialogState dialogState, final Function0 onComplete, Fragment fragment) {
        dialogState.getClass();
        onComplete.getClass();
        fragment.getClass();
        if (dialogState instanceof com.renmero.mobile.android.feature.regulars.mainscreen.ui.DialogState.ShowDialog) {
            ProductPicker productPicker = this.regulars;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            childFragmentManager.getClass();
            // The fragment's view must already exist, because getViewLifecycleOwner throws when
            // there is none.
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            viewLifecycleOwner.getClass();
            com.renmero.mobile.android.feature.regulars.mainscreen.ui.DialogState.ShowDialog showDialog = (com.renmero.mobile.android.feature.regulars.mainscreen.ui.DialogState.ShowDialog) dialogState;
            productPicker.show3(childFragmentManager, viewLifecycleOwner, showDialog.getPickerInput(), showDialog.getPickerOptions(), showDialog.getPickerOrigin(), pickerResult -> runWhenComplete(onComplete, pickerResult));
            return;
        }
        // Any state other than ShowDialog ends here without opening a picker.
        si.a();
    }
}
