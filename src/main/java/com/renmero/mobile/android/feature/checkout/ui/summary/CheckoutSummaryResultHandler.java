/*
 * Turns results that come back from other screens into actions on the summary view model or into
 * navigation. An activity result of RESULT_OK shows the pharmacy form message, and 67 reopens the
 * basket with the pharmacy error flag and group type. Request results 64 and 68 to 70 and 73 to 74
 * set loading, refresh, show an error or open the basket. Basket navigation goes through the
 * injected Navigator, and the activity is resolved only when navigation actually happens.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.checkout.summary.ui.ReservationBottomSheetDialogFragment;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryViewModel;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams;
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class CheckoutSummaryResultHandler {
    public final Navigator navigator;

    @javax.inject.Inject
    public CheckoutSummaryResultHandler(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * A null or blank message falls back to the placingOrderFailedMessage string. For example, "
     * " becomes the resource text and "Out of stock" is returned unchanged.
     */
    public final String getMessageOrDefault(String message, Resources resources) {
        if (message == null || StringsKt.isBlank(message)) {
            message = null;
        }
        if (message != null) {
            return message;
        }
        return resources.getString(ResourceIds.placingOrderFailedMessage);
    }

    public final void openBasket(Function0<? extends FragmentActivity> activityProvider, boolean unknownError, String groupType) {
        this.navigator.navigate(new BasketParams((FragmentActivity) activityProvider.invoke(), unknownError, false, false, null, null, groupType, null, false));
    }

    /**
     * Bit 2 restores the default for unknownError and bit 4 for groupType. No bit covers
     * activityProvider, so it is always required.
     */
    public static void openBasket$default(CheckoutSummaryResultHandler checkoutSummaryResultHandler, Function0 activityProvider, boolean unknownError, String groupType, int mask, Object marker) {
        if ((mask & 2) != 0) {
            unknownError = false;
        }
        if ((mask & 4) != 0) {
            groupType = null;
        }
        checkoutSummaryResultHandler.openBasket(activityProvider, unknownError, groupType);
    }

    public final void handleActivityResult(int resultCode, Intent intent, Function0<? extends FragmentActivity> activityProvider, SummaryViewModel viewModel) {
        String stringExtra;
        // Any code other than RESULT_OK or 67 is collapsed to -100, which nothing below handles.
        if (resultCode != Activity.RESULT_OK) {
            resultCode = resultCode != 67 ? -100 : 67;
        }
        if (resultCode == Activity.RESULT_OK) {
            BaseBundle extras = intent != null ? intent.getExtras() : null;
            // The view model is not called when there is no intent, no extras or no
            // "pharmacy_form_result" string.
            if (extras == null || (stringExtra = extras.getString("pharmacy_form_result")) == null) {
                return;
            }
            viewModel.onMessageShown(stringExtra);
            return;
        }
        if (resultCode != 67) {
            return;
        }
        // With a null intent the basket opens with unknownError false and no group type.
        openBasket(activityProvider, intent != null ? intent.getBooleanExtra("pharmacy_unknown_error", false) : false, intent != null ? intent.getStringExtra("pharmacy_checkout_group_with_minimum_not_met") : null);
    }

    public final void handleRequestResult(int resultCode, Intent intent, Function0<? extends FragmentActivity> activityProvider, SummaryViewModel viewModel, Resources resources) {
        // For 64 the error notification is shown first and the delivery is refreshed afterwards.
        // Any code not listed here does nothing.
        if (resultCode == 64) {
            viewModel.onNotificationAction(NotificationStatus.ERROR, getMessageOrDefault(intent != null ? intent.getStringExtra("PLACING_ORDER_FAILED_MESSAGE") : null, resources));
            viewModel.onDeliveryChanged();
        } else {
            if (resultCode == 73) {
                // Mask 2 selects the default for unknownError, which is false, the same as the
                // value passed.
                openBasket$default(this, activityProvider, false, intent != null ? intent.getStringExtra("CHECKOUT_GROUP_TYPE_WHERE_MIN_SPEND_NOT_REACHED_RESULT") : null, 2, null);
                return;
            }
            if (resultCode != 74) {
                switch (resultCode) {
                    case 68:
                        viewModel.setLoading(true);
                        break;
                    case 69:
                        viewModel.setLoading(false);
                        break;
                    case 70:
                        viewModel.onRefresh();
                        break;
                }
                return;
            }
            viewModel.onLoadingFinished();
        }
    }

    /**
     * onShown runs right after show() is called on the new sheet, tagged
     * "ReservationBottomSheetDialogFragment".
     */
    public final void showReservationSheet(Function0<? extends FragmentManager> fragmentManagerProvider, CheckoutSummaryData.Modal data, boolean flag, Function0<Unit> onShown) {
        ReservationBottomSheetDialogFragment.Companion.newInstance(data, flag).show(fragmentManagerProvider.invoke(), "ReservationBottomSheetDialogFragment");
        onShown.invoke();
    }
}
