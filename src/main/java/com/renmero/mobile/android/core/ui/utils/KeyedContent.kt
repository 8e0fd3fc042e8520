@file:JvmName("KeyedContentKt")

package com.renmero.mobile.android.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key

/** [content] composed under the current value of [key]: a new value starts it afresh (its remembered state with it). */
@Composable
fun KeyedContent(key: State<*>, content: @Composable () -> Unit) {
    key(key.value) { content() }
}
