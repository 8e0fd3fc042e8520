@file:JvmName("SaltDialogComposables")

package com.renmero.mobile.android.core.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/**
 * The Kotlin entry of the compiled-form SaltDialog, for Kotlin callers: properties are left out, so the
 * compiled form takes its default dialog properties.
 */
@Composable
fun SaltDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    SaltDialog.saltDialog(
        onDismissRequest, null,
        // A composable lambda is, compiled, the Function2 (composer, changed) that the compiled form invokes.
        @Suppress("UNCHECKED_CAST") (content as Any as Function2<Any?, Any?, Any?>), r.of(currentComposer), 0, 2,
    )
}
