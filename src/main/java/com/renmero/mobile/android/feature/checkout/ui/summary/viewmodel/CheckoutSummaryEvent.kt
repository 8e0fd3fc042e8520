/*
 * Defines the closed set of events the checkout summary deals with, each either a payload-free
 * singleton or a data class carrying the values its receiver needs to act. Because the hierarchy
 * is sealed, a `when` over it can be exhaustive, and the nested PaymentInfo branch lets one branch
 * match every payment-info change at once. Data-class events compare by their fields, so two
 * events with equal payloads are equal.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.common.domain.model.WalletInfo
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult.Complete as CheckoutOrder
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

sealed class CheckoutSummaryEvent {
  /**
   * Refresh, Retry and Dismiss are plain objects rather than data objects, so their toString
   * prints the class name with a hash instead of just the name; equality is identity either way.
   */
  object Refresh : CheckoutSummaryEvent()

  data object AgeVerificationFailed : CheckoutSummaryEvent()

  object Retry : CheckoutSummaryEvent()

  object Dismiss : CheckoutSummaryEvent()

  /**
   * Each failed check is an untyped map, so whoever reads it must cast the values out of Any.
   */
  data class FailedLegalChecks(val failedChecks: List<Map<String, Any>>) : CheckoutSummaryEvent()

  data class MinimumSpendNotReached(val checkoutGroupType: String?) : CheckoutSummaryEvent()

  /**
   * Intent does not override equals, so two of these events are equal only when they share the
   * same Intent instance.
   */
  data class AgeVerificationRequired(val intent: Intent) : CheckoutSummaryEvent()

  data class LaunchDeeplink(val uri: Uri, val extraParams: Map<String, String?>) : CheckoutSummaryEvent()

  /**
   * The aliased import limits this event to a completed checkout result, while the group name may
   * still be null.
   */
  data class NavigateToOrderConfirmation(val checkoutResult: CheckoutOrder, val checkoutGroupName: String?) :
      CheckoutSummaryEvent()

  data class ShowUnavailableProductsDialog(
      val isCartRestriction: Boolean,
      val shippingGroupData: ShippingGroupData?,
  ) : CheckoutSummaryEvent()

  data class NavigateToSlots(val shippingGroupData: ShippingGroupData?, val isEditingOrder: Boolean) :
      CheckoutSummaryEvent()

  data class ShowInvalidSlotDialog(val shippingGroupData: ShippingGroupData?) : CheckoutSummaryEvent()

  data class ShowPharmacyForm(val info: MedicalQuestionnaireInfo) : CheckoutSummaryEvent()

  /**
   * Both the keys and the values of each restriction map may be null.
   */
  data class ShowPaymentRestrictions(val restrictions: List<Map<String?, String?>>) : CheckoutSummaryEvent()

  data class ShowBillingAddressForm(val billingAddress: BillingAddress?) : CheckoutSummaryEvent()

  data class ShowTotalMayChange(val modal: CheckoutSummaryData.Modal) : CheckoutSummaryEvent()

  data class ShowSavingsInfoWebPage(val url: String) : CheckoutSummaryEvent()

  data class ShowSmallOrderChargeBottomSheet(val state: SmallOrderChargeBottomSheetState) : CheckoutSummaryEvent()

  data class ShowReservationDialog(val reservationModal: CheckoutSummaryData.Modal) : CheckoutSummaryEvent()

  data object MissingPaymentData : CheckoutSummaryEvent()

  data object NotEligibleForCheckout : CheckoutSummaryEvent()

  /**
   * Every field is nullable, so the receiver must handle a missing payment method, terms, group
   * name, group type or billing address id.
   */
  data class PlacingOrderOrShowTaCDialog(
      val method: WalletDetails?,
      val extendedTermsAndConditions: ExtendedTermsAndConditions?,
      val checkoutGroupName: String?,
      val checkoutGroupType: String?,
      val billingAddressId: String?,
  ) : CheckoutSummaryEvent()

  data class LaunchPaymentChallenge(val challenge: PaymentChallenge) : CheckoutSummaryEvent()

  /**
   * Unlike RedeemLoyalty, which requires an order reference, this event allows both the order id
   * and the applied points to be null.
   */
  data class AddLoyaltyPayment(
      val convertibleLoyalty: ConvertibleLoyalty,
      val orderId: String?,
      val appliedPoints: Int?,
  ) : CheckoutSummaryEvent()

  data class RedeemLoyalty(
      val orderReference: String,
  ) : CheckoutSummaryEvent()

  // The place-order outcomes the summary view model reports.
  data class ShowValidationErrors(val errors: List<ErrorType>) : CheckoutSummaryEvent()

  data object PlaceOrderFailed : CheckoutSummaryEvent()

  /**
   * Throwable compares by identity, so each error instance gives a distinct event even when the
   * messages match.
   */
  data class PlaceOrderError(val error: Throwable) : CheckoutSummaryEvent()

  data object ExitCheckout : CheckoutSummaryEvent()

  data object AgeVerificationCancelled : CheckoutSummaryEvent()

  data object AddNewPaymentMethod : CheckoutSummaryEvent()

  data object BasketUpdated : CheckoutSummaryEvent()

  /** Payment-info changes that the summary's payment list combines into its state. */
  sealed class PaymentInfo : CheckoutSummaryEvent() {
    data class NewWalletInfo(val walletInfo: WalletInfo) : PaymentInfo()

    data object NoPaymentMethodsAvailable : PaymentInfo()

    // Grouping the two fallbacks under one sealed parent lets a single branch match either case.
    sealed class NoPaymentMethodSelected : PaymentInfo() {
      data object FallBackToDefault : NoPaymentMethodSelected()

      data object FallBackToNone : NoPaymentMethodSelected()
    }

    data object DefaultPaymentMethodExpired : PaymentInfo()

    data class BufferReservationMessage(val message: Basket.BufferReservationMessage) : PaymentInfo()

    data class WaonPointsInfo(val waonPoints: Basket.WaonPoints) : PaymentInfo()
  }
}
