/*
 * Shows the screen that follows a completed checkout. It is built from a CheckoutResult.Complete
 * and an optional group name, both passed as Intent extras and handed to the view model factory.
 * The view model's state LiveData drives the controller's list, the summary widget and the
 * items-left widget. Its one-shot events drive navigation, the edit-order flow, in-app review and
 * the notifications incentive. Clicks from the controller callbacks and the widgets go back to the
 * view model or straight to the Navigator. Actions that need the order reference read it from the
 * latest state, so they depend on a state having been emitted first.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.toolbar.inflateToolbarMenu
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.showNotificationPopup
import com.renmero.mobile.android.core.util.PermissionHandler
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.feature.checkout.R
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.CheckoutOrderConfirmationState
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ItemsLeftData
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.CheckoutOrderConfirmationEvent
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.CheckoutOrderConfirmationViewModel
import com.renmero.mobile.android.feature.checkout.databinding.ActivityCheckoutOrderConfirmationBinding
import com.renmero.mobile.android.feature.checkout.inappreview.ui.LaunchInAppReview
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NotificationsIncentiveNavigationParams
import com.renmero.mobile.android.lib.orderdetails.navigation.EditOrderDialogParams
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.orderdetails.ui.EditOrderDialogFragmentListenerSetter
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryStateListener
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckoutOrderConfirmationActivity : Hilt_CheckoutOrderConfirmationActivity(), PageViewEventProvider {

    /**
     * Used only inside the viewModels factory lambda below, together with the two Intent extras.
     */
    @Inject lateinit var viewModelFactory: CheckoutOrderConfirmationViewModel.Factory

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var launchInAppReview: LaunchInAppReview

    @Inject lateinit var notificationPopup: NotificationPopup

    @Inject lateinit var permissionHandler: PermissionHandler

    @Inject lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCase

    /**
     * Receives each new state through setData and reports list clicks through the Callbacks set in
     * setupController.
     */
    @Inject lateinit var controller: OrderConfirmationController

    /**
     * The extras are read only inside the create lambda, so they are parsed only when the factory
     * actually builds a new view model, not on every viewModel access.
     */
    private val viewModel: CheckoutOrderConfirmationViewModel by viewModels {
        // The group name extra is optional, but must be a String when present
        val checkoutGroupName by lazy {
            // get() returns an untyped value, so its type is checked by hand here instead of
            // through a typed getter.
            val value = intent.extras?.get(KEY_CHECKOUT_GROUP_NAME)
            if (value !is String?) {
                if (value == null) {
                    throw IllegalArgumentException("Key \"$KEY_CHECKOUT_GROUP_NAME\" was not found")
                }
                throw IllegalArgumentException(
                    "Key \"$KEY_CHECKOUT_GROUP_NAME\" was found with a value of a different type: " +
                        "\"$KEY_CHECKOUT_GROUP_NAME\" = $value"
                )
            }
            value
        }
        ViewModelFactory {
            viewModelFactory.create(
                checkoutResult = checkoutResult,
                checkoutGroupName = checkoutGroupName
            )
        }
    }

    private lateinit var binding: ActivityCheckoutOrderConfirmationBinding

    /**
     * Read fresh from the intent on each access. start and createIntent always add this extra; an
     * intent without it fails with IllegalStateException when the view model is created.
     */
    private val checkoutResult: CheckoutResult.Complete
        get() = intent.getParcelableExtra<CheckoutResult.Complete>(KEY_CHECKOUT_RESULT)
            ?: throw IllegalStateException("EXTRA_CHECKOUT_RESULT is not passed")

    /**
     * Valid only after the first state has arrived. editOrder, openOrderDetails and the
     * continue-edit event all go through here.
     */
    private val orderReference: OrderReference
        get() = viewModel.state.value?.orderReference
            ?: throw IllegalStateException("Trying to get order reference when state is not set")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutOrderConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(
            this,
            title = getString(R.string.checkout_order_confirmation_title),
            hasSearch = false,
            logoId = R.id.checkout_order_confirmation_logo
        )

        // Shows only the spinner, which keeps the summary widget and its order-details button
        // hidden until updateState runs.
        setLoadingState(true)
        observeViewModel()
        // Runs after the observers are registered and ends with viewModel.onViewReady, so
        // callbacks and widgets are wired before the view model is told the view is ready.
        setupController()
        requestNotificationPermission()
        setupNotification()
    }

    /**
     * Runs for each fragment attached to this activity, including an edit-order dialog restored
     * after recreation, so the continue listener is set again each time.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is EditOrderDialogFragmentListenerSetter) {
            fragment.setOnContinueListener {
                viewModel.onEditOrderDialogContinue()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbarHelper().inflateToolbarMenu(this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onScreenStarted()
    }

    override fun onDestroy() {
        viewModel.onScreenDestroyed()
        super.onDestroy()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions true is reported. This only checks the current grant and shows no system
        // prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.onNotificationPermissionChecked(
                permissionHandler.isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS)
            )
        } else {
            viewModel.onNotificationPermissionChecked(true)
        }
    }

    private fun observeViewModel() {
        viewModel.state.observe(
            this
        ) {
            updateState(it)
        }
        viewModel.events
            .observe(
                this,
                EventObserver { event ->
                    handleEvent(event)
                }
            )
    }

    /**
     * The spinner and the content views are mutually exclusive. itemsLeftWidget is not touched
     * here; updateItemsLeft sets it.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.loadingSpinner.isVisible = isLoading
        binding.orderConfirmationRecycler.isVisible = isLoading.not()
        binding.summaryWidget.isVisible = isLoading.not()
    }

    private fun updateState(state: CheckoutOrderConfirmationState) {
        // This makes the summary visible again, so updateItemsLeft must run after it to hide the
        // summary when items are left.
        setLoadingState(false)
        controller.setData(state)
        binding.summaryWidget.setContent(state.summary)
        updateItemsLeft(state.itemsLeft)
    }

    /**
     * Exactly one of the two widgets ends up visible. A null itemsLeft shows the summary;
     * otherwise the items-left widget is bound with the amount and price, and the summary is
     * hidden.
     */
    private fun updateItemsLeft(itemsLeft: ItemsLeftData?) {
        if (itemsLeft == null) {
            binding.summaryWidget.isVisible = true
            binding.itemsLeftWidget.isVisible = false
        } else {
            binding.summaryWidget.isVisible = false
            binding.itemsLeftWidget.isVisible = true
            binding.itemsLeftWidget.bind(
                amountOfItemsLeft = itemsLeft.amountOfItemsLeft,
                price = itemsLeft.price
            )
        }
    }

    /**
     * The order-reference copy click and the expanded changes go to the view model. Back-to-shop,
     * edit and summary clicks are handled in this activity.
     */
    private fun setupController() {
        controller.setCallbacks(
            object : OrderConfirmationController.Callbacks {
                override fun onBackToShopClicked() {
                    finish()
                }

                override fun onOrderReferenceCopyClicked(orderRefText: String) {
                    viewModel.onOrderReferenceCopyClicked(orderRefText)
                }

                override fun onEditOrderClicked() {
                    editOrder()
                }

                override fun onOrderItemsExpandedChanged(expanded: Boolean) {
                    viewModel.onOrderItemsExpandedChanged(expanded)
                }

                override fun onSummaryClicked() {
                    openOrderDetails()
                }
            }
        )
        // setHasFixedSize(false) lets the recycler resize as its content changes, such as when
        // order items are expanded or collapsed.
        with(binding.orderConfirmationRecycler) {
            setController(controller)
            setHasFixedSize(false)
        }

        setupSummaryWidget()
        setupItemsLeftWidget()

        // Called last, once the controller, recycler and both widgets are wired.
        viewModel.onViewReady()
    }

    private fun setupSummaryWidget() {
        // The button opens order details, the same as the controller's summary click. Expanding
        // and collapsing are reported to the view model.
        with(binding.summaryWidget) {
            setButtonText(resources.getString(R.string.checkout_order_confirmation_view_order_details))
            setCheckoutButtonClickListener {
                openOrderDetails()
            }
            setSummaryStateListener(
                object : SummaryStateListener {
                    override fun onExpanded() {
                        viewModel.onSummaryExpanded()
                    }

                    override fun onCollapsed() {
                        viewModel.onSummaryCollapsed()
                    }
                }
            )
        }
    }

    private fun setupItemsLeftWidget() {
        // Opens the basket but keeps this screen open, unlike the StartOrderEdit event.
        binding.itemsLeftWidget.setOnViewTrolleyButtonClick {
            navigator.navigate(
                BasketParams(
                    context = this
                )
            )
        }
    }

    private fun handleEvent(event: CheckoutOrderConfirmationEvent) {
        when (event) {
            is CheckoutOrderConfirmationEvent.RequestOrderEdit -> setLoadingState(true)
            is CheckoutOrderConfirmationEvent.OrderEditError -> {
                // Hides the spinner shown by an earlier RequestOrderEdit and then reports the
                // failure.
                setLoadingState(false)
                showError(R.string.checkout_order_confirmation_edit_order_error)
            }

            is CheckoutOrderConfirmationEvent.StartOrderEdit -> {
                // Editing continues in the basket, so this screen is closed right after
                // navigating.
                navigator.navigate(BasketParams(context = this))
                finish()
            }

            is CheckoutOrderConfirmationEvent.ShowOrderEditDialog -> {
                // Shows the edit dialog under a fixed tag. Its continue button reaches the view
                // model through the listener set in onAttachFragment.
                navigator.navigate(
                    EditOrderDialogParams(
                        fragmentManager = supportFragmentManager,
                        tag = "FRAGMENT_TAG_EDIT_ORDER_DIALOG"
                    )
                )
            }

            is CheckoutOrderConfirmationEvent.ContinueEditOrderDialog -> {
                // Takes the reference from the current state and throws if no state has been set
                // yet.
                viewModel.continueEditOrder(orderReference)
            }

            is CheckoutOrderConfirmationEvent.ShowInAppReview -> launchInAppReview.launch(this) {
                // Runs after the review flow ends: it first reports completion, then records that
                // the review was shown.
                viewModel.onInAppReviewFinished()
                viewModel.trackInAppReviewShown()
            }

            is CheckoutOrderConfirmationEvent.ShowNotificationsPermissionRequest -> showNotificationsIncentive()
        }
    }

    private fun editOrder() {
        // The controller only receives data in updateState, so its edit click follows a state and
        // orderReference can be read.
        viewModel.onEditOrderClicked(orderReference)
    }

    /**
     * The source value marks the incentive screen as opened from checkout.
     */
    private fun showNotificationsIncentive() {
        navigator.navigate(
            NotificationsIncentiveNavigationParams(
                context = this,
                source = NotificationsIncentiveNavigationParams.Source.CHECKOUT.value
            )
        )
    }

    private fun openOrderDetails() {
        navigator.navigate(
            OrderDetailsParams(
                this,
                orderReference,
                false,
                null,
                null
            )
        )
        // Order details replace this screen, so going back does not return to the confirmation.
        finish()
    }

    private fun setupNotification() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least STARTED and restarts
            // on each start, so no popup is shown while the screen is stopped.
            viewModel.notification.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                this@CheckoutOrderConfirmationActivity.showNotificationPopup(
                    notificationPopup,
                    it,
                    lifecycle
                )
            }
        }
    }

    /**
     * Reported as the ORDER_CONFIRM page.
     */
    override fun createPageViewEvent(): PageViewEvent = PageViewEvent(PageId.ORDER_CONFIRM)

    companion object {
        // Read only by the view model factory lambda. A null group name is still stored, as a null
        // String extra.
        private const val KEY_CHECKOUT_GROUP_NAME = "EXTRA_CHECKOUT_GROUP_NAME"
        const val KEY_CHECKOUT_RESULT = "EXTRA_CHECKOUT_RESULT"

        // Wraps createIntent around an explicit intent for this activity and launches it from the
        // given activity.
        fun start(activity: Activity, checkoutResult: CheckoutResult.Complete, checkoutGroupName: String?) {
            activity.startActivity(
                createIntent(
                    Intent(
                        activity,
                        CheckoutOrderConfirmationActivity::class.java
                    ),
                    checkoutResult = checkoutResult,
                    checkoutGroupName = checkoutGroupName
                )
            )
        }

        // Fills an intent the caller supplies. FLAG_ACTIVITY_CLEAR_TOP removes the activities
        // above an instance of the target that already sits in the task.
        fun createIntent(intent: Intent, checkoutResult: CheckoutResult.Complete, checkoutGroupName: String?): Intent =
            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(KEY_CHECKOUT_RESULT, checkoutResult)
                putExtra(KEY_CHECKOUT_GROUP_NAME, checkoutGroupName)
            }
    }
}
