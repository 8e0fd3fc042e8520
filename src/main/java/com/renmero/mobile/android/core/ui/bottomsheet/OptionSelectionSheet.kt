/*
 * Exposes the option selection bottom sheet to Kotlin callers as one top-level composable, under
 * the JVM class name that the file annotation fixes, and passes its parameters on to
 * OptionSelectionBottomSheet.OptionSelectionSheet.
 */
@file:JvmName("OptionSelectionSheetKt")

package com.renmero.mobile.android.core.ui.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.cc
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels.OptionSelectionBottomSheetModel

/**
 * The Kotlin entry of OptionSelectionBottomSheet.OptionSelectionSheet (compiled form): a bottom sheet listing
 * [options], [selectedIndex] preselected, confirmed with [buttonText]; shown while [showSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionSelectionSheet(
    options: List<OptionSelectionBottomSheetModel>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onOptionSelected: (Int) -> Unit,
    title: String,
    buttonText: String,
    selectedIndex: Int,
    showSheet: Boolean,
) {
    // Arguments keep their declared order; sheetState and the current composer are each wrapped by
    // an of call before being passed, and two trailing zeros follow them.
    OptionSelectionBottomSheet.OptionSelectionSheet(
        options, cc.of(sheetState), onDismiss, onOptionSelected, title, buttonText, selectedIndex, showSheet,
        r.of(currentComposer), 0, 0,
    )
}
