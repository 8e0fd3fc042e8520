@file:JvmName("AppBarComposable")

package com.renmero.mobile.android.core.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entries of AppBarKt's app bars (compiled form), for Kotlin callers that import them as
 * top-level functions. A null slot takes AppBarKt's default (its empty lambdas).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun appBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    AppBarKt.appBar(
        title, androidx.compose.ui.r.of(modifier), navigationIcon as Function2<Composer, Int, Unit>?,
        androidx.compose.runtime.internal.BridgeLambdas.cast<Function3<RowScope, Composer, Int, Unit>?>(actions), r.of(currentComposer), 0,
        (if (navigationIcon == null) 4 else 0) or (if (actions == null) 8 else 0),
    )
}

/** An app bar with [title] and a back button that calls [onBackClick]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun appBarWithBackButton(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    AppBarKt.appBarWithBackButton(
        title, onBackClick, androidx.compose.ui.r.of(modifier), contentDescription,
        androidx.compose.runtime.internal.BridgeLambdas.cast<Function3<RowScope, Composer, Int, Unit>?>(actions), r.of(currentComposer), 0,
        if (actions == null) 16 else 0,
    )
}

/** The Kotlin entry of AppBarKt's close icon (compiled form): the close cross, calling [onClick]. */
@Composable
fun closeIcon(modifier: Modifier = Modifier, onClick: () -> Unit, contentDescription: String? = null) {
    AppBarKt.closeIcon(androidx.compose.ui.r.of(modifier), onClick, contentDescription, r.of(currentComposer), 0, 0)
}
