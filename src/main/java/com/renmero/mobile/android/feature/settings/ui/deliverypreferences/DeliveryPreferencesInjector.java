package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

public interface DeliveryPreferencesInjector {

   /**
    * Called once per fragment, from injectIfNeeded in Hilt_DeliveryPreferencesFragment.
    */
   void inject(DeliveryPreferencesFragment fragment);
}
