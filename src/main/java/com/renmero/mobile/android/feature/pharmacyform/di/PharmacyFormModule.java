/*
 * Hilt module in ViewModel scope that provides a ContextSwappableWebView built on the application
 * context. The view is given a factory lambda that builds a configured MessageWebView for whatever
 * context it is passed.
 */
package com.renmero.mobile.android.feature.pharmacyform.di;

import android.content.Context;

import com.renmero.mobile.android.feature.pharmacyform.ui.ContextSwappableWebView;
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.MessageWebView;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.qualifiers.ApplicationContext;

@Module
@InstallIn(ViewModelComponent.class)
public final class PharmacyFormModule {
    public static final PharmacyFormModule INSTANCE = new PharmacyFormModule();

    /**
     * Each view is clipped to its outline, focusable in touch mode and has automatic clean-up
     * turned off.
     */
    public static MessageWebView createPharmacyFormView(Context context) {
        MessageWebView messageWebView = new MessageWebView(context, null, 0);
        messageWebView.setClipToOutline(true);
        messageWebView.setFocusableInTouchMode(true);
        messageWebView.setAutoCleanUp(false);
        return messageWebView;
    }

    @Provides
    public final ContextSwappableWebView createFormController(@ApplicationContext Context context) {
        // The lambda casts its argument to Context and builds a new view for each call.
        return new ContextSwappableWebView(context, ctx -> createPharmacyFormView((Context) ctx));
    }
}
