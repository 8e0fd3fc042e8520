package com.renmero.mobile.android.feature.basket.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.b;

import com.renmero.mobile.android.core.ResourceIds;

public abstract class BasketDialogs {

    public static final void showBasketDialog(final Context context) {
        // The positive button only dismisses the dialog. No other action follows a tap.
        Dialog dialog = new b.a(context).q(ResourceIds.dialogTitle).g(ResourceIds.dialogMessage)
            .n(ResourceIds.dialogPositiveButton, BasketDialogs::dismissDialog).a();
        dialog.show();
    }

    /**
     * which is ignored, so any button routed here just closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
