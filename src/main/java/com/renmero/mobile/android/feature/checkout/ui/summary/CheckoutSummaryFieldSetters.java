/*
 * Writes each collaborator the CheckoutSummaryFragment needs straight into the fragment's field of
 * the same name, with one static method per field and the fragment passed as an explicit receiver.
 * The methods share no state and never call each other, so they can run in any order. Because
 * another class assigns these fields, the fields must be visible to this package. All members are
 * static, so the class is used without an instance.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.address.navigation.AddressDialogNavigator;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator;
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator;
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandler;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyDialogNavigator;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyResultNavigator;
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModelFactory;
import com.renmero.mobile.android.lib.rokt.RoktPlacement;
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler;
import com.renmero.mobile.android.lib.slot.ui.launcher.LauncherContent;
import com.renmero.mobile.android.lib.voucher.ui.VoucherListContent;

public abstract class CheckoutSummaryFieldSetters {
    /**
     * No null check is made here or in any other setter. A null argument is stored as is, and a
     * second call overwrites the earlier value. This field takes a CheckoutSummaryResultHandler, a
     * different type from the CheckoutSummaryResultHandler2 stored by setFragmentResultListeners.
     */
    public static void setActivityResultHandler(
            CheckoutSummaryFragment receiver,
            CheckoutSummaryResultHandler activityResultHandler) {
        receiver.activityResultHandler = activityResultHandler;
    }

    public static void setAddVoucherModalProvider(
            CheckoutSummaryFragment receiver,
            VoucherListContent addVoucherModalProvider) {
        receiver.addVoucherModalProvider = addVoucherModalProvider;
    }

    public static void setBillingAddressLauncher(
            CheckoutSummaryFragment receiver,
            AddressDialogNavigator billingAddressLauncher) {
        receiver.billingAddressLauncher = billingAddressLauncher;
    }

    public static void setCheckoutChallengeLauncher(
            CheckoutSummaryFragment receiver,
            ChallengeNavigator checkoutChallengeLauncher) {
        receiver.checkoutChallengeLauncher = checkoutChallengeLauncher;
    }

    /**
     * The field receives a CheckoutStepIndex. If the fragment's field type changes, this signature
     * must change with it or the assignment will not compile.
     */
    public static void setCheckoutSummaryContentMapper(
            CheckoutSummaryFragment receiver,
            CheckoutStepIndex checkoutSummaryContentMapper) {
        receiver.checkoutSummaryContentMapper = checkoutSummaryContentMapper;
    }

    /**
     * The event handler field is typed SummaryEffectNavigator. Only that type can be injected
     * through this method.
     */
    public static void setCheckoutSummaryEventHandler(
            CheckoutSummaryFragment receiver,
            SummaryEffectNavigator checkoutSummaryEventHandler) {
        receiver.checkoutSummaryEventHandler = checkoutSummaryEventHandler;
    }

    /**
     * customTabUriHandler and uriHandler are separate fields of different types: DeepLinkHandler
     * here, DeepLinkLauncher in setUriHandler. Swapping the two arguments fails to compile rather
     * than misrouting links.
     */
    public static void setCustomTabUriHandler(
            CheckoutSummaryFragment receiver,
            DeepLinkHandler customTabUriHandler) {
        receiver.customTabUriHandler = customTabUriHandler;
    }

    public static void setDeliveryOptionsBottomSheetLauncher(
            CheckoutSummaryFragment receiver,
            LauncherContent deliveryOptionsBottomSheetLauncher) {
        receiver.deliveryOptionsBottomSheetLauncher = deliveryOptionsBottomSheetLauncher;
    }

    /**
     * Stores the CheckoutSummaryResultHandler2 instance. Its registerResultListeners method wires
     * every fragment-result key the summary screen reacts to, so the fragment depends on this
     * field being set before that call.
     */
    public static void setFragmentResultListeners(
            CheckoutSummaryFragment receiver,
            CheckoutSummaryResultHandler2 fragmentResultListeners) {
        receiver.fragmentResultListeners = fragmentResultListeners;
    }

    public static void setInstalmentsFormatter(
            CheckoutSummaryFragment receiver,
            InstalmentFormatter instalmentsFormatter) {
        receiver.instalmentsFormatter = instalmentsFormatter;
    }

    public static void setInvalidSlotBottomSheetLauncher(
            CheckoutSummaryFragment receiver,
            InvalidShippingGroupHandler invalidSlotBottomSheetLauncher) {
        receiver.invalidSlotBottomSheetLauncher = invalidSlotBottomSheetLauncher;
    }

    public static void setPromotionSelectorContractProvider(
            CheckoutSummaryFragment receiver,
            PromotionSelectorViewModelFactory promotionSelectorContractProvider) {
        receiver.promotionSelectorContractProvider = promotionSelectorContractProvider;
    }

    public static void setRoktPlacementBuilder(
            CheckoutSummaryFragment receiver,
            RoktPlacement roktPlacementBuilder) {
        receiver.roktPlacementBuilder = roktPlacementBuilder;
    }

    public static void setShoppingNavigator(
            CheckoutSummaryFragment receiver,
            Navigator shoppingNavigator) {
        receiver.shoppingNavigator = shoppingNavigator;
    }

    /**
     * The payment dialog field takes a LoyaltyDialogNavigator. The redeem dialog field below takes
     * a LoyaltyResultNavigator, the same type CheckoutSummaryResultHandler2 uses to listen for
     * loyalty results.
     */
    public static void setShowLoyaltyPaymentDialog(
            CheckoutSummaryFragment receiver,
            LoyaltyDialogNavigator showLoyaltyPaymentDialog) {
        receiver.showLoyaltyPaymentDialog = showLoyaltyPaymentDialog;
    }

    public static void setShowLoyaltyRedeemDialog(
            CheckoutSummaryFragment receiver,
            LoyaltyResultNavigator showLoyaltyRedeemDialog) {
        receiver.showLoyaltyRedeemDialog = showLoyaltyRedeemDialog;
    }

    public static void setShowSmallOrderChargeBottomSheet(
            CheckoutSummaryFragment receiver,
            BasketDialogNavigator showSmallOrderChargeBottomSheet) {
        receiver.showSmallOrderChargeBottomSheet = showSmallOrderChargeBottomSheet;
    }

    public static void setUriHandler(
            CheckoutSummaryFragment receiver,
            DeepLinkLauncher uriHandler) {
        receiver.uriHandler = uriHandler;
    }
}
