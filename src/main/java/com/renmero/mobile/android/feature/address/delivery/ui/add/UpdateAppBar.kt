package com.renmero.mobile.android.feature.address.delivery.ui.add

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.renmero.mobile.android.core.ui.BackNavigationIcon
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.appBar
import com.renmero.mobile.android.feature.address.AddressViewIds

/**
 * Shows an app bar with [title] in the activity's compose view (above its fragment container):
 * [navigationIcon] in its navigation slot, or a back icon that finishes the activity when
 * [showBackButton] is set.
 */
fun updateAppBar(
    activity: Activity,
    title: String,
    showBackButton: Boolean,
    navigationIcon: @Composable () -> Unit,
) {
    activity.findViewById<ComposeView>(AddressViewIds.COMPOSE_VIEW).setContent {
        OspThemeContent {
            appBar(title, navigationIcon = if (showBackButton) { { BackNavigationIcon(activity::finish) } } else navigationIcon)
        }
    }
}
