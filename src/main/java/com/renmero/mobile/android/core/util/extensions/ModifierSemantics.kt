@file:JvmName("ModifierSemantics")

package com.renmero.mobile.android.core.util.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.r

/** The Kotlin entries of ModifierExtensions: merge the node's descendants into one when [enabled]. */
fun Modifier.mergeDescendantsIf(enabled: Boolean = true): Modifier =
    ModifierExtensions.mergeDescendantsIf(r.of(this), enabled)

/** Marks the node as a heading for accessibility services. */
fun Modifier.asHeading(): Modifier = ModifierExtensions.heading(r.of(this), true)

/** Lays the content out inset by [margin] pixels on every side. */
fun Modifier.layoutWithMargin(marginPx: Int): Modifier = ModifierExtensions.layoutWithMargin(r.of(this), marginPx)

/** A title: the heading semantics, as [asHeading]. */
fun Modifier.asTitle(): Modifier = asHeading()
