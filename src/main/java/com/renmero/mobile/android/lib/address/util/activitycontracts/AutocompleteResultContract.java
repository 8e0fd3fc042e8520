/*
 * Activity result contract that launches the Intent it is given unchanged and reads an
 * AutoCompleteResult back from a serializable extra on the returned intent.
 */
package com.renmero.mobile.android.lib.address.util.activitycontracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult;

import java.io.Serializable;

public final class AutocompleteResultContract extends ActivityResultContract {
    public static final int MAX_RESULTS = 8;

    @Override
    public Intent createIntent(Context context, Object input) {
        // The input must already be an Intent; any other type fails the cast with
        // ClassCastException.
        return buildIntent(context, (Intent) input);
    }

    @Override
    public AutoCompleteResult parseResult(int resultCode, Intent intent) {
        // Only RESULT_OK together with an intent produces a result.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        // The extra is read under "_autocomplete_result". An absent key yields null, and a
        // Serializable of another type fails the cast.
        Serializable serializableExtra = intent.getSerializableExtra("_autocomplete_result");
        return (AutoCompleteResult) serializableExtra;
    }

    public Intent buildIntent(Context context, Intent intent) {
        return intent;
    }
}
