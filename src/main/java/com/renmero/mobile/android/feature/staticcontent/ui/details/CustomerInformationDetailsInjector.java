package com.renmero.mobile.android.feature.staticcontent.ui.details;

/**
 * Whatever generatedComponent() returns must implement this interface, or the cast in inject() throws
 * ClassCastException.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CustomerInformationDetailsInjector {

    void injectFragment(CustomerInformationDetailsFragment fragment);

}
