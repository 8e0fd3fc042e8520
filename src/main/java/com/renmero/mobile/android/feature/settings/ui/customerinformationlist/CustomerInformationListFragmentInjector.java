package com.renmero.mobile.android.feature.settings.ui.customerinformationlist;

/**
 * Called once per fragment from Hilt_CustomerInformationListFragment.inject, after its guard flag.
 */
public interface CustomerInformationListFragmentInjector {
    void inject(CustomerInformationListFragment customerInformationListFragment);
}
