/*
 * Hilt entry point on the fragment component, whose single inject method is called from
 * Hilt_CustomerInformationListFragment.inject to fill the fragment's members.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CustomerInformationListFragmentInjector {
    void inject(CustomerInformationListFragment customerInformationListFragment);
}
