/*
 * Shows a Compose bottom sheet as a view added on top of whichever host activity is currently
 * resumed, driven by one sheet-state flow. observeActivities registers lifecycle callbacks that
 * track the resumed host, then concurrently collects the sheet state to attach or remove the
 * overlay, and collects merged login and basket events that set that state. The tracked activity,
 * the overlay and the state are shared between the coroutine and the callbacks, all on the main
 * thread. Cancelling observeActivities unregisters the callbacks and removes any overlay; dismiss
 * can be called at any time to hide the sheet.
 */
package com.renmero.mobile.android.feature.address.dds.basketchange.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.address.dds.basketchange.domain.usecase.BasketChangeUseCase
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ActivityOverlayDeliveryDestinationOverlayHost @javax.inject.Inject constructor(
    private val application: Application,
    private val bottomSheet: BottomSheetScreen,
    private val dispatchers: AppCoroutinesDispatchers,
    private val basketUseCase: BasketChangeUseCase,
    private val loginStatusProvider: LoginUseCase,
    private val featureFlags: IsFeatureEnabledUseCase,
) {

    /**
     * At most one overlay exists at a time; non-null means a ComposeView was added to
     * overlay.activity, and attachOverlayIfNeeded relies on this to avoid adding a second view.
     */
    private var overlay: DDSOverlay? = null
    private val state = MutableStateFlow<BottomSheetState>(BottomSheetState.Hidden)
    val stateFlow: StateFlow<BottomSheetState> = state.asStateFlow()
    /**
     * The resumed host activity, or null when none is resumed or the resumed one is not a host;
     * only the lifecycle callbacks write it.
     */
    private var activity: Activity? = null

    /**
     * Tracks resumed activities and keeps the overlay in sync with the sheet state until cancelled.
     */
    suspend fun observeActivities() = withContext(dispatchers.main) {
        val activityObserver = ActivityLifecycleObserver()
        // Callbacks report only later events, so activity stays null and nothing can attach until
        // some activity resumes after this call.
        application.registerActivityLifecycleCallbacks(activityObserver)
        try {
            // Waits for both children: collectState never returns, so this block runs until the
            // caller is cancelled.
            coroutineScope {
                launch { collectState() }
                collectLoginStatus()
            }
        } finally {
            // Runs on cancellation too, so the callbacks and the added view do not outlive the
            // observer.
            application.unregisterActivityLifecycleCallbacks(activityObserver)
            removeOverlay()
        }
    }

    fun dismiss() {
        state.value = BottomSheetState.Hidden
    }

    /**
     * Returns Nothing because collecting a StateFlow never completes normally.
     */
    private suspend fun collectState(): Nothing =
        state.collect {
            when (it) {
                is BottomSheetState.ShowSheet -> attachOverlayIfNeeded(it)
                BottomSheetState.Hidden -> removeOverlay()
            }
        }

    private fun attachOverlayIfNeeded(proposition: BottomSheetState.ShowSheet) {
        if (overlay != null) {
            return
        }
        // With no host resumed, the request is dropped here; onActivityResumed retries it while
        // the state is still ShowSheet.
        val hostActivity = activity ?: return

        val composeView = ComposeView(hostActivity)
        composeView.setContent {
            bottomSheet.render(
                proposition,
                ::dismiss,
                { dismiss() },
            )
        }
        hostActivity.addContentView(
            composeView,
            ViewGroup.LayoutParams(0, 0),
        )
        overlay = DDSOverlay(
            activity = hostActivity,
            composeView = composeView,
        )
    }

    private fun removeOverlay() {
        // If the activity is already destroyed its view hierarchy is gone, so only the reference
        // is cleared.
        overlay?.let { (overlayActivity, composeView) ->
            if (!overlayActivity.isDestroyed) {
                (composeView.parent as? ViewGroup)?.removeView(composeView)
            }
        }
        overlay = null
    }

    /**
     * Observes login status and basket changes: a login status change dismisses the sheet,
     * a first basket item shows the quantity update proposition.
     */
    private suspend fun collectLoginStatus() {
        // Any auth value that differs from the previous one dismisses the sheet, including the
        // first one collected.
        merge(
            loginStatusProvider.observeAuthState()
                .distinctUntilChanged()
                .map { BasketChangeEvent.LoginStatusChanged },
            basketUseCase()
                .map { BasketChangeEvent.FirstBasketItemAdded(it) },
        ).collect {
            when (it) {
                BasketChangeEvent.LoginStatusChanged -> {
                    dismiss()
                }
                is BasketChangeEvent.FirstBasketItemAdded -> {
                    // The flag is read on every basket event, not cached. For example, a basket
                    // with a null deliveryDestinationId and DDS_A enabled shows the sheet, while a
                    // set destination or a disabled flag leaves the state unchanged.
                    if (it.basket.isDdsEligible()) {
                        showQuantityUpdate()
                    }
                }
            }
        }
    }

    private fun Basket.isDdsEligible() = deliveryDestinationId == null &&
        featureFlags.isEnabled(FeatureFlag.DDS_A)

    private fun showQuantityUpdate() {
        state.value = BottomSheetState.ShowSheet(
            payload = BottomSheetState.Action.SelectProposition,
            analytics = TriggerUserAction.BASKET_QUANTITY_UPDATE,
        )
    }

    /**
     * Both sources map into one type so a single collector handles them in arrival order.
     */
    private sealed interface BasketChangeEvent {
        data object LoginStatusChanged : BasketChangeEvent
        data class FirstBasketItemAdded(val basket: Basket) : BasketChangeEvent
    }

    /**
     * A hook to attach overlay only when the host is available.
     */
    inner class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {

        override fun onActivityResumed(activity: Activity) {
            // A resumed activity that is not a host clears the field, so the sheet is never
            // attached to it.
            this@ActivityOverlayDeliveryDestinationOverlayHost.activity = if (isOverlayHost(activity)) {
                activity
            } else {
                null
            }
            (state.value as? BottomSheetState.ShowSheet)?.let { attachOverlayIfNeeded(it) }
        }

        private fun isOverlayHost(activity: Activity) =
            activity is AppCompatActivity && activity is dagger.hilt.internal.GeneratedComponentManagerHolder

        override fun onActivityPaused(activity: Activity) {
            // Only clears when the paused activity is the tracked one, so pause events from other
            // activities do not drop the current host.
            if (this@ActivityOverlayDeliveryDestinationOverlayHost.activity == activity) {
                this@ActivityOverlayDeliveryDestinationOverlayHost.activity = null
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Only drops the reference, since the views go away with the activity; this lets the
            // next resumed host get a fresh overlay.
            if (overlay?.activity == activity) {
                overlay = null
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }

    /**
     * Pairs the view with the activity it was added to, so removal and destroy checks target the
     * right activity.
     */
    private data class DDSOverlay(val activity: Activity, val composeView: ComposeView)
}
