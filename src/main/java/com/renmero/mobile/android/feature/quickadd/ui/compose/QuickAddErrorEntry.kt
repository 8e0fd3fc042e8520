package com.renmero.mobile.android.feature.quickadd.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of QuickAddErrorKt.QuickAddError (compiled form): the quick-add error state, with
 * its action button labelled [actionLabel].
 */
@Composable
internal fun QuickAddError(
    header: String,
    subtitle: String?,
    actionLabel: String?,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    useGradientBackgroundColor: Boolean = false,
) {
    QuickAddErrorKt.QuickAddError(
        header, subtitle, actionLabel, androidx.compose.ui.r.of(modifier), onAction, useGradientBackgroundColor,
        r.of(currentComposer), 0, 0,
    )
}

/**
 * The Kotlin entry of QuickAddInitialLoadingKt.QuickAddInitialLoading (compiled form).
 */
@Composable
internal fun QuickAddInitialLoading(modifier: Modifier = Modifier) {
    QuickAddInitialLoadingKt.QuickAddInitialLoading(androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
