/*
 * Turns one-shot developer events from the view model into navigation, sharing and dialog display.
 * The composable collects the view model's action stream and takes the pending event, if there is
 * one. It then dispatches on the event type. Any work that needs the fragment calls
 * fragmentProvider only when that event is handled. The helpers below are the dispatch targets: a
 * plain-text share with a toast fallback, and three dialog fragments shown in the parent fragment
 * manager under fixed tags.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.ActivityNavigation
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.developer.ui.developer.DeveloperViewModel
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.AbandonedBasketConfigDialogFragment
import com.renmero.mobile.android.feature.developer.ui.developer.icons.IconsReviewDialogFragment
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperEvent
import com.renmero.mobile.android.feature.developer.ui.developer.push.PushNotificationTestingDialogFragment
import com.renmero.mobile.android.lib.developer.navigation.FragmentHostNavigator

@androidx.compose.runtime.Composable
internal fun DeveloperOptionsEventsListener(viewModel: DeveloperViewModel, fragmentProvider: () -> Fragment) {
    val state by viewModel.actions.collectAsStateWithLifecycle()
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    var lastHandledEvent: EventState<DeveloperEvent> = state as EventState<DeveloperEvent>
    // A null result reaches the null branch, so that composition pass triggers no action.
    val activeEvent: DeveloperEvent? = lastHandledEvent.getContentIfNotHandled()
    when (activeEvent) {
        // Back goes to the view model together with a navigator built around the current fragment.
        DeveloperEvent.Back -> viewModel.navigate(FragmentHostNavigator(fragmentProvider()))
        is DeveloperEvent.PushTokenLoaded -> shareText(context, activeEvent.token)
        DeveloperEvent.AbandonedBasketClicked -> showAbandonedBasketConfigDialog(fragmentProvider())
        DeveloperEvent.PushTopicSubscriptionsClicked -> showPushNotificationTestingDialog(fragmentProvider())
        DeveloperEvent.ReviewVectorsClicked -> showIconsReviewDialog(fragmentProvider())
        // Restart needs the hosting activity, and requireActivity throws IllegalStateException if
        // the fragment is not attached at this point.
        DeveloperEvent.RestartClicked -> viewModel.navigate(
            ActivityNavigation(fragmentProvider().requireActivity()),
        )
        null -> null
    }
}

fun shareText(context: Context, text: String) {
    val sharingIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }

    // Verify that the intent will resolve to an activity
    val activities = context.packageManager?.queryIntentActivities(sharingIntent, 0)
    // A null package manager and an empty match list are treated the same way, so the share is
    // only started when some activity can receive it.
    if (!activities.isNullOrEmpty()) {
        context.startActivity(sharingIntent)
    } else {
        Toast.makeText(context, ResourceIds.no_app_to_share, Toast.LENGTH_LONG).show()
    }
}

/**
 * Each call creates a new dialog instance, and the fixed tag identifies it in the parent fragment
 * manager.
 */
fun showAbandonedBasketConfigDialog(fragment: Fragment) {
    AbandonedBasketConfigDialogFragment()
        .show(fragment.parentFragmentManager, "FRAGMENT_TAG_ABANDONED_BASKET_NOTIFICATION")
}

fun showPushNotificationTestingDialog(fragment: Fragment) {
    PushNotificationTestingDialogFragment()
        .show(fragment.parentFragmentManager, "FRAGMENT_TAG_PUSH_NOTIFICATION_TESTING")
}

fun showIconsReviewDialog(fragment: Fragment) {
    IconsReviewDialogFragment().show(fragment.parentFragmentManager, "FRAGMENT_TAG_ICONS_REVIEW")
}
