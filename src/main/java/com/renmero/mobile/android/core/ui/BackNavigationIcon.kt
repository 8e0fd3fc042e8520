package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/**
 * The Kotlin entry of AppBarKt's back icon (compiled form), for a top bar's navigation slot: the back
 * arrow with the default description, calling [onBackClick].
 */
@Composable
fun BackNavigationIcon(onBackClick: () -> Unit) {
    AppBarKt.backIcon(onBackClick, null, r.of(currentComposer), 0, 2)
}
