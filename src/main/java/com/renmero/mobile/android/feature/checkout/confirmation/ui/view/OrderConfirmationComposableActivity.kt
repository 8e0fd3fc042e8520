/*
 * Shows the order confirmation screen for a completed checkout and turns view-model events into
 * navigation. start packs a CheckoutResult.Complete and an optional group name into intent extras.
 * Lazy properties read those extras back the first time the view model is built. onCreate sets the
 * Compose content and observes events, which handleEvent routes to navigator calls. Viewing the
 * order or starting an order edit also finishes the activity. Edit-order dialog fragments get
 * their listener pointed at the view model when they attach.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.OldShoppingNavigator
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.feature.checkout.R
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.OrderConfirmationComposableViewModel
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.OrderConfirmationEvent
import com.renmero.mobile.android.feature.checkout.inappreview.ui.LaunchInAppReview
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigation
import com.renmero.mobile.android.lib.orderdetails.navigation.EditOrderDialogParams
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.orderdetails.ui.EditOrderDialogFragmentListenerSetter
import com.renmero.mobile.android.lib.search.navigation.SearchEntryParams
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class OrderConfirmationComposableActivity : Hilt_OrderConfirmationComposableActivity(), PageViewEventProvider {

    @Inject
    lateinit var windowSizeProvider: WindowSizeProvider

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var oldShoppingNavigator: OldShoppingNavigator

    @Inject
    lateinit var launchInAppReview: LaunchInAppReview

    @Inject
    internal lateinit var viewModelFactory: OrderConfirmationComposableViewModel.Factory

    // Required extra: fails when missing or of another type
    private val checkoutResult: CheckoutResult.Complete by lazy {
        // Null extras and a missing key both give null here, so either case throws the "not found"
        // error.
        val value = intent.extras?.get(EXTRA_CHECKOUT_RESULT)
        when (value) {
            is CheckoutResult.Complete -> value
            null -> throw IllegalArgumentException("Key \"$EXTRA_CHECKOUT_RESULT\" was not found")
            else -> throw IllegalArgumentException(
                "Key \"$EXTRA_CHECKOUT_RESULT\" was found with a value of a different type: " +
                    "\"$EXTRA_CHECKOUT_RESULT\" = $value",
            )
        }
    }

    // Optional extra: null when missing, fails when of another type
    private val checkoutGroupName: String? by lazy {
        val value = intent.extras?.get(EXTRA_CHECKOUT_GROUP_NAME)
        // A null value passes through as "no group name", while a non-String value such as an Int
        // throws first, so the cast below cannot fail.
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Key \"$EXTRA_CHECKOUT_GROUP_NAME\" was found with a value of a different type: " +
                    "\"$EXTRA_CHECKOUT_GROUP_NAME\" = $value",
            )
        }
        value as String?
    }

    /**
     * The factory lambda runs only when the view model is first created for this activity, so the
     * extras are read at that point. A view model that survives a configuration change reuses the
     * same checkoutResult and skips the factory.
     */
    private val viewModel: OrderConfirmationComposableViewModel by viewModels {
        ViewModelFactory(
            Provider {
                viewModelFactory.create(
                    checkoutResult = checkoutResult,
                    checkoutGroupName = checkoutGroupName,
                )
            },
        )
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Dialog fragments re-attached after the activity is recreated also reach this point, so
        // the listener is wired again to the current view model.
        if (fragment is EditOrderDialogFragmentListenerSetter) {
            fragment.setListener(viewModel::onConfirmOrderEdit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window size is read inside the content lambda, so the screen gets it from this
        // activity each time that lambda runs.
        setContent { OrderConfirmationComposableScreen(windowSizeProvider.getWindowSize(this), viewModel) }
        // Observing with this activity as lifecycle owner limits delivery to while it is active
        // and removes the observer on destroy.
        viewModel.events.observe(this, EventObserver { handleEvent(it) })
    }

    override fun createPageViewEvent(): PageViewEvent {
        return PageViewEvent(PageId.ORDER_CONFIRM)
    }

    private fun handleEvent(event: OrderConfirmationEvent) {
        // No else branch is present, so an event matching none of these cases is ignored.
        // Singleton events are compared with ==, and events that carry data are matched by type.
        when {
            event == OrderConfirmationEvent.ViewOrder -> viewOrder()
            event == OrderConfirmationEvent.ShowNotificationsPermissionRequest -> requestNotificationsPermission()
            // The view model's callback is passed along so it can record that the review flow was
            // launched.
            event == OrderConfirmationEvent.ShowInAppReview -> launchInAppReview.launch(this, viewModel::onInAppReviewLaunched)
            event is OrderConfirmationEvent.LaunchSearch -> launchSearch(pageViewId = event.pageViewId)
            event is OrderConfirmationEvent.ShowOrderEditDialog -> showOrderEditDialog()
            event is OrderConfirmationEvent.OrderEditError -> showErrorToast(R.string.order_edit_error)
            event is OrderConfirmationEvent.StartOrderEdit -> startOrderEdit()
        }
    }

    private fun showOrderEditDialog() {
        navigator.navigate(
            EditOrderDialogParams(
                fragmentManager = supportFragmentManager,
                tag = FRAGMENT_TAG_EDIT_ORDER_DIALOG,
            ),
        )
    }

    private fun requestNotificationsPermission() {
            navigator.navigate(IncentiveNavigation.Checkout(this))
    }

    private fun launchSearch(pageViewId: UUID?) {
        navigator.navigate(
            SearchEntryParams(
                from = this,
                pageViewId = pageViewId,
            ),
        )
    }

    private fun startOrderEdit() {
        // Finishing after navigating to the basket removes the confirmation screen from the back
        // stack.
        navigator.navigate(BasketParams(this))
        finish()
    }

    private fun viewOrder() {
        navigator.navigate(
            params = OrderDetailsParams(
                context = this,
                orderId = checkoutResult.orderId,
                fromBasket = false,
            ),
        )
        // Same as an order edit: the confirmation screen closes once order details open.
        finish()
    }

    companion object {
        private const val EXTRA_CHECKOUT_RESULT = "EXTRA_CHECKOUT_RESULT"
        private const val EXTRA_CHECKOUT_GROUP_NAME = "EXTRA_CHECKOUT_GROUP_NAME"
        private const val FRAGMENT_TAG_EDIT_ORDER_DIALOG = "FRAGMENT_TAG_EDIT_ORDER_DIALOG"
        /**
         * With CLEAR_TOP, if an instance of this activity already exists in the task, the
         * activities above it are cleared instead of being stacked further.
         */
        private const val DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP

        fun start(
            from: Activity,
            checkoutResult: CheckoutResult.Complete,
            checkoutGroupName: String?,
        ) {
            val intent = Intent(from, OrderConfirmationComposableActivity::class.java)
                .addFlags(DEFAULT_FLAGS)
                .putExtra(EXTRA_CHECKOUT_RESULT, checkoutResult)
                .putExtra(EXTRA_CHECKOUT_GROUP_NAME, checkoutGroupName)
            from.startActivity(intent)
        }
    }
}
