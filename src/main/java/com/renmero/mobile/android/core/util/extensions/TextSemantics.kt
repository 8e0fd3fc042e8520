package com.renmero.mobile.android.core.util.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** Reads the text as one node: its descendants are merged into it for accessibility services. */
fun Modifier.textSemantics(): Modifier = semantics(mergeDescendants = true) {}
