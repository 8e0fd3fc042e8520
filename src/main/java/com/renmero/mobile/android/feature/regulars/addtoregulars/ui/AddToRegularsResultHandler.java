/*
 * Opens the add-to-regulars sheet for a product and hands the picked result back to the caller's
 * callback. show registers a fragment result listener under the request key and then shows the
 * sheet. listenForResult unpacks the result bundle, calls the callback and removes the listener,
 * so each show call handles at most one result.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.regulars.ProductPicker;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class AddToRegularsResultHandler implements ProductPicker {
    @javax.inject.Inject
    public AddToRegularsResultHandler() {
    }

    /**
     * A missing result, or one of the wrong type, becomes null and the callback is skipped. The
     * listener is still cleared in that case.
     */
    public static void listenForResult(Function1 onResultListener, FragmentManager fragmentManager, String requestKey, Bundle bundle) {
        ProductPicker.PickerResult pickerResult;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickerResult = bundle.getParcelable("AddToRegularsResult", ProductPicker.PickerResult.class);
        } else {
            Parcelable parcelable = bundle.getParcelable("AddToRegularsResult");
            pickerResult = (ProductPicker.PickerResult) (parcelable instanceof ProductPicker.PickerResult ? parcelable : null);
        }
        ProductPicker.PickerResult pickerResult2 = pickerResult;
        if (pickerResult2 != null) {
            onResultListener.invoke(pickerResult2);
        }
        fragmentManager.clearFragmentResultListener("AddToRegularsRequest");
    }

    @Override
    public void show(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, UUID listId, AnalyticsProductListData analyticsData, ProductItem product, Function1 onResultListener) {
        // The listener is registered before the sheet is shown and is bound to lifecycleOwner, so
        // a result arrives only while that owner is at least started.
        fragmentManager.setFragmentResultListener("AddToRegularsRequest", lifecycleOwner, (requestKey, result) -> listenForResult(onResultListener, fragmentManager, requestKey, result));
        AddToRegularsFragment.Companion.newInstance(new AddToRegularsArgs(product, listId, analyticsData)).show(fragmentManager, "AddToRegularsFragment");
    }
}
