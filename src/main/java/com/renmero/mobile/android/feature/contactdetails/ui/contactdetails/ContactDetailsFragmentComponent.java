/*
 * Hilt entry point in the fragment component that the generated base fragment uses to inject
 * ContactDetailsFragment.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ContactDetailsFragmentComponent {
    void inject(ContactDetailsFragment contactDetailsFragment);
}
