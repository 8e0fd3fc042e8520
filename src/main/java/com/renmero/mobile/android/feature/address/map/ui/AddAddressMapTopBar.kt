package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.ui.BackNavigationIcon
import com.renmero.mobile.android.core.ui.appBar
import com.renmero.mobile.android.core.ui.closeIcon

/**
 * The top bar of the add-address map flow: [title], a back button calling [onBackClick] while
 * [showBackButton] is set, and a close button calling [onCloseClick].
 */
@Composable
internal fun AddAddressMapTopBar(
    title: String,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    appBar(
        title,
        navigationIcon = if (showBackButton) { { BackNavigationIcon(onBackClick) } } else null,
        actions = { closeIcon(onClick = onCloseClick) },
    )
}
