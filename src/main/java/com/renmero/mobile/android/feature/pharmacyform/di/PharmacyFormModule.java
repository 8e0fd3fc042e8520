package com.renmero.mobile.android.feature.pharmacyform.di;

import android.content.Context;

import com.renmero.mobile.android.feature.pharmacyform.ui.ContextSwappableWebView;
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.MessageWebView;

public final class PharmacyFormModule {
    public static final PharmacyFormModule INSTANCE = new PharmacyFormModule();

    /**
     * Used as the view factory for ContextSwappableWebView. Each call builds a new view for the
     * given context.
     */
    public static MessageWebView createPharmacyFormView(Context context) {
        MessageWebView messageWebView = new MessageWebView(context, null, 0);
        messageWebView.setClipToOutline(true);
        // Lets the view take focus from a touch, so form fields can receive keyboard input.
        messageWebView.setFocusableInTouchMode(true);
        messageWebView.setAutoCleanUp(false);
        return messageWebView;
    }

    public final ContextSwappableWebView createFormController(Context context) {
        return new ContextSwappableWebView(context, ctx -> createPharmacyFormView((Context) ctx));
    }
}
