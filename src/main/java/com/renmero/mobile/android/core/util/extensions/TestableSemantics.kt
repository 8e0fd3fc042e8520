package com.renmero.mobile.android.core.util.extensions

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** Exposes the test tags under this node as resource ids, so UI tests outside Compose can find them. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testableSemantics(): Modifier = semantics { testTagsAsResourceId = true }
