/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * BrowseContainerFragment receives its injected fields.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BrowseContainerFragmentInjector {
    void inject(BrowseContainerFragment fragment);
}
