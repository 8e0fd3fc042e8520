package com.renmero.mobile.android.lib.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kotlin.text.StringsKt;

public abstract class PaymentIntentUtils {
    public static final boolean handleExternalIntent(Intent intent, Context context) {
        String packageName = intent.getPackage();
        if (!(packageName == null || StringsKt.isBlank(packageName))) {
            StringBuilder sb = new StringBuilder();
            sb.append("market://details?id=");
            sb.append(packageName);
            return startActivityIfResolvable(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())), context);
        }
        String scheme = intent.getScheme();
        return scheme != null ? kotlin.text.StringsKt.equals(scheme, "shinhansol", true) : false;
    }

    public static final boolean startActivityIfResolvable(Intent intent, Context context) {
        // Returns false without starting anything when context is null, it has no PackageManager,
        // or no activity matches with MATCH_DEFAULT_ONLY.
        if (!(context == null || (context.getPackageManager()) == null || context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null)) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
