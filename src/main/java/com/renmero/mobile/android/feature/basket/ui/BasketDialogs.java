/*
 * Shows a one-button alert dialog whose title, message and button text all come from ResourceIds.
 */
package com.renmero.mobile.android.feature.basket.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.renmero.mobile.android.core.ResourceIds;

public abstract class BasketDialogs {

    public static final void showBasketDialog(final Context context) {
        Dialog dialog = new AlertDialog.Builder(context).setTitle(ResourceIds.dialogTitle).setMessage(ResourceIds.dialogMessage)
            .setPositiveButton(ResourceIds.dialogPositiveButton, BasketDialogs::dismissDialog).create();
        dialog.show();
    }

    /**
     * Click handler for the positive button; which is ignored, so the button simply dismisses the
     * dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
