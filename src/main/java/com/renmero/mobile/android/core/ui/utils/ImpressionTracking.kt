@file:JvmName("ImpressionTracking")

package com.renmero.mobile.android.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.r
import java.util.UUID

/** Calls [onImpression] the first time the node becomes visible (for this [key]); later appearances are not reported. */
fun Modifier.trackImpression(key: Any, onImpression: () -> Unit): Modifier = composed {
    val reported = remember(key) { OneShotFlag() }
    onVisibilityChanged(0, 0.01f) { visible ->
        if (visible && reported.tryAcquire()) onImpression()
    }
}

/** Same as [trackImpression]. */
fun Modifier.onImpression(key: Any, onImpression: () -> Unit): Modifier = trackImpression(key, onImpression)

/** Groups the impressions ([impressionFast]) inside [content] under the current screen id: a new id reports them again. */
@Composable
fun TrackImpressions(screenId: State<UUID?>, content: @Composable () -> Unit) {
    ProvideImpressionFastState(pageViewIdState = screenId, content = content)
}

/** The Kotlin entry of OnFirstContentVisibleKt: [onContentVisible] once, when the content first becomes visible. */
fun Modifier.onFirstContentVisible(threshold: Float = 0.01f, onContentVisible: () -> Unit): Modifier =
    OnFirstContentVisibleKt.onFirstContentVisible(r.of(this), threshold, onContentVisible)
