package com.renmero.mobile.android.feature.address.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.korea.ui.AddressKoreaEvent

/**
 * Carries out the toolbar actions of AddressToolbarViewModel in the hosting activity: close ends
 * the activity; back goes up in the flow and ends the activity when canNavigateBack reports false.
 */
@Composable
fun AddressToolbarEventListener(
    actions: EventState<AddressKoreaEvent?>,
    canNavigateBack: () -> Boolean,
) {
    val activity = LocalActivity.current
    LaunchedEffect(actions) {
        when (actions.getContentIfNotHandled()) {
            is AddressKoreaEvent.OnCloseClicked -> activity?.finish()
            is AddressKoreaEvent.OnBackClicked -> if (!canNavigateBack()) activity?.finish()
            null -> Unit
            else -> Unit
        }
    }
}
