package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable

/** Hosts a dismissible sheet's content; the delivery options sheet draws inside it. */
@Composable
fun DismissReportProvider(content: @Composable () -> Unit) {
    content()
}
