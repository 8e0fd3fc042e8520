/*
 * Ties a product card delegate to the screen's lifecycle. While resumed, it registers an action
 * callback with the delegate and collects the delegate's item events, passing each one to a
 * handler. Two overloads build that handler from a fragment, or from an activity and fragment
 * manager, so that it opens the delegate's product sheet. On pause or dispose, the delegate's
 * onPlaceholderTapped is called.
 */
package com.renmero.mobile.android.lib.product.card

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.mapNotNull

@Composable
fun ProductCardEventEffect(
    delegate: ProductCardContract,
    onActionTriggered: () -> Any?,
    handleEvent: suspend (ProductCardAction) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on delegate and callback, so a new value for either undoes the old registration
    // through its pause-or-dispose block and registers again.
    LifecycleResumeEffect(delegate, onActionTriggered) { registerEvents(delegate, onActionTriggered) }
    LaunchedEffect(delegate, lifecycleOwner) {
        // Collection is cancelled whenever the lifecycle drops below RESUMED and restarts on the
        // next resume, so events are handled only while the screen is in front.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Only events not handled yet are passed on.
            delegate.itemsFlow
                .mapNotNull { it.getContentIfNotHandled() }
                .collect { handleEvent(it) }
        }
    }
}

@Composable
fun ProductCardEventEffect(
    requireFragment: () -> Fragment,
    delegate: ProductCardContract,
    onActionTriggered: () -> Any?,
) {
    // The fragment and its activity are looked up when each event arrives rather than at
    // composition, so the handler uses whatever fragment is current then.
    val handleEvent: suspend (ProductCardAction) -> Unit = {
        val fragment = requireFragment()
        val fragmentActivity = fragment.requireActivity()
        delegate.showProductSheet(it, fragmentActivity, fragment.childFragmentManager)
    }
    ProductCardEventEffect(delegate, onActionTriggered, handleEvent)
}

@Composable
fun ProductCardEventEffect(
    requireActivity: () -> Activity,
    requireFragmentManager: () -> FragmentManager,
    delegate: ProductCardContract,
    onActionTriggered: () -> Any?,
) {
    val handleEvent: suspend (ProductCardAction) -> Unit = {
        val activity = requireActivity()
        val fragmentManager = requireFragmentManager()
        delegate.showProductSheet(it, activity, fragmentManager)
    }
    ProductCardEventEffect(delegate, onActionTriggered, handleEvent)
}

private fun LifecycleResumePauseEffectScope.registerEvents(
    delegate: ProductCardContract,
    onActionTriggered: () -> Any?,
): LifecyclePauseOrDisposeEffectResult {
    delegate.onActionTriggered(onActionTriggered)
    // This runs both on pause and when the effect leaves composition.
    return onPauseOrDispose { delegate.onPlaceholderTapped() }
}
