/*
 * Activity result contract that launches the Intent it is given unchanged and reads a
 * DeliveryAddress Parcelable back from the result. It uses the typed getParcelableExtra on API 33
 * and later and a checked cast on earlier versions.
 */
package com.renmero.mobile.android.lib.address.util.activitycontracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;

public final class DeliveryAddressContract extends ActivityResultContract {
    public static final int MAX_RESULTS = 8;

    @Override
    public Intent createIntent(Context context, Object input) {
        // A non-Intent input fails the cast with ClassCastException.
        return buildIntent(context, (Intent) input);
    }

    @Override
    public DeliveryAddress parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK, or a missing intent, yields null.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        // From TIRAMISU (API 33), the typed overload takes the expected class, so no cast is
        // needed here; an absent extra yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getParcelableExtra("_address_result", DeliveryAddress.class);
        }
        // Older versions only have the untyped call, so the instanceof test turns a Parcelable of
        // another type into null instead of a ClassCastException.
        Parcelable parcelableExtra = intent.getParcelableExtra("_address_result");
        return (DeliveryAddress) (parcelableExtra instanceof DeliveryAddress ? parcelableExtra : null);
    }

    public Intent buildIntent(Context context, Intent intent) {
        return intent;
    }
}
