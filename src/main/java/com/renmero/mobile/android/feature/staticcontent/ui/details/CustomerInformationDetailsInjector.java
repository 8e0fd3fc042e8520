package com.renmero.mobile.android.feature.staticcontent.ui.details;

/**
 * Whatever generatedComponent() returns must implement this interface, or the cast in inject() throws
 * ClassCastException.
 */
public interface CustomerInformationDetailsInjector {

    void injectFragment(CustomerInformationDetailsFragment fragment);

}
