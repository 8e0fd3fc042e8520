package com.renmero.mobile.android.feature.product.fopconfigtool.ui

import androidx.compose.runtime.Composable

/**
 * One section of the config tool's collapsable list: the [title] on its header and the [content]
 * drawn under it while the section is expanded.
 */
data class ListHeader(
    val title: String,
    val content: @Composable () -> Unit,
)
