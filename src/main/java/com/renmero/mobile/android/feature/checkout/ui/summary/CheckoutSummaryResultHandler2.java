/*
 * Routes the results that dialogs and bottom sheets post back to the checkout summary into
 * SummaryViewModel calls or a basket navigation. registerResultListeners is the entry point. It
 * registers six listeners on the supplied FragmentManager, each under its own request key and tied
 * to the supplied LifecycleOwner, and adds one more through loyaltyCoordinator. Each listener
 * reads an int or a Parcelable from the result Bundle and passes it to a static handler. That
 * handler either updates the view model or calls navigateToBasket, which uses navigator. The
 * fragment manager and lifecycle owner providers are invoked at registration, but the context
 * provider is invoked only when a basket navigation actually happens.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryViewModel;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyResultNavigator;
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckoutSummaryResultHandler2 {

    public final Navigator navigator;
    public final LoyaltyResultNavigator loyaltyCoordinator;

    @javax.inject.Inject
    public CheckoutSummaryResultHandler2(Navigator navigator, LoyaltyResultNavigator loyaltyCoordinator) {
        this.navigator = navigator;
        this.loyaltyCoordinator = loyaltyCoordinator;
    }

    /**
     * Builds BasketParams with only the context, the error-dialog flag and the minimum-not-met
     * group set; the other flags are false and the other references null. contextProvider is
     * invoked and cast at call time, so it must then return a FragmentActivity or a
     * ClassCastException is thrown.
     */
    public final void navigateToBasket(
            Function0 contextProvider,
            boolean shouldShowErrorDialog,
            String checkoutGroupTypeMinimumNotMet) {
        Navigator navigator = this.navigator;
        FragmentActivity context = (FragmentActivity) contextProvider.invoke();
        navigator.navigate(new BasketParams(
                context,
                shouldShowErrorDialog,
                false,
                false,
                null,
                null,
                checkoutGroupTypeMinimumNotMet,
                null,
                false));
    }

    public static void onPharmacyResult(
            CheckoutSummaryResultHandler2 handler,
            Function0 contextProvider,
            SummaryViewModel viewModel,
            String key,
            Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so an absent result falls through to the
        // form-message branch below.
        int result = bundle.getInt("pharmacy_result");
        // Result 1 returns to the basket, passing the error flag and the group from the bundle.
        // Any other non-zero value is ignored.
        if (result != 0) {
            if (result == 1) {
                handler.navigateToBasket(
                        contextProvider,
                        bundle.getBoolean("pharmacy_unknown_error"),
                        bundle.getString("pharmacy_checkout_group_with_minimum_not_met"));
                return;
            }
            return;
        }
        // getString gives null for a missing key, so the view model is told about a message only
        // when one was actually sent.
        String formResult = bundle.getString("pharmacy_form_result");
        if (formResult != null) {
            viewModel.onMessageShown(formResult);
        }
    }

    /**
     * The lambda captures contextProvider and viewModel, so the context is fetched only when a
     * result arrives under pharmacy_form_request.
     */
    public final void registerPharmacyListener(
            Function0 contextProvider,
            Function0 fragmentManagerProvider,
            Function0 lifecycleOwnerProvider,
            SummaryViewModel viewModel) {
        ((FragmentManager) fragmentManagerProvider.invoke())
                .setFragmentResultListener("pharmacy_form_request", (LifecycleOwner) lifecycleOwnerProvider.invoke(),
                        (key, bundle) -> onPharmacyResult(this, contextProvider, viewModel, key, bundle));
    }

    /**
     * Returns Unit so it can serve as the body of a Kotlin function type. A true result triggers
     * onLoyaltyRedeemed, and false does nothing.
     */
    public static Unit onApplyLoyaltyChanged(SummaryViewModel viewModel, boolean result) {
        if (result) {
            viewModel.onLoyaltyRedeemed();
        }
        return Unit.INSTANCE;
    }

    public final void registerLoyaltyAmountListener(
            Function0 fragmentManagerProvider,
            Function0 lifecycleOwnerProvider,
            SummaryViewModel viewModel) {
        // This listener goes through loyaltyCoordinator rather than a FragmentManager request key.
        // The result is cast and unboxed to boolean, so it must arrive as a non-null Boolean.
        this.loyaltyCoordinator.listenForResult(
                (FragmentManager) fragmentManagerProvider.invoke(),
                (LifecycleOwner) lifecycleOwnerProvider.invoke(),
                result -> onApplyLoyaltyChanged(viewModel, (Boolean) result));
    }

    public static void onUnavailableProductsResult(
            SummaryViewModel viewModel,
            CheckoutSummaryResultHandler2 handler,
            Function0 contextProvider,
            String key,
            Bundle bundle) {
        // Result codes work as follows. 1 applies the shipping group from the bundle, 2 retries,
        // and 3 returns to the basket with the group whose minimum was not met. 4 marks the
        // products resolved, and 5 returns to the basket with no group. 0 (also what a missing key
        // gives) and any other value do nothing.
        int result = bundle.getInt("UnavailableProductsBottomSheetDialogResult");
        if (result == 1) {
            ShippingGroupData shippingGroupData;
            // From API 33 (TIRAMISU) the typed getParcelable is used. Older versions read an
            // untyped Parcelable and keep it only if it is a ShippingGroupData, so a wrong type
            // becomes null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                shippingGroupData = bundle.getParcelable("ShippingGroupDataArg", ShippingGroupData.class);
            } else {
                Parcelable parcelable = bundle.getParcelable("ShippingGroupDataArg");
                shippingGroupData = parcelable instanceof ShippingGroupData ? (ShippingGroupData) parcelable : null;
            }
            // The shipping group may be null here, from a missing key or a wrong type, and it is
            // still forwarded.
            viewModel.onShippingGroupChanged(shippingGroupData);
            return;
        }
        if (result == 2) {
            viewModel.onRetryClicked();
        } else if (result == 3) {
            handler.navigateToBasket(contextProvider, false, bundle.getString("checkoutGroupTypeMinimumNotMet"));
        } else if (result == 4) {
            viewModel.onUnavailableProductsResolved();
        } else {
            if (result != 5) {
                return;
            }
            handler.navigateToBasket(contextProvider, false, null);
        }
    }

    public final void registerUnavailableProductsListener(
            Function0 contextProvider,
            Function0 fragmentManagerProvider,
            Function0 lifecycleOwnerProvider,
            SummaryViewModel viewModel) {
        ((FragmentManager) fragmentManagerProvider.invoke())
                .setFragmentResultListener("UnavailableProductsBottomSheetDialogFragmentRequest",
                        (LifecycleOwner) lifecycleOwnerProvider.invoke(),
                        (key, bundle) -> onUnavailableProductsResult(viewModel, this, contextProvider, key, bundle));
    }

    /**
     * Key and bundle are ignored, so any result posted under ApplyLoyaltyPaymentPoints counts as a
     * redemption.
     */
    public static void onLoyaltyPointsResult(SummaryViewModel viewModel, String key, Bundle bundle) {
        viewModel.onLoyaltyRedeemed();
    }

    public final void registerLoyaltyListener(
            Function0 fragmentManagerProvider,
            Function0 lifecycleOwnerProvider,
            SummaryViewModel viewModel) {
        ((FragmentManager) fragmentManagerProvider.invoke())
                .setFragmentResultListener("ApplyLoyaltyPaymentPoints", (LifecycleOwner) lifecycleOwnerProvider.invoke(),
                        (key, bundle) -> onLoyaltyPointsResult(viewModel, key, bundle));
    }

    public static void onBillingAddressResult(SummaryViewModel viewModel, String key, Bundle bundle) {
        BillingAddress billingAddress;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            billingAddress = bundle.getParcelable("BillingAddressBottomSheetDialogFragmentResult",
                    BillingAddress.class);
        } else {
            Parcelable parcelable = bundle.getParcelable("BillingAddressBottomSheetDialogFragmentResult");
            billingAddress = parcelable instanceof BillingAddress ? (BillingAddress) parcelable : null;
        }
        // Only a non-null address reaches the view model. A missing or mistyped parcelable is
        // dropped without any call.
        if (billingAddress != null) {
            viewModel.onShippingGroupSelected(billingAddress);
        }
    }

    public final void registerBillingAddressListener(
            Function0 fragmentManagerProvider,
            Function0 lifecycleOwnerProvider,
            SummaryViewModel viewModel) {
        ((FragmentManager) fragmentManagerProvider.invoke())
                .setFragmentResultListener("BillingAddressBottomSheetDialogFragmentRequest",
                        (LifecycleOwner) lifecycleOwnerProvider.invoke(),
                        (key, bundle) -> onBillingAddressResult(viewModel, key, bundle));
    }

    public static void onExtendedTaCResult(SummaryViewModel viewModel, String key, Bundle bundle) {
        // Only result 1 accepts the terms. 0, which a missing key also yields, and every other
        // value leave them unaccepted.
        if (bundle.getInt("ExtendedTaCDialogFragmentResult") == 1) {
            viewModel.onAcceptTerms();
        }
    }

    public final void registerExtendedTaCListener(
            Function0 fragmentManagerProvider,
            Function0 lifecycleOwnerProvider,
            SummaryViewModel viewModel) {
        ((FragmentManager) fragmentManagerProvider.invoke())
                .setFragmentResultListener("ExtendedTaCDialogFragmentRequest",
                        (LifecycleOwner) lifecycleOwnerProvider.invoke(),
                        (key, bundle) -> onExtendedTaCResult(viewModel, key, bundle));
    }

    public static void onShippingGroupResult(SummaryViewModel viewModel, String key, Bundle bundle) {
        // Both this parcelable key and the request tag in registerShippingGroupListener come from
        // InvalidShippingGroupHandler.DEFAULT. Changing either value there changes what this
        // listener listens for and reads.
        String resultKey = InvalidShippingGroupHandler.DEFAULT.getShippingGroupDataArg();
        ShippingGroupData shippingGroupData;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            shippingGroupData = bundle.getParcelable(resultKey, ShippingGroupData.class);
        } else {
            Parcelable parcelable = bundle.getParcelable(resultKey);
            shippingGroupData = parcelable instanceof ShippingGroupData ? (ShippingGroupData) parcelable : null;
        }
        // Unlike the billing-address handler, a null group is passed on rather than skipped.
        viewModel.onShippingGroupChanged(shippingGroupData);
    }

    public final void registerShippingGroupListener(
            Function0 fragmentManagerProvider,
            Function0 lifecycleOwnerProvider,
            SummaryViewModel viewModel) {
        ((FragmentManager) fragmentManagerProvider.invoke())
                .setFragmentResultListener(InvalidShippingGroupHandler.DEFAULT.getInvalidRequestTag(),
                        (LifecycleOwner) lifecycleOwnerProvider.invoke(),
                        (key, bundle) -> onShippingGroupResult(viewModel, key, bundle));
    }

    /**
     * Each provider is cast when invoked. The fragment manager provider must return a
     * FragmentManager and the lifecycle owner provider a LifecycleOwner. Under androidx
     * setFragmentResultListener, registering again for the same key on the same FragmentManager
     * replaces the earlier listener.
     */
    public final void registerResultListeners(
            Function0 contextProvider,
            Function0 fragmentManagerProvider,
            Function0 lifecycleOwnerProvider,
            SummaryViewModel viewModel) {
        registerLoyaltyListener(fragmentManagerProvider, lifecycleOwnerProvider, viewModel);
        registerUnavailableProductsListener(contextProvider, fragmentManagerProvider, lifecycleOwnerProvider, viewModel);
        registerBillingAddressListener(fragmentManagerProvider, lifecycleOwnerProvider, viewModel);
        registerExtendedTaCListener(fragmentManagerProvider, lifecycleOwnerProvider, viewModel);
        registerShippingGroupListener(fragmentManagerProvider, lifecycleOwnerProvider, viewModel);
        registerLoyaltyAmountListener(fragmentManagerProvider, lifecycleOwnerProvider, viewModel);
        registerPharmacyListener(contextProvider, fragmentManagerProvider, lifecycleOwnerProvider, viewModel);
    }
}
