/*
 * Shows the address-changed info bottom sheet in the IDE preview, opened already expanded so its
 * content is visible; the confirm action does nothing.
 */
package com.renmero.mobile.android.feature.slot.ui.addresschanged

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun addressChangedAffectInfoBottomSheetPreview() {
    AddressChangedAffectInfoBottomSheet(
        state = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded
        ),
        confirmOnClick = {}
    )
}
