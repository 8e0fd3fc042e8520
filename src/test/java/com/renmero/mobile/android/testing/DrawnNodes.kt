package com.renmero.mobile.android.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/**
 * Each Compose element (unmerged) of the app's open windows, the activities' and their sheets' and dialogs', once each
 * window is drawn as on a device's frame (a Compose host lays out the views it holds when it draws).
 */
fun drawnNodes(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    return roots.filterIsInstance<View>().filter { it.isAttachedToWindow && it.width > 0 }.flatMap { root ->
        // The frame's pixels are freed at once (native memory, which a poll every frame would otherwise pile up).
        Bitmap.createBitmap(root.width, root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).apply { root.draw(Canvas(this)) }.recycle()
        views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    }
}

/** The first drawn element that [match] picks. */
fun drawnNode(match: (SemanticsNode) -> Boolean) = drawnNodes().firstOrNull(match)

/** The text an element shows. */
fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") ?: ""

/** The element's test tag. */
fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)
