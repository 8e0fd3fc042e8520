package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact;

/**
 * Cast target for generatedComponent() in Hilt_ExternalContactManagementFragment.inject(), which
 * runs at most once per fragment.
 */
public interface ExternalContactManagementFragmentComponent {
    void inject(ExternalContactManagementFragment externalContactManagementFragment);
}
