package com.renmero.mobile.android.core.ui

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithView
import com.airbnb.epoxy.VisibilityState

/**
 * An Epoxy model drawn by a composable: a ComposeView showing [composableFactory]. Two models are equal when their
 * [keys] are (the state the composable draws), so Epoxy rebinds only when they change. [impressionCallback] is called
 * each time the row becomes visible.
 */
open class ComposeEpoxyModel(
    vararg val keys: Any?,
    private val viewCompositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.Default,
    private val composableFactory: @Composable () -> Unit,
    private val impressionCallback: (() -> Unit)? = null,
) : EpoxyModelWithView<ComposeView>() {

    override fun buildView(parent: ViewGroup): ComposeView =
        ComposeView(parent.context).apply { setViewCompositionStrategy(viewCompositionStrategy) }

    override fun bind(view: ComposeView) {
        super.bind(view)
        view.setContent(composableFactory)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: ComposeView) {
        super.onVisibilityStateChanged(visibilityState, view)
        if (visibilityState == VisibilityState.VISIBLE) impressionCallback?.invoke()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeEpoxyModel || !super.equals(other)) return false
        return keys.contentDeepEquals(other.keys)
    }

    override fun hashCode(): Int = 31 * super.hashCode() + keys.contentDeepHashCode()
}

/**
 * Adds a [ComposeEpoxyModel] with [id] to the controller: [content] drawn in a ComposeView, rebound when [keys]
 * change; [spanSizeOverride] sets its span in a grid.
 */
fun EpoxyController.composeEpoxyModel(
    id: String,
    vararg keys: Any?,
    spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback? = null,
    content: @Composable () -> Unit,
) {
    ComposeEpoxyModel(*keys, composableFactory = content)
        .id(id)
        .also { model -> spanSizeOverride?.let { model.spanSizeOverride(it) } }
        .addTo(this)
}

/** Same as [composeEpoxyModel]. */
fun EpoxyController.composeModel(
    id: String,
    vararg keys: Any?,
    spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback? = null,
    content: @Composable () -> Unit,
) {
    composeEpoxyModel(id, *keys, spanSizeOverride = spanSizeOverride, content = content)
}
