/*
 * Builds the payment part of a checkout summary as an Epoxy list of Compose models from a
 * PaymentMethodsEpoxyControllerState. Events arrive through combineDataWith, which merges them
 * into the current state with the injected transition and calls setData only when the state
 * changes, which triggers buildModels. buildModels takes one of two paths: with payment options
 * present it renders only the instalment options section; otherwise it adds header, save control,
 * reservation messages, WAON points, banners, method cards and an add button in a fixed order.
 * User actions leave through the two lateinit callback properties, which must be assigned before
 * data is first set.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.airbnb.epoxy.TypedEpoxyController
import com.renmero.mobile.android.core.common.reference.PaymentMethodReference
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.composeEpoxyModel
import com.renmero.mobile.android.core.ui.keyedComposeEpoxyModel
import com.renmero.mobile.android.core.ui.salt.button.SaltButton
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerStatus
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher
import com.renmero.mobile.android.feature.checkout.summary.ui.SavePaymentMethodSection
import com.renmero.mobile.android.feature.checkout.ui.AppliedButton
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryEvent
import com.renmero.mobile.android.feature.instalments.checkout.ui.SavedPaymentMethodCard
import com.renmero.mobile.android.feature.instalments.checkout.ui.UnsavedPaymentMethodCard
import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions
import com.renmero.mobile.android.lib.instalments.ui.BufferedReservationMessage
import com.renmero.mobile.android.lib.instalments.ui.NumberFormatter
import com.renmero.mobile.android.lib.instalments.ui.PaymentOptionsSectionView
import com.renmero.mobile.android.lib.payment.mapper.PaymentMethodPresentationMapper
import com.renmero.mobile.android.lib.payment.model.PaymentMethod
import com.renmero.mobile.core.basket.domain.model.Basket
import com.ocadoretail.mobile.android.R
import javax.inject.Inject

/**
 * The mapper supplies most visible texts, resources supplies the WAON apply label, and
 * paymentOptionsSectionView draws the instalment section with numberFormatter and links opened
 * through uriLauncher.
 */
class PaymentInfoEpoxyController @Inject constructor(
    private val mapper: PaymentMethodPresentationMapper,
    private val stateTransition: PaymentInfoEpoxyControllerStateTransition,
    private val resources: Resources,
    private val uriLauncher: UriLauncher,
    private val numberFormatter: NumberFormatter,
    private val paymentOptionsSectionView: PaymentOptionsSectionView,
) : TypedEpoxyController<PaymentMethodsEpoxyControllerState>() {
    /**
     * Returns Unit when setData was called and null when the merged state equals the current one,
     * so callers can tell whether a rebuild was requested; before the first setData, currentData
     * is passed to the transition as null.
     */
    fun combineDataWith(event: CheckoutSummaryEvent.PaymentInfo): Unit? {
        val newData = stateTransition(event, currentData)
        return if (newData != currentData) {
            setData(newData)
        } else {
            null
        }
    }

    /**
     * Models are added in the order written here, which is the order they appear on screen.
     */
    override fun buildModels(state: PaymentMethodsEpoxyControllerState) {
        with(state) {
            if (paymentOptions != null) {
                // Keyed on paymentOptions as well as the fixed id, so a change in the options
                // changes the key.
                keyedComposeEpoxyModel("pay.i", paymentOptions) {
                    SaltTheme {
                        with(paymentOptionsSectionView) {
                            // The reservation info click is forwarded only when both the message
                            // and its modal are non-null; the instalment lambdas read
                            // instalmentsCallbacks when clicked, not when built.
                            renderPaymentOptions(
                                paymentOptions = paymentOptions,
                                bufferReservationMessage = bufferReservationMessage,
                                onInstalmentOptionSelected = {
                                    instalmentsCallbacks.onInstalmentOptionSelected(selected = it)
                                },
                                onInstalmentsInfoClick = {
                                    instalmentsCallbacks.onInstalmentsInfoClick()
                                },
                                onInstalmentSaveChanged = {
                                    instalmentsCallbacks.onInstalmentSaveChanged(save = it)
                                },
                                onLinkClicked = { uriLauncher.launch(it) },
                                onReservationInfoClick = {
                                    bufferReservationMessage?.modal?.let { modal ->
                                        callbacks.onBufferReservationMessageClick(modal)
                                    }
                                },
                                numberFormatter = numberFormatter,
                            )
                        }
                    }
                }.addTo(this@PaymentInfoEpoxyController)
                // Returning here means the instalment section replaces everything else: no header,
                // WAON, banners, cards or add button are built.
                return
            }

            val paymentMethodsHidden = hidePaymentMethods
            // The header shows whenever methods are visible, and also when they are hidden but a
            // reservation message or the external-wallet save option still needs a heading. With
            // methods hidden, no message and no save option, WAON content at the block below can
            // still appear without a header.
            if (!paymentMethodsHidden || bufferReservationMessage != null || isNonSavePaymentForExternalWalletAvailable) {
                addHeader()

                if (isNonSavePaymentForExternalWalletAvailable) {
                    addSavePaymentMethodControlSection(paymentPolicyUrl)
                }

                bufferReservationMessage?.let {
                    // With methods visible the separator is always shown; with them hidden it is
                    // shown only when enabled WAON content follows. Example: hidden, message
                    // present, WAON disabled gives no separator.
                    addBufferReservationMessage(
                        reservationBufferCardMessage = it,
                        shouldShowSeparator = if (paymentMethodsHidden) waonPoints?.isEnabled == true else true,
                    )
                }
            }
            // Runs whether or not methods are hidden. The reservation text comes from
            // bufferReservationMessage, so without that message only the WAON button is added.
            if (waonPoints?.isEnabled == true) {
                addWaonPointsReservationMessage(bufferReservationMessage?.waonReservationMessage)
                addWaonPointsButton(waonPoints)
            }

            // With payment methods hidden, no banners, cards or add button follow.
            if (paymentMethodsHidden) return

            // The three banners are checked independently, so any combination can appear, in this
            // fixed order.
            if (state.showEmptyWalletBanner) addEmptyWalletBanner(state)
            if (state.showNotSelectedPaymentMethodBanner) addNoSelectedPaymentMethodBanner()
            if (state.showDefaultPaymentMethodExpiredBanner) addDefaultPaymentMethodExpiredBanner()
            // The saved card is added on every visible path, even when the empty-wallet banner is
            // shown; its key is built from the string forms of the selection and the saved list.
            keyedComposeEpoxyModel(
                "saved-method-payments",
                paymentMethods.selectedPaymentMethod.toString(),
                paymentMethods.savedPaymentMethods.toString(),
            ) {
                // A click on a card that is already selected does nothing; onCardChanged forwards
                // the newly chosen saved method.
                SavedPaymentMethodCard(
                    paymentMethods = paymentMethods.savedPaymentMethods,
                    paymentSelected = paymentMethods.selectedPaymentMethod,
                    onCardClick = { if (!it.isSelected) callbacks.onPaymentMethodClick(it.reference) },
                    onCardChanged = { callbacks.onSavedPaymentMethodSelected(it) },
                )
            }.addTo(this@PaymentInfoEpoxyController)

            // Both the flag and a non-null unsaved method are needed; either alone adds no card.
            if (state.showUnsavedPaymentMethod && state.paymentMethods.unsavedPaymentMethod != null) {
                keyedComposeEpoxyModel(
                    "unsaved-method-payment",
                    state.paymentMethods.selectedPaymentMethod.toString(),
                    state.paymentMethods.unsavedPaymentMethod.toString(),
                ) {
                    UnsavedPaymentMethodCard(
                        paymentMethod = state.paymentMethods.unsavedPaymentMethod,
                        paymentSelected = state.paymentMethods.selectedPaymentMethod,
                        onCardClick = { callbacks.onUnsavedPaymentMethodClick() },
                    )
                }.addTo(this@PaymentInfoEpoxyController)
            }

            // Last model on the visible path, so the add button always ends the section.
            addNewPaymentMethodButton()
        }
    }

    /**
     * The id serves as both the Epoxy model id and the test tag; padding is applied on start, end
     * and bottom only.
     */
    private fun addAlertBanner(id: String, text: String, status: AlertBannerStatus) {
        composeEpoxyModel(id) {
            val padding = SaltTheme.spacing.standard
            SaltTheme {
                AlertBanner(
                    modifier = Modifier
                        .padding(start = padding, end = padding, bottom = padding)
                        .testTag(id),
                    text = text,
                    status = status,
                )
            }
        }
    }

    /**
     * A null message adds nothing; the shown title and the modal sent on info click come from the
     * same message.
     */
    private fun addBufferReservationMessage(
        reservationBufferCardMessage: Basket.BufferReservationMessage?,
        shouldShowSeparator: Boolean,
    ) {
        if (reservationBufferCardMessage != null) {
            composeEpoxyModel(BUFFER_RESERVATION_ID) {
                BufferedReservationMessage(
                    modifier = Modifier
                        .padding(horizontal = SaltTheme.spacing.standard)
                        .testTag(BUFFER_RESERVATION_ID),
                    text = reservationBufferCardMessage.modal.title,
                    icon = reservationBufferCardMessage.icon,
                    showSeparator = shouldShowSeparator,
                    onInfoClick = {
                        callbacks.onBufferReservationMessageClick(reservationBufferCardMessage.modal)
                    },
                )
            }
        }
    }

    /**
     * Text comes from the mapper; shares the Alert status with the other warning banners.
     */
    private fun addDefaultPaymentMethodExpiredBanner() {
        addAlertBanner(
            id = ALERT_EXPIRED_ID,
            text = mapper.expiredBannerText(),
            status = AlertBannerStatus.Alert,
        )
    }

    /**
     * The banner text depends on the unsaved method, which may be null.
     */
    private fun addEmptyWalletBanner(state: PaymentMethodsEpoxyControllerState) {
        addAlertBanner(
            id = ALERT_NO_SAVED_ID,
            text = mapper.emptyWalletText(state.paymentMethods.unsavedPaymentMethod),
            status = AlertBannerStatus.Alert,
        )
    }

    /**
     * Header text comes from the mapper and spans the full width with standard padding.
     */
    private fun addHeader() {
        composeEpoxyModel("payments-section-header") {
            SaltTheme {
                Text(
                    text = mapper.headerText(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SaltTheme.spacing.standard),
                    style = SaltTheme.typography.heading,
                )
            }
        }
    }

    private fun addNewPaymentMethodButton() {
        addSaltButton(
            id = ADD_PAYMENT_METHOD_ID,
            text = mapper.addPaymentMethodText(),
            iconId = null,
            onClick = callbacks::onAddPaymentMethodClick,
        )
    }

    private fun addNoSelectedPaymentMethodBanner() {
        addAlertBanner(
            id = ALERT_NO_SELECTED_ID,
            text = mapper.noSelectedText(),
            status = AlertBannerStatus.Alert,
        )
    }

    /**
     * Shared by the add-method and WAON apply buttons; the spacer below gives each button a bottom
     * gap equal to the standard spacing, since the padding here is horizontal only.
     */
    private fun addSaltButton(
        id: String,
        text: String,
        @DrawableRes iconId: Int?,
        onClick: () -> Unit,
    ) {
        composeEpoxyModel(id) {
            val padding = SaltTheme.spacing.standard
            SaltTheme {
                Column {
                    SaltButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = padding, end = padding)
                            .testTag(id),
                        text = text,
                        type = SaltButtonType.PrimaryLight,
                        iconId = iconId,
                        onClick = onClick,
                    )
                    Spacer(modifier = Modifier.height(padding))
                }
            }
        }
    }

    /**
     * The checked state lives in remember inside the composable and starts false, not in
     * controller state; each toggle updates it locally and forwards the new value through
     * callbacks.
     */
    private fun addSavePaymentMethodControlSection(paymentPolicyUrl: String) {
        composeEpoxyModel(SAVE_PAYMENT_ID) {
            var isChecked by remember { mutableStateOf(false) }
            SaltTheme {
                SavePaymentMethodSection(
                    modifier = Modifier.padding(horizontal = SaltTheme.spacing.standard),
                    savePaymentMethod = isChecked,
                    paymentPolicyUrl = paymentPolicyUrl,
                    onSavePaymentMethodChanged = {
                        isChecked = it
                        callbacks.onSavePaymentMethodChanged(it)
                    },
                    onPaymentDetailStoragePolicyLinkClick = callbacks::onPaymentDetailStoragePolicyLinkClick,
                    testTag = SAVE_PAYMENT_ID,
                )
            }
        }
    }

    /**
     * A non-null applied amount shows the applied button that removes the points; a null amount
     * shows the apply button with the loyalty icon instead.
     */
    private fun addWaonPointsButton(waonPoints: Basket.WaonPoints) {
        val appliedWaonPoints = waonPoints.appliedAmount
        if (appliedWaonPoints != null) {
            // Keyed on the currency and the applied amount, so a change in either changes the key.
            keyedComposeEpoxyModel("apply-waon-button", waonPoints.currency, appliedWaonPoints) {
                SaltTheme {
                    Column {
                        AppliedButton(
                            modifier = Modifier.padding(horizontal = SaltTheme.spacing.standard),
                            amount = appliedWaonPoints,
                            currency = waonPoints.currency,
                            onClick = callbacks::onRemoveWaonPointsClick,
                        )
                        Spacer(modifier = Modifier.height(SaltTheme.spacing.standard))
                    }
                }
            }.addTo(this@PaymentInfoEpoxyController)
        } else {
            val applyButtonText =
                resources.getString(R.string.checkout_summary_payment_waon_points_button_text)
            addSaltButton(
                id = REDEEM_LOYALTY_PAYMENT_ID,
                text = applyButtonText,
                iconId = R.drawable.loyalty_16dp,
                onClick = callbacks::onApplyWaonPointsClick,
            )
        }
    }

    /**
     * A null or empty message adds nothing; this is the only banner built with Info rather than
     * Alert status.
     */
    private fun addWaonPointsReservationMessage(waonReservationMessage: String?) {
        if (!waonReservationMessage.isNullOrEmpty()) {
            addAlertBanner(
                id = LOYALTY_PAYMENT_RESERVATION_ID,
                text = waonReservationMessage,
                status = AlertBannerStatus.Info,
            )
        }
    }

    /**
     * Reading either property before assignment throws; addNewPaymentMethodButton binds
     * callbacks::onAddPaymentMethodClick while building, so callbacks must be set before data is
     * first set.
     */
    lateinit var callbacks: Callbacks
    lateinit var instalmentsCallbacks: InstalmentsCallbacks

    /**
     * Receives every user action from the non-instalment models built above.
     */
    interface Callbacks {
        fun onSavePaymentMethodChanged(savePaymentMethod: Boolean)
        fun onPaymentDetailStoragePolicyLinkClick(paymentDetailPolicyUrl: String)
        fun onRemoveWaonPointsClick()
        fun onApplyWaonPointsClick()
        fun onPaymentMethodClick(paymentId: PaymentMethodReference)
        fun onSavedPaymentMethodSelected(savedPaymentMethod: PaymentMethod.Saved)
        fun onUnsavedPaymentMethodClick()
        fun onBufferReservationMessageClick(bufferReservationMessageModal: Basket.BufferReservationMessage.Modal)
        fun onAddPaymentMethodClick()
    }

    /**
     * Receives actions from the instalment section drawn when payment options are present.
     */
    interface InstalmentsCallbacks {
        fun onInstalmentOptionSelected(selected: PaymentOptions.Selected)
        fun onInstalmentsInfoClick()
        fun onInstalmentSaveChanged(save: Boolean)
    }

    /**
     * Each id below is used both as an Epoxy model id and as a test tag for the matching model.
     */
    companion object {
        const val ALERT_EXPIRED_ID = "alert-expired"
        const val ALERT_NO_SAVED_ID = "alert-no-saved"
        const val ALERT_NO_SELECTED_ID = "alert-no-selected"
        const val BUFFER_RESERVATION_ID = "buffer_reservation_message_layout"
        const val REDEEM_LOYALTY_PAYMENT_ID = "redeem-payment-button"
        const val LOYALTY_PAYMENT_RESERVATION_ID = "loyalty-payment-reservation-message-banner"
        const val ADD_PAYMENT_METHOD_ID = "add-payment-method-button"
        const val SAVE_PAYMENT_ID = "save_payment_method_control_section_layout"
    }
}
