/*
 * Exposes to Compose whether an accessibility service and touch exploration are both active, and
 * recomposes the caller when that changes. It starts from the current value and updates through a
 * touch-exploration listener. The listener is removed when the caller leaves composition or the
 * manager changes.
 */
package com.renmero.mobile.android.core.ui.accessibility

import android.view.accessibility.AccessibilityManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.renmero.mobile.android.core.util.archcomponents.ContextUtils

@Composable
public fun rememberTalkBackEnabled(): Boolean {
    val context = LocalContext.current
    // Keyed on context, so the manager is looked up again only when the context changes.
    val accessibilityManager = remember(context) { ContextUtils.getAccessibilityManager(context) }
    // Using the manager as key restarts the producer, and re-registers the listener, if a
    // different manager is remembered.
    val enabled by produceState(
        initialValue = ContextUtils.isAccessibilityEnabled(context) && ContextUtils.isTouchExplorationEnabled(context),
        key1 = accessibilityManager
    ) {
        val listener = AccessibilityManager.TouchExplorationStateChangeListener {
            value = ContextUtils.isAccessibilityEnabled(context) && ContextUtils.isTouchExplorationEnabled(context)
        }
        accessibilityManager.addTouchExplorationStateChangeListener(listener)
        // awaitDispose keeps the producer suspended until disposal, then unregisters the listener
        // so it does not outlive the composable.
        awaitDispose {
            accessibilityManager.removeTouchExplorationStateChangeListener(listener)
        }
    }

    return enabled
}
