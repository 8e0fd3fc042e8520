/*
 * Hilt entry point in the fragment component that the generated base fragment uses to inject
 * ExternalContactManagementFragment's members.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ExternalContactManagementFragmentComponent {
    void inject(ExternalContactManagementFragment externalContactManagementFragment);
}
