/*
 * Provides small Compose helpers: tinted vector painters built from an ImageVector, semantics
 * properties that record an icon resource id and a bottom-sheet state on a node, and a coroutine
 * helper that moves focus after a pause. The helpers share no state. The focus helper needs a
 * caller-supplied scope, and its delay sets the order: clear focus, wait, then request focus.
 */
@file:JvmName("ComposeUtils")

package com.renmero.mobile.android.core.ui

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Vector painter built from the image's own attributes, tinted with the given colour.
@Composable
fun rememberVectorPainter(imageVector: ImageVector, tintColor: Color): VectorPainter {
    // Copies every sizing, naming, blend and mirroring attribute from the image. Only the tint
    // comes from the caller, replacing the image's own tint. The content lambda ignores the
    // viewport width and height it is given and always renders the image's root group.
    return rememberVectorPainter(
        defaultWidth = imageVector.defaultWidth,
        defaultHeight = imageVector.defaultHeight,
        viewportWidth = imageVector.viewportWidth,
        viewportHeight = imageVector.viewportHeight,
        name = imageVector.name,
        tintColor = tintColor,
        tintBlendMode = imageVector.tintBlendMode,
        autoMirror = imageVector.autoMirror,
        content = { _, _ -> RenderVectorGroup(group = imageVector.root) },
    )
}

/** The same, for compiled-form callers: the renamed ImageVector (e), the colour as a raw long, the renamed VectorPainter back. */
@JvmName("rememberVectorPainter")
@Composable
fun rememberVectorPainterOf(
    imageVector: androidx.compose.ui.graphics.vector.e,
    tintColor: Long,
): androidx.compose.ui.graphics.vector.a1 =
    androidx.compose.ui.graphics.vector.a1.of(rememberVectorPainter(imageVector.real() as ImageVector, Color(tintColor.toULong())))

/**
 * The delegated property declared below reads and writes this key, so writing DrawableIconRes
 * inside a semantics block stores an Int that tests can later look up by this key.
 */
val drawableIconResKey: SemanticsPropertyKey<Int> = SemanticsPropertyKey("DrawableIconRes")
/**
 * Backs the ModalBottomSheetStateKey property in the same way, recording the sheet's current value
 * on the semantics node.
 */
val modalBottomSheetStateKey: SemanticsPropertyKey<ModalBottomSheetValue> =
    SemanticsPropertyKey("ModalBottomSheetStateKey")

var SemanticsPropertyReceiver.DrawableIconRes: Int by drawableIconResKey

var SemanticsPropertyReceiver.ModalBottomSheetStateKey: ModalBottomSheetValue by modalBottomSheetStateKey

// Clears the current focus, waits for the given delay and then requests focus on the requester.
fun requestFocusWithDelay(
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    scope: CoroutineScope,
    delay: Long = 100L,
): Job {
    // The returned Job lets the caller cancel the sequence. Because delay is cancellable,
    // cancelling during the wait leaves focus cleared but never requested.
    return scope.launch {
        // Passing true forces the clear even if the focused node would otherwise keep focus.
        focusManager.clearFocus(true)
        // With the default, the requester receives focus 100 ms after focus is cleared.
        delay(delay)
        focusRequester.requestFocus()
    }
}
