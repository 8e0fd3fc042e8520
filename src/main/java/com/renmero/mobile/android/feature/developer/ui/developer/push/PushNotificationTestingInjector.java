package com.renmero.mobile.android.feature.developer.ui.developer.push;

/**
 * generatedComponent() is cast to this type, so the component must implement it or injection
 * throws ClassCastException.
 */
public interface PushNotificationTestingInjector {
    void inject(PushNotificationTestingDialogFragment pushNotificationTestingDialogFragment);
}
