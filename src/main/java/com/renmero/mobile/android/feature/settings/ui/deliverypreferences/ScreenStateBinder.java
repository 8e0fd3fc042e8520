/*
 * Assigns an ErrorMessageMapper to the fragment's errorMessageMapper field, the member-injection
 * step for that field.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

public abstract class ScreenStateBinder {

   public static void injectErrorMessageMapper(DeliveryPreferencesFragment fragment, ErrorMessageMapper errorMessageMapper) {
      fragment.errorMessageMapper = errorMessageMapper;
   }
}
