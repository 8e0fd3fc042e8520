/*
 * Starts the place-order activity from a fragment, packing the payment method, the check ids and
 * the order details into intent extras. If the caller supplies an ActivityResultLauncher, the
 * result comes back through it. Otherwise it comes back through the host activity's
 * startActivityForResult.
 */
package com.renmero.mobile.android.feature.checkout.navigation;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;

public final class PlaceOrderLauncher {
    @Inject
    public PlaceOrderLauncher() {
    }

    /**
     * Only fragment, orderPaymentMethod and checkIds are null-checked. orderId, paymentId and
     * billingAddressId may be null and are then put into the intent as null extras.
     */
    public final void launch(final Fragment fragment, final ActivityResultLauncher<Intent> intentLauncher, final WalletDetails orderPaymentMethod, final List<String> checkIds, final boolean isPaymentSheet, final String orderId, final String paymentId, final String billingAddressId) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(orderPaymentMethod, "orderPaymentMethod");
        Intrinsics.checkNotNullParameter(checkIds, "checkIds");
        final ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Extra keys do not match the parameter names: orderId goes under checkoutGroupName and
        // paymentId under checkoutGroupType. The check id list is copied into a String array, so
        // the receiving activity must read these keys with these types.
        final Intent putExtra = new Intent(activity, CheckoutPlaceOrderComposableActivity.class).putExtra("selectedPaymentMethod", orderPaymentMethod).putExtra("paymentCheckIds", checkIds.toArray(new String[0])).putExtra("isExternalPayment", isPaymentSheet).putExtra("checkoutGroupName", orderId).putExtra("checkoutGroupType", paymentId).putExtra("billingAddressId", billingAddressId);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        if (intentLauncher != null) {
            intentLauncher.launch(putExtra);
        } else {
            // With no launcher, request code 32 is used and the result goes to the activity's
            // onActivityResult, not to the fragment.
            activity.startActivityForResult(putExtra, 32);
        }
    }
}
