/*
 * Drives the checkout order summary screen. It inflates the layout, wires the summary widget,
 * discount cards, payment list and delivery details to a CheckoutSummaryViewModel, then renders
 * whatever that view model publishes: the summary state, wallet info, terms settings, toasts and
 * one-off events. User actions in views, dialogs and fragment results are passed back to the view
 * model. Other screens are opened for placing the order, payment checks, the pharmacy form and
 * loyalty redemption, and their results come back through onActivityResult. The delegates, the
 * discount card controller and the snackbar handle are built in onCreate and released in
 * onDestroy.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.common.domain.model.WalletInfo
import com.renmero.mobile.android.core.RunCancel
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.PaymentMethodReference
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.common.toolbar.setupActions
import com.renmero.mobile.android.core.common.ui.widget.ToastBannerStatus
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.ShowsSnackbar
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.core.util.clickableSpan
import com.renmero.mobile.android.core.util.setExtraBold
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher
import com.renmero.mobile.android.databinding.ActivityCheckoutSummaryBinding
import com.renmero.mobile.android.feature.address.billing.ui.BillingAddressBottomSheetDialogFragment
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ElectronicProductCollectionInfo
import com.renmero.mobile.android.feature.checkout.ui.loyalty.RedeemLoyaltyActivity
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksActivity
import com.renmero.mobile.android.feature.checkout.ui.place.CheckoutPlaceOrderActivity
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails
import com.renmero.mobile.android.feature.checkout.ui.summary.view.DiscountCardController
import com.renmero.mobile.android.feature.checkout.ui.summary.view.ReservationDialogFragment
import com.renmero.mobile.android.feature.checkout.ui.summary.view.ReservationDialogFragmentArgs
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryEvent
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryState
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.DiscountCardState
import com.renmero.mobile.android.feature.checkout.ui.unavailableproducts.UnavailableProductsBottomSheetDialogFragment
import com.renmero.mobile.android.feature.voucher.ui.AddVoucherDialogFragment
import com.renmero.mobile.android.feature.wallet.ui.payment.PaymentProviderBottomSheet
import com.renmero.mobile.android.feature.wallet.ui.payment.PaymentProviderResultViewModel
import com.renmero.mobile.android.lib.address.ui.BillingAddressInfo
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions
import com.renmero.mobile.android.lib.instalments.ui.ShowFinancingOptions
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import com.renmero.mobile.android.lib.loyalty.ui.ShowLoyaltyPaymentDialog
import com.renmero.mobile.android.lib.payment.model.PaymentMethod
import com.renmero.mobile.android.lib.pharmacyform.navigation.PharmacyFormParams
import com.renmero.mobile.android.lib.slot.deliverychannel.navigation.DeliveryChannelParams
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryStateListener
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.PaymentCheck
import com.ocadoretail.mobile.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class CheckoutSummaryActivity :
    Hilt_CheckoutSummaryActivity(),
    PageViewEventProvider {

    @Inject
    lateinit var shoppingNavigator: Navigator

    @Inject
    lateinit var noPaymentMethodsDelegateFactory: NoPaymentMethodsDelegate.Factory

    /**
     * Built in onCreate from its injected factory, because it needs views that exist only after
     * setContentView. Run on the NoPaymentMethodsAvailable event and cancelled in onDestroy.
     */
    private lateinit var noPaymentMethodsDelegate: NoPaymentMethodsDelegate

    @Inject
    lateinit var defaultMethodExpiredDelegateFactory: DefaultMethodExpiredDelegate.Factory

    /**
     * Built in onCreate like the other delegates, run on the DefaultPaymentMethodExpired event and
     * cancelled in onDestroy.
     */
    private lateinit var defaultMethodExpiredDelegate: DefaultMethodExpiredDelegate

    @Inject
    lateinit var noPaymentMethodSelectedDelegateFactory: NoPaymentMethodSelectedDelegate.Factory

    /**
     * Built in onCreate, run only for the NoPaymentMethodSelected.FallBackToNone event and
     * cancelled in onDestroy.
     */
    private lateinit var noPaymentMethodSelectedDelegate: NoPaymentMethodSelectedDelegate

    @Inject
    lateinit var showLoyaltyPaymentDialog: ShowLoyaltyPaymentDialog

    @Inject
    lateinit var showFinancingOptions: ShowFinancingOptions

    /**
     * Receives all payment-related input through combineDataWith: wallet info, buffer reservation
     * messages, waon points and every PaymentInfo event. It also carries the click callbacks set
     * in setupPaymentMethodsView.
     */
    @Inject
    lateinit var paymentInfoController: PaymentInfoEpoxyController

    /**
     * A Provider rather than a plain instance. setupDiscountCards takes one controller from it and
     * keeps it in discountCardController.
     */
    @Inject
    lateinit var discountCardControllerProvider: Provider<DiscountCardController>

    @Inject
    lateinit var toolbarWithActionBinder: ToolbarWithActionBinder

    @Inject
    lateinit var notificationPopup: NotificationPopup

    @Inject
    lateinit var showsSnackbarFactory: ShowsSnackbar.Factory

    @Inject
    lateinit var uriLauncher: UriLauncher

    @Inject
    lateinit var viewModelFactory: CheckoutSummaryViewModel.Factory

    /**
     * Created lazily on first access. The assisted viewModelFactory receives whatever argument
     * ViewModelFactory.from passes to its lambda.
     */
    private val viewModel: CheckoutSummaryViewModel by viewModels {
        ViewModelFactory.from { viewModelFactory.create(it) }
    }

    /**
     * Handle of the snackbar shown last. It is replaced in showSnackbar and cancelled when loading
     * starts or the activity is destroyed.
     */
    private var runCancel: RunCancel? = null

    private lateinit var binding: ActivityCheckoutSummaryBinding

    /**
     * Assigned in setupDiscountCards during onCreate. onDestroy relies on it being initialised.
     */
    private lateinit var discountCardController: DiscountCardController

    /**
     * Read once from the launching intent. onStart compares it with "basket" and "slotBooking" to
     * pick a performance mark.
     */
    private var previousStep: String? = null

    /**
     * Plain field, not saved state, so a recreated activity starts at true again. Makes
     * reportExternalPayment fire only on the first wallet info an instance receives.
     */
    private var firstSummaryPending = true

    /**
     * Order matters here: the binding must be set as content before the delegates are created from
     * its views. Observers are registered before the setup calls, and LiveData only delivers
     * values once the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckoutSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(
            this,
            getString(R.string.checkout_order_summary_title),
            true
        )

        previousStep = intent.getStringExtra(EXTRA_PREVIOUS_STEP)

        // Scoped to this activity's view model store, so any component using the same store sees
        // this instance. Each success it emits triggers a fresh summary load.
        val paymentProviderResultViewModel: PaymentProviderResultViewModel by viewModels()
        paymentProviderResultViewModel.paymentProviderSuccess.observe(this) {
            refreshSummary()
        }

        viewModel.summaryState.observe(this) { renderState(it) }
        viewModel.walletInfo.observe(this) { showWalletInfoChanged(it) }
        viewModel.showTermsAndConditionsSwitch.observe(this, ::setPaymentSwitchVisible)
        viewModel.bufferReservationMessage.observe(this, ::handleBufferReservation)
        viewModel.termsAndConditionsUrl.observe(this, ::showTermsAndConditionsMessage)
        viewModel.toastEvents.observe(this) { showToast(it.first, it.second) }
        viewModel.waonPoints.observe(this, ::addWaonPoints)

        val rootView = findViewById<View>(android.R.id.content)
        noPaymentMethodsDelegate =
            noPaymentMethodsDelegateFactory.create(rootView, binding.content.root, binding.content.paymentInfoRv)
        defaultMethodExpiredDelegate =
            defaultMethodExpiredDelegateFactory.create(rootView, binding.content.root, binding.content.paymentInfoRv)
        noPaymentMethodSelectedDelegate =
            noPaymentMethodSelectedDelegateFactory.create(rootView, binding.content.root, binding.content.paymentInfoRv)

        viewModel.events.observe(
            this,
            EventObserver {
                // Routes each one-off event to a screen action. PaymentInfo events also reach the
                // payment info controller after this when, whether or not a branch handled them.
                when (it) {
                    is CheckoutSummaryEvent.PlacingOrder -> startPlacingOrder(it.method, it.checkoutGroupName, it.billingAddressId)
                    is CheckoutSummaryEvent.MinimumNotMet -> finishWithMinimumNotMet()
                    is CheckoutSummaryEvent.ShowPharmacyForm -> openPharmacyForm()
                    is CheckoutSummaryEvent.RedeemLoyalty -> openRedeemLoyalty(it.orderId)
                    is CheckoutSummaryEvent.AddWaonPoints -> showLoyaltyDialog(it.convertibleLoyalty, it.orderReference)
                    is CheckoutSummaryEvent.AddPaymentMethod -> showPaymentProviderSheet()
                    is CheckoutSummaryEvent.ShowBillingAddressForm -> showBillingAddressSheet(it.billingAddress)

                    is CheckoutSummaryEvent.PaymentInfo.NoPaymentMethodsAvailable -> noPaymentMethodsDelegate.run()
                    is CheckoutSummaryEvent.PaymentInfo.DefaultPaymentMethodExpired -> defaultMethodExpiredDelegate.run()
                    is CheckoutSummaryEvent.PaymentInfo.NoPaymentMethodSelected.FallBackToNone -> noPaymentMethodSelectedDelegate.run()

                    is CheckoutSummaryEvent.AddPaymentCheck -> showPaymentChecks(it.paymentChecksDetails)
                    is CheckoutSummaryEvent.PaymentCheckRemoved -> showSnackbar(getString(R.string.payment_checks_removed_alert))
                    is CheckoutSummaryEvent.FailedChecks -> {
                        // A failed terms check shows the error styling and resets the checkout
                        // button so the user can tap it again once terms are accepted.
                        if (it.failedChecks.contains(CheckoutSummaryEvent.Checks.TermsAndConditions)) {
                            showTermsError()
                            resetCheckoutButton()
                        }
                        // A failed age check puts the delivery details switch into its loading
                        // state. showAgeConfirmation clears that state on the next Success render.
                        if (it.failedChecks.contains(CheckoutSummaryEvent.Checks.Age)) {
                            setSwitchLoading(true)
                        }
                        // Focus goes to the check listed last. For example, if the list holds
                        // TermsAndConditions then Age, the age confirmation gets focus. last()
                        // throws on an empty list, so this branch expects at least one failed
                        // check.
                        when (it.failedChecks.last()) {
                            CheckoutSummaryEvent.Checks.TermsAndConditions ->
                                binding.content.termsAndConditionsText.requestFocusFromTouch()
                            CheckoutSummaryEvent.Checks.Age ->
                                binding.content.deliverydetailsCheckout.focusAgeConfirmation()
                        }
                    }
                    is CheckoutSummaryEvent.NavigateToSlots -> navigateToSlots(it)
                    else -> Unit
                }
                // Payment info events are also forwarded to the payment info controller
                (it as? CheckoutSummaryEvent.PaymentInfo)?.let { paymentInfoController.combineDataWith(it) }
            }
        )

        // The summary widget margin and button text are set here first. onSummaryReady may later
        // replace the button text for external wallets.
        setupSummaryWidget()
        setupDiscountCards()
        setupPaymentMethodsView()
        setupDeliveryDetailsView()

        setAgeRestrictionBanner()
        setupBookedSlotNotification()
        registerLoyaltyListener()
        registerUnavailableListener()
        registerBillingAddressListener()
        registerVoucherListener()
    }

    /**
     * Attaches the toolbar actions each time the options menu is built, then keeps the default
     * menu handling.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.setupActions(this)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clearing the discount card callbacks drops the anonymous object that points back at this
     * activity. The delegates and the pending snackbar are cancelled, and the notification is
     * dismissed.
     */
    override fun onDestroy() {
        super.onDestroy()
        discountCardController.setCallbacks(null)
        noPaymentMethodsDelegate.cancel()
        defaultMethodExpiredDelegate.cancel()
        noPaymentMethodSelectedDelegate.cancel()
        runCancel?.cancel()
        viewModel.dismissNotification()
    }

    /**
     * Runs on every start, including a return from screens opened here. The view model decides
     * whether a load is really needed, and vouchers are re-checked each time. String?.equals is
     * null-safe, so a missing previous step matches neither branch.
     */
    override fun onStart() {
        super.onStart()
        viewModel.loadSummaryIfFirstTime()
        when {
            previousStep.equals("basket") -> viewModel.markGoToCheckoutFromBasketPerformance()
            previousStep.equals("slotBooking") -> viewModel.markGoToCheckoutFromSlotBookingPerformance()
        }
        viewModel.onVouchersChanged()
    }

    /**
     * Wallet impressions gathered through recordWalletImpression are reported each time the screen
     * stops.
     */
    override fun onStop() {
        super.onStop()
        viewModel.reportWalletImpressions()
    }

    /**
     * Results from the payment provider sheet return early, so their request codes are never
     * matched against the codes below. Unknown request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (PaymentProviderBottomSheet.isPaymentProviderResult(requestCode)) return
        when (requestCode) {
            REQUEST_ORDER_CODE -> handleOrderResult(resultCode, data)
            REQUEST_PAYMENT_CHECK_CODE -> handlePaymentCheckResult(resultCode, data)
            REQUEST_CODE_PHARMACY -> handlePharmacyResult(resultCode, data)
            REQUEST_REDEEM_LOYALTY -> if (resultCode == Activity.RESULT_OK) {
                viewModel.onLoyaltyPointsApplied()
            }
        }
    }

    private fun refreshSummary() {
        viewModel.refreshSummary()
    }

    /**
     * Maps the place-order screen's result codes to outcomes. Any other result code does nothing,
     * and the user stays on the summary.
     */
    private fun handleOrderResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_ORDER_SUCCESSFUL -> finishWithSuccess()
            // run is called on a nullable receiver, so it also runs when data is null. For
            // example, a null intent or a blank message gives the general error toast, while a
            // message such as "Card declined" is shown as given. Either way the view then scrolls
            // to the top.
            RESULT_ORDER_FAILED -> data?.getStringExtra(EXTRAS_FAILED_MESSAGE).run {
                if (data != null && data.hasExtra(EXTRAS_FAILED_MESSAGE) && !isNullOrBlank()) {
                    showToast(this, ToastBannerStatus.ERROR)
                } else {
                    showToast(getString(R.string.error_general), ToastBannerStatus.ERROR)
                }
                scrollToTopOfView()
            }
            RESULT_SLOTS_UNAVAILABLE -> showUnavailableProducts(true)
            RESULT_PRODUCTS_UNAVAILABLE -> showUnavailableProducts(false)
        }
    }

    /**
     * Both checks can apply to one result. A successful form with a message shows it through the
     * view model. The error result code sends the user to the basket, and each flag falls back to
     * false when data or the extra is missing.
     */
    private fun handlePharmacyResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.extras?.getString(EXTRAS_PHARMACY_FORM_RESULT)?.let {
                viewModel.showInfoMessage(it)
            }
        }
        if (resultCode == RESULT_PHARMACY_ERROR) {
            navigateToBasket(
                data?.getBooleanExtra(EXTRAS_PHARMACY_BELOW_MINIMUM, false) ?: false,
                data?.getBooleanExtra(EXTRAS_PHARMACY_UNKNOWN_ERROR, false) ?: false
            )
        }
    }

    /**
     * Bundle.get returns an untyped value, and the is check both filters and smart-casts it. Any
     * other type, a missing extra or a non-OK result code leaves the order unchanged and shows no
     * toast.
     */
    private fun handlePaymentCheckResult(resultCode: Int, data: Intent?) {
        val paymentCheck = data?.extras?.get(EXTRAS_SELECTED_CHECK)

        if (resultCode == Activity.RESULT_OK && paymentCheck is PaymentCheck) {
            getString(R.string.payment_checks_applied_toast_message).let {
                showToast(it, ToastBannerStatus.SUCCESS)
            }
            viewModel.onPaymentCheckAdded(paymentCheck)
        }
    }

    /**
     * Switches the three screen modes by toggling loading, error, content and summary widget
     * visibility. Only Success fills the content sections.
     */
    private fun renderState(state: CheckoutSummaryState) {
        when (state) {
            is CheckoutSummaryState.Loading -> {
                binding.content.loadingView.isVisible = true
                binding.content.checkoutSummaryError.isGone = true
                binding.content.emptyView.isGone = true
                binding.summaryWidget.isGone = true
                // A snackbar from the previous content is cancelled whenever a new load starts.
                runCancel?.cancel()
            }
            is CheckoutSummaryState.Success -> {
                // Must be read before emptyView is made visible below. It is true only when an
                // earlier Success already showed content, so the view model can tell a first
                // render from a refresh.
                val hasSummary = binding.content.emptyView.isVisible
                showPaymentChecksToast(state.basket.discountCardsState.paymentChecksState)
                showDeliveryDetails(state.basket.deliveryDetails)
                showDiscountCards(state.basket.discountCardsState)
                showSummaryWidget(state.basket.summary)
                showDeliveryMessage(state.basket.deliveryMessage)
                showAgeConfirmation(state.basket.checkBoxLabel)
                showOrderItems(state.basket.orderItems)
                showBillingAddress(state.billingAddressInfo)
                showElectronicCollection(state.basket.electronicProductCollection)
                showOrderEditAlert(state.basket.notEditableAlert)

                binding.summaryWidget.isVisible = true
                binding.content.emptyView.isVisible = true
                binding.content.loadingView.isGone = true
                binding.content.checkoutSummaryError.isGone = true

                viewModel.reportVouchersIfNotSuccess(hasSummary)
            }
            is CheckoutSummaryState.Error -> {
                when (state) {
                    // An order that cannot be checked out leaves this screen for the basket, with
                    // the unknown-error flag set and no retry view.
                    CheckoutSummaryState.Error.NotEligibleForCheckout -> navigateToBasket(false, true)
                    is CheckoutSummaryState.Error.Exception -> {
                        showError(state.errorMessage)
                    }
                }
            }
        }
    }

    // Posted so the view has been laid out before scrolling
    private fun scrollToTopOfView() {
        with(binding.content.root) {
            post {
                smoothScrollTo(0, 0)
            }
        }
    }

    /**
     * Posted like scrollToTopOfView. The container's y is relative to the scrolling root's child
     * layout, and it is read when the runnable executes, not when it is posted.
     */
    private fun scrollToTermsOfView() {
        with(binding.content.root) {
            post {
                smoothScrollTo(0, binding.content.termsAndConditionsContainer.y.toInt())
            }
        }
    }

    /**
     * Shows or hides the loading indicator on the delivery details switch. A failed age check sets
     * it and each Success render clears it.
     */
    private fun setSwitchLoading(isLoading: Boolean) {
        binding.content.deliverydetailsCheckout.showLoading(isLoading)
    }

    private fun showDeliveryMessage(deliveryMessage: String) {
        binding.content.deliverydetailsCheckout.setDeliverySessionMessage(deliveryMessage)
    }

    /**
     * Checked on every Success render. For example, with checks enabled, none used in the order
     * and at least one owned, the toast shows and is reported each time the state arrives.
     */
    private fun showPaymentChecksToast(paymentChecksState: DiscountCardState.PaymentChecksState) {
        with(paymentChecksState) {
            if (paymentChecksEnabled && !hasChecksUsedInOrder() && hasUserOwnedChecks()) {
                getString(R.string.payment_checks_available_toast).let {
                    showToast(it, ToastBannerStatus.UTILITY)
                }
                viewModel.reportPaymentCheckToast()
            }
        }
    }

    /**
     * The banner only ever gets shown here. Later calls overwrite its text and status.
     */
    private fun showToast(message: String, status: ToastBannerStatus) {
        with(binding.content) {
            toastBanner.update(message, status)
            toastBanner.isVisible = true
        }
    }

    /**
     * Called for every wallet info value. The one-time report comes first, then the payment list
     * visibility is recomputed, and only then is the new wallet forwarded to the controller.
     */
    private fun showWalletInfoChanged(walletInfo: WalletInfo) {
        onSummaryReady(walletInfo.isExternal)
        updatePaymentInfoVisibility()
        paymentInfoController.combineDataWith(CheckoutSummaryEvent.PaymentInfo.NewWalletInfo(walletInfo))
    }

    /**
     * Only external wallets change the button text, so a later non-external wallet keeps whatever
     * text is already set.
     */
    private fun onSummaryReady(isExternal: Boolean) {
        if (isExternal) {
            binding.summaryWidget.setButtonText(resources.getString(R.string.checkout_summary_place_order_button_external))
        }
        if (firstSummaryPending) {
            firstSummaryPending = false
            viewModel.reportExternalPayment(isExternal)
        }
    }

    /**
     * The payment list stays visible unless there is no buffer message and the wallet is external
     * without payment info. For example, external true, showsPaymentInfo false and no buffer
     * message hides it. The same wallet with a buffer message keeps it visible. A missing wallet
     * value counts as not external, so the list shows.
     */
    private fun updatePaymentInfoVisibility() {
        val isExternal = viewModel.walletInfo.value?.isExternal ?: false
        val showsPaymentInfo = viewModel.walletInfo.value?.showsPaymentInfo ?: false
        val isExternalWithPaymentInfo = isExternal && showsPaymentInfo
        with(binding.content) {
            paymentInfoRv.isVisible =
                !(viewModel.bufferReservationMessage.value == null && isExternal && !isExternalWithPaymentInfo)
        }
    }

    /**
     * The cast throws if the content root's params are not margin params. It runs from onCreate
     * before the first layout, so changing the params in place is picked up. It reserves the
     * widget's total height as bottom margin.
     */
    private fun setSummaryWidgetMargin() {
        binding.content.root.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            bottomMargin = resources.getDimensionPixelSize(R.dimen.summary_widget_total_height)
        }
    }

    /**
     * Driven only by a boolean resource, so visibility depends on the resource configuration and
     * not on basket data.
     */
    private fun setAgeRestrictionBanner() {
        binding.content.ageRestrictionBannerCheckout.isVisible =
            resources.getBoolean(R.bool.show_age_restriction_banner)
    }

    /**
     * A missing or null address in the result bundle is ignored. Otherwise the chosen address goes
     * to the view model.
     */
    private fun registerBillingAddressListener() {
        supportFragmentManager.setFragmentResultListener("BillingAddressBottomSheetDialogFragmentRequest", this) { _, bundle ->
            val selected = bundle.getParcelable<BillingAddress>("BillingAddressBottomSheetDialogFragmentResult")
            selected?.let {
                viewModel.updateBillingAddress(it)
            }
        }
    }

    /**
     * flowWithLifecycle stops collecting when the activity drops below STARTED and restarts on the
     * next start. lifecycleScope cancels the whole coroutine on destroy.
     */
    private fun setupBookedSlotNotification() {
        lifecycleScope.launch {
            viewModel.notificationStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { state ->
                notificationPopup.show(state)
            }
        }
    }

    /**
     * Taps on change delivery go to the same view model call that result 1 of the unavailable
     * products sheet uses.
     */
    private fun setupDeliveryDetailsView() {
        binding.content.deliverydetailsCheckout.setOnChangeDeliveryClickListener {
            viewModel.onChangeSlotsClicked()
        }
    }

    /**
     * The callbacks object holds a reference to this activity until onDestroy clears it. The
     * controller is attached to the discount cards view inside the same also block.
     */
    private fun setupDiscountCards() {
        discountCardController = discountCardControllerProvider.get().also {
            it.setCallbacks(
                object : DiscountCardController.Callbacks {
                    override fun onRemoveLoyaltyClicked() {
                        viewModel.onRemoveLoyaltyClicked()
                    }

                    override fun onVoucherCrossSaleClicked() {
                        viewModel.onGoToOnlyXO()
                    }

                    // The checks already used in the order are passed to the voucher dialog.
                    // Successful additions come back through the add_voucher_success fragment
                    // result.
                    override fun onVoucherAddClicked() {
                        viewModel.reportVoucherAction()
                        AddVoucherDialogFragment.newInstance(viewModel.getChecksUsedInOrder())
                            .show(supportFragmentManager, "AddVoucherDialogFragment")
                    }

                    override fun onVoucherRemoveClicked(voucher: VoucherDetails) {
                        viewModel.removeVoucher(voucher, viewModel.getChecksUsedInOrder())
                    }

                    override fun onPaymentCheckRemoved(paymentCheck: PaymentCheck) {
                        viewModel.onPaymentCheckRemoved(paymentCheck)
                    }

                    override fun onRedeemLoyaltyClicked() {
                        viewModel.onRedeemLoyaltyClicked()
                    }
                }
            )
            binding.content.discountCards.setController(it)
        }
    }

    /**
     * The checkout switch state is read at click time and sent with the place order request. The
     * view model answers with PlacingOrder or FailedChecks events.
     */
    private fun setupSummaryWidget() {
        setSummaryWidgetMargin()
        binding.summaryWidget.apply {
            setButtonText(
                resources.getString(R.string.checkout_order_summary_place_order_button)
            )
            setCheckoutButtonClickListener {
                val checkboxState =
                    binding.content.deliverydetailsCheckout.getSwitchState()
                viewModel.onPlaceOrderButtonClicked(checkboxState)
            }
            setSummaryStateListener(
                object : SummaryStateListener {
                    override fun onSummaryExpanded() {
                        viewModel.reportSummaryExpanded()
                    }

                    override fun onSummaryCollapsed() {
                        viewModel.reportSummaryCollapsed()
                    }
                }
            )
        }
    }

    /**
     * Every payment callback is forwarded to the view model or to local dialogs. Selection changes
     * are also announced for accessibility, because a selection made in the list may not be spoken
     * otherwise.
     */
    private fun setupPaymentMethodsView() {
        binding.content.paymentInfoRv.setController(paymentInfoController)
        paymentInfoController.setCallbacks(
            object : PaymentInfoEpoxyController.Callbacks {
                override fun onAddPaymentMethodClicked() {
                    viewModel.onAddPaymentMethodClicked()
                }

                override fun onSavedPaymentMethodClicked(savedPaymentMethod: PaymentMethod.Saved) {
                    viewModel.recordWalletImpression(savedPaymentMethod)
                }

                override fun onPaymentMethodClicked(paymentId: PaymentMethodReference) {
                    viewModel.selectPaymentMethodById(paymentId)
                    binding.content.paymentInfoRv.announceForAccessibility(
                        getString(R.string.payment_method_selected_content_description)
                    )
                }

                override fun onSavePaymentMethodClicked(isChecked: Boolean) {
                    viewModel.setSavePaymentMethod(isChecked)
                }

                override fun onWaonPointsAddClicked() {
                    viewModel.onWaonPointsButtonClicked()
                }

                override fun onRemoveWaonPointsClicked() {
                    viewModel.onRemoveWaonPointsClicked()
                }

                override fun onBufferReservationMessageDetailsClicked(modal: Basket.BufferReservationMessage.Modal) {
                    showReservationDialog(modal, false)
                }

                override fun onLinkClicked(url: String) {
                    openTermsUrl(url)
                }

                // Announces the selection text joined to the payment warning with ". ". For
                // example, the announcement becomes "<selected text>. <warning text>".
                override fun onNoSavedPaymentAccepted() {
                    viewModel.selectUnsavedPaymentMethod()
                    binding.content.paymentInfoRv.announceForAccessibility(
                        getString(R.string.payment_method_selected_content_description) +
                            ". " + "${getString(R.string.nspc_payment_warning)}"
                    )
                }
            }
        )
        paymentInfoController.setInstalmentsCallbacks(object : PaymentInfoEpoxyController.InstalmentsCallbacks {
            override fun onPaymentAmountChanged(selected: PaymentOptions.Selected) {
                viewModel.setSelectedPaymentOption(selected)
            }

            override fun onSaveCardPreferenceChanged(save: Boolean) {
                viewModel.setSaveCardOption(save)
            }

            // Does nothing when no wallet info or instalment data is present. The dialog
            // preselects the current option or, if none is set, the last option. last() throws on
            // an empty option list.
            override fun onChangeFinancingOptionClicked() {
                viewModel.walletInfo.value?.run {
                    instalmentsData?.run {
                        showFinancingOptions.show(
                            this@CheckoutSummaryActivity,
                            frontEndOptions.options,
                            frontEndOptions.selectedOption ?: frontEndOptions.options.last()
                        ) { option ->
                            viewModel.onFinancingOptionSelected(option)
                        }
                    }
                }
            }
        })
    }

    /**
     * Any result on this key counts as applied points, and the bundle is not read. This is the
     * same call an OK result from the redeem loyalty screen makes.
     */
    private fun registerLoyaltyListener() {
        supportFragmentManager.setFragmentResultListener("ApplyLoyaltyPaymentPoints", this) { _, _ ->
            viewModel.onLoyaltyPointsApplied()
        }
    }

    /**
     * Maps the sheet's integer result to an action. For example, 3 opens the basket with the
     * minimum-not-met flag, while 5 opens it with no flags. getInt returns 0 for a missing key,
     * and 0 or any other unlisted value does nothing.
     */
    private fun registerUnavailableListener() {
        supportFragmentManager.setFragmentResultListener(
            "UnavailableProductsBottomSheetDialogFragmentRequest",
            this
        ) { _, bundle ->
            when (bundle.getInt("UnavailableProductsBottomSheetDialogResult")) {
                1 -> viewModel.onChangeSlotsClicked()
                2 -> viewModel.showGeneralErrorMessage()
                3 -> navigateToBasket(true, false)
                4 -> viewModel.reloadCheckoutSummary()
                5 -> navigateToBasket(false, false)
            }
        }
    }

    /**
     * The bundle is not read. A result on this key alone shows the voucher added message.
     */
    private fun registerVoucherListener() {
        supportFragmentManager.setFragmentResultListener("add_voucher_success", this) { _, _ ->
            viewModel.showVoucherAddedMessage()
        }
    }

    override fun createPageViewEvent(): PageViewEvent = PageViewEvent(PageId.ORDER_SUMMARY)

    /**
     * Results from this sheet are excluded from onActivityResult and reach the summary through
     * PaymentProviderResultViewModel.
     */
    private fun showPaymentProviderSheet() {
        PaymentProviderBottomSheet.newInstance().show(supportFragmentManager, "PPBS")
    }

    /**
     * A null model hides the delivery details block, which also hides its checkout switch and age
     * confirmation.
     */
    private fun showDeliveryDetails(details: DeliveryDetailsUiModel?) {
        if (details == null) {
            binding.content.deliverydetailsCheckout.isGone = true
        } else {
            binding.content.deliverydetailsCheckout.setDeliveryDetails(details)
            binding.content.deliverydetailsCheckout.isVisible = true
        }
    }

    private fun showDiscountCards(discountCardState: DiscountCardState) {
        discountCardController.setData(discountCardState)
    }

    /**
     * showCheckBox is true when a new buffer reservation message opens the dialog, and false when
     * the user opens it from the payment list details link.
     */
    private fun showReservationDialog(modal: Basket.BufferReservationMessage.Modal, showCheckBox: Boolean) {
        ReservationDialogFragment().apply {
            arguments = ReservationDialogFragmentArgs(
                modal.title,
                modal.content,
                showCheckBox
            ).toBundle()
        }.show(
            supportFragmentManager,
            "ReservationDialogFragment"
        )
    }

    private fun showLoyaltyDialog(convertibleLoyalty: ConvertibleLoyalty, orderId: OrderReference) {
        showLoyaltyPaymentDialog.show(
            supportFragmentManager,
            convertibleLoyalty,
            orderId
        )
    }

    /**
     * The section shows only when both the wrapper and its info are present. Otherwise it is
     * hidden.
     */
    private fun showBillingAddress(billingAddressInfo: BillingAddressInfo?) {
        val billingAddress = billingAddressInfo?.info
        if (billingAddressInfo == null || billingAddress == null) {
            binding.content.invoiceBillingAddress.isGone = true
        } else {
            binding.content.invoiceBillingAddress.isVisible = true
            binding.content.invoiceBillingAddress.setContent {
                billingAddressContent(
                    billingAddress = billingAddress,
                    showsBillingLabel = billingAddressInfo
                )
            }
        }
    }

    /**
     * A null value hides the section. Otherwise its text, asset, short mode and expandable flag
     * are all set from the model.
     */
    private fun showElectronicCollection(electronicProductCollection: ElectronicProductCollectionInfo?) {
        with(binding.content.collectionOfElectronicDevices) {
            if (electronicProductCollection == null) {
                isGone = true
            } else {
                isVisible = true
                setCollectionInfo(electronicProductCollection.leafletStringRes, electronicProductCollection.asset)
                setShowShort(electronicProductCollection.shortText)
                setExpandable(electronicProductCollection.expandable)
            }
        }
    }

    private fun showSummaryWidget(summary: SummaryWidgetContent) {
        binding.summaryWidget.setContent(summary)
    }

    /**
     * Reports the required age check and installs the confirmation callback on every Success
     * render. It then clears the loading state that a failed age check set.
     */
    private fun showAgeConfirmation(checkBoxLabel: String) {
        viewModel.reportAgeCheckRequired(checkBoxLabel)
        binding.content.deliverydetailsCheckout.showAgeConfirmation(checkBoxLabel) {
            viewModel.reportAgeCheckConfirmed()
        }
        setSwitchLoading(false)
    }

    private fun showBillingAddressSheet(billingAddress: BillingAddress) {
        BillingAddressBottomSheetDialogFragment.newInstance(billingAddress)
            .show(supportFragmentManager, "BillingAddressBottomSheetDialogFragment")
    }

    /**
     * true is passed when the place-order screen reports unavailable slots, and false when it
     * reports unavailable products.
     */
    private fun showUnavailableProducts(cartRestriction: Boolean) {
        UnavailableProductsBottomSheetDialogFragment.newInstance(cartRestriction)
            .show(supportFragmentManager, "UnavailableProductsBottomSheetDialogFragment")
    }

    private fun resetCheckoutButton() {
        binding.summaryWidget.resetCheckoutButton()
    }

    /**
     * Error text, red colours and extra bold stay until clearTermsError runs when the user checks
     * the terms switch. The view then scrolls to the terms block.
     */
    private fun showTermsError() {
        binding.content.termsAndConditionsErrorMessage.text = getString(R.string.checkout_summary_terms_and_conditions_error)
        binding.content.termsAndConditionsErrorMessage.isVisible = true
        binding.content.termsAndConditionsText.setTextColor(ContextCompat.getColor(this, R.color.main_error))
        binding.content.termsAndConditionsText.setLinkTextColor(ContextCompat.getColor(this, R.color.main_error))
        binding.content.termsAndConditionsText.setExtraBold(true)
        scrollToTermsOfView()
    }

    private fun clearTermsError() {
        binding.content.termsAndConditionsErrorMessage.isGone = true
        binding.content.termsAndConditionsText.setTextColor(ContextCompat.getColor(this, R.color.main_primary_font))
        binding.content.termsAndConditionsText.setLinkTextColor(ContextCompat.getColor(this, R.color.main_primary_font))
        binding.content.termsAndConditionsText.setExtraBold(false)
    }

    /**
     * The LiveData value is already updated when this observer runs, so the visibility check sees
     * the new message. The dialog shows only for a new message the view model allows, and it is
     * dismissed in the view model right after. The message is forwarded to the payment controller
     * in every case.
     */
    private fun handleBufferReservation(bufferReservationMessage: Basket.BufferReservationMessage) {
        updatePaymentInfoVisibility()
        if (bufferReservationMessage.isNew && viewModel.shouldShowBufferMessage()) {
            showReservationDialog(bufferReservationMessage.modal, true)
            viewModel.dismissBufferReservationMessage()
        }
        paymentInfoController.combineDataWith(
            CheckoutSummaryEvent.PaymentInfo.BufferReservationMessage(bufferReservationMessage)
        )
    }

    /**
     * Replaces the content with an error view whose retry button reloads the summary. The summary
     * widget is hidden until the next Success.
     */
    private fun showError(@StringRes errorMessage: Int) {
        with(binding) {
            content.checkoutSummaryError.showErrorWithAction(
                messageRes = errorMessage,
                actionStringRes = R.string.error_button_retry,
                action =
                {
                    viewModel.reloadCheckoutSummary()
                }
            )
            content.checkoutSummaryError.isVisible = true
            content.loadingView.isGone = true
            content.emptyView.isGone = true
            summaryWidget.isGone = true
        }
    }

    /**
     * The span starts one character after the first part because of the joining space. For
     * example, "Accept" + "terms" + "now" gives "Accept terms now", and the link spans indexes 7
     * to 12. LinkMovementMethod is needed for the clickable span to receive taps.
     */
    fun showTermsAndConditionsMessage(termsAndConditionsUrl: String) {
        val first = getString(R.string.checkout_summary_terms_and_conditions_start)
        val link = getString(R.string.checkout_summary_terms_and_conditions_link)
        val end = getString(R.string.checkout_summary_terms_and_conditions_end)
        val label = "$first $link $end".trim()
        binding.content.termsAndConditionsContainer.isVisible = true
        with(binding.content.termsAndConditionsText) {
            val spannableText = SpannableString(label)
            val start = first.length + 1
            spannableText.setSpan(
                clickableSpan {
                    openTermsUrl(termsAndConditionsUrl)
                },
                start,
                start + link.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableText
            movementMethod = LinkMovementMethod.getInstance()
            isVisible = true
        }
    }

    private fun openTermsUrl(termsAndConditionsUrl: String) {
        uriLauncher.launch(termsAndConditionsUrl)
    }

    /**
     * With the switch shown, acceptance follows its checked state and each toggle is reported.
     * With it hidden, terms count as accepted. Each call replaces the earlier listener.
     */
    private fun setPaymentSwitchVisible(showSwitch: Boolean) {
        with(binding.content.termsAndConditionsSwitch) {
            if (showSwitch) {
                isVisible = true
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        viewModel.markTermsAccepted()
                        clearTermsError()
                    } else {
                        viewModel.markTermsNotAccepted()
                    }
                    viewModel.reportTermsAndConditionsCheckBoxClicked(isChecked)
                }
            } else {
                isGone = true
                viewModel.markTermsAccepted()
            }
        }
    }

    private fun addWaonPoints(waonPoints: Basket.WaonPoints) {
        paymentInfoController.combineDataWith(CheckoutSummaryEvent.PaymentInfo.WaonPointsInfo(waonPoints))
    }

    /**
     * Hands the success code to the caller, which is also 52, like RESULT_ORDER_SUCCESSFUL, before
     * closing.
     */
    private fun finishWithSuccess() {
        setResult(RESULT_CODE_PLACING_ORDER_SUCCESS)
        finish()
    }

    private fun finishWithMinimumNotMet() {
        setResult(RESULT_CODE_MINIMUM_NOT_MET)
        finish()
    }

    /**
     * Opens the basket but does not finish this activity. The two flags choose which error, if
     * any, the basket shows.
     */
    private fun navigateToBasket(showMinimumNotMetError: Boolean, showUnknownError: Boolean) {
        shoppingNavigator.navigate(
            BasketParams(
                context = this,
                showMinimumNotMetError = showMinimumNotMetError,
                showUnknownError = showUnknownError
            )
        )
    }

    private fun showPaymentChecks(paymentChecksDetails: PaymentChecksDetails) {
        PaymentChecksActivity.start(this, paymentChecksDetails)
    }

    /**
     * Cancelling first means at most one snackbar handle is active at a time. Each display is
     * reported as a removed-checks notification.
     */
    private fun showSnackbar(message: String) {
        runCancel?.cancel()
        runCancel = showsSnackbarFactory.create(binding.root, message).also {
            it.run()
        }
        viewModel.reportRemovedChecksNotificationDisplayed()
    }

    /**
     * The when is an expression, so it must cover every NavigateToSlots subtype. Both destinations
     * open with their first-time or channel flag set to true.
     */
    private fun navigateToSlots(event: CheckoutSummaryEvent.NavigateToSlots) {
        val params = when (event) {
            is CheckoutSummaryEvent.NavigateToSlots.BookSlot -> BookSlotParams(
                this,
                event.deliverySlotData,
                fromFirstTimeWarning = true,
                shouldShowJagOrangeCarrotBanner = event.shouldShowJagOrangeCarrotBanner
            )
            is CheckoutSummaryEvent.NavigateToSlots.DeliveryChannels -> DeliveryChannelParams(
                this,
                event.deliverySlotData,
                true
            )
        }
        shoppingNavigator.navigate(params)
    }

    private fun openPharmacyForm() {
        shoppingNavigator.navigate(
            PharmacyFormParams(
                this
            )
        )
    }

    private fun openRedeemLoyalty(orderId: OrderReference) {
        RedeemLoyaltyActivity.startForResult(this, REQUEST_REDEEM_LOYALTY, orderId)
    }

    /**
     * A null payment method skips both the performance mark and the navigation. A missing wallet
     * value sends false for external.
     */
    private fun startPlacingOrder(method: PaymentMethod?, checkoutGroupName: String, billingAddressId: String) {
        method?.let {
            viewModel.markPlaceOrderPerformance()
            CheckoutPlaceOrderActivity.startForResult(
                this,
                REQUEST_ORDER_CODE,
                it,
                viewModel.getChecksUsedInOrder(),
                viewModel.walletInfo.value?.isExternal ?: false,
                checkoutGroupName,
                billingAddressId
            )
        }
    }

    /**
     * A null model leaves the view's visibility as it was, and a non-null one shows it with its
     * content wrapped in SaltTheme.
     */
    private fun showOrderItems(orderItems: OrderItemsUiModel?) {
        orderItems?.let {
            binding.content.orderItems.apply {
                isVisible = true
                setContent { SaltTheme { orderItemsContent(orderItems = orderItems) } }
            }
        }
    }

    /**
     * Visibility follows the alert's nullity on every call. Content is set only when an alert is
     * present.
     */
    private fun showOrderEditAlert(notEditableAlert: String?) {
        with(binding.content.editAlert) {
            isVisible = notEditableAlert != null
            notEditableAlert?.let { alert ->
                setContent { orderEditAlertContent(alert) }
            }
        }
    }

    companion object {

        /**
         * Request codes for screens started for a result. Each must differ from the others to be
         * routed correctly in onActivityResult.
         */
        const val REQUEST_ORDER_CODE = 32

        const val REQUEST_REDEEM_LOYALTY = 110
        const val REQUEST_PAYMENT_CHECK_CODE = 150
        const val REQUEST_CODE_PHARMACY = 170

        // Result returned from PlaceOrderActivity
        const val RESULT_ORDER_SUCCESSFUL = 52
        const val RESULT_ORDER_FAILED = 64
        const val RESULT_PRODUCTS_UNAVAILABLE = 69
        const val RESULT_SLOTS_UNAVAILABLE = 68

        /** Result returned from the pharmacy form. */
        const val RESULT_PHARMACY_ERROR = 67

        // Extras returned from PlaceOrderActivity
        const val EXTRAS_FAILED_MESSAGE = "PLACING_ORDER_FAILED_MESSAGE"

        const val EXTRAS_PHARMACY_FORM_RESULT = "pharmacy_form_result"
        const val EXTRAS_PHARMACY_UNKNOWN_ERROR = "pharmacy_unknown_error"
        const val EXTRAS_PHARMACY_BELOW_MINIMUM = "pharmacy_below_minimum"

        const val EXTRAS_SELECTED_CHECK = "selectedPaymentCheck"

        /**
         * Result codes this activity sets for its own caller, apart from the result codes it
         * receives.
         */
        const val RESULT_CODE_MINIMUM_NOT_MET = 54
        const val RESULT_CODE_PLACING_ORDER_SUCCESS = 52

        /**
         * Intent extra naming the step the user came from, read in onCreate.
         */
        const val EXTRA_PREVIOUS_STEP = "previousStep"
    }
}
