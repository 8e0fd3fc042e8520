/*
 * Bottom sheet dialog that hosts the Compose incentive flow and reacts to the subscription results
 * it produces. A fragment-scoped view model drives the Compose content and emits actions. The
 * fragment collects those actions while started, turns each unhandled SubscriptionResult into a
 * success or error notification through the same view model, then dismisses itself.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.R as Rex
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model.SubscriptionResult
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class MarketingPreferencesDialogIncentiveBottomSheetDialog : Hilt_MarketingPreferencesDialogIncentiveBottomSheetDialog() {

	private val viewModel: MarketingPreferencesIncentiveViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setStyle(DialogFragment.STYLE_NORMAL, Rex.style.LongEdgeResizeBottomSheetAccessibilityStyle)
		// Back presses and outside taps cannot close the dialog; within this class only
		// handleEvent calls dismiss().
		isCancelable = false
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		lifecycleScope.launch {
			viewModel.actions
				.flowWithLifecycle(lifecycle)
				.mapNotNull { (it as EventState<*>).getContentIfNotHandled() as? SubscriptionResult }
				.collect {
					handleEvent(it)
				}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
		content {
			MarketingPreferencesIncentiveFlow(viewModel)
		}

	private fun handleEvent(event: SubscriptionResult) {
		when (event) {
			is SubscriptionResult.Success -> viewModel.addNotification(NotificationStatus.SUCCESS, buildMessage(event))
			is SubscriptionResult.Failure -> viewModel.addNotification(NotificationStatus.ERROR, getString(Rex.string.marketing_preferences_default_error_message))
		}
		dismiss()
	}

	private fun buildMessage(subscriptionResult: SubscriptionResult.Success) =
		getString(
			if (subscriptionResult.consentGiven) {
				Rex.string.marketing_preferences_successfully_subscribed_message
			} else {
				Rex.string.marketing_preferences_successfully_unsubscribed_message
			},
			getString(Rex.string.app_name),
			subscriptionResult.subscriptionDate,
		)
}
