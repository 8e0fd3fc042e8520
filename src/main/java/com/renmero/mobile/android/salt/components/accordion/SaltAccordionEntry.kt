/*
 * Bundles one accordion item: its title, expanded flag, expanded-change callback, modifier and
 * composable body.
 */
package com.renmero.mobile.android.salt.components.accordion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class SaltAccordionEntry(
    val title: String,
    val expanded: Boolean,
    val onExpandedChange: (Boolean) -> Unit,
    val modifier: Modifier,
    val content: @Composable () -> Unit
)
