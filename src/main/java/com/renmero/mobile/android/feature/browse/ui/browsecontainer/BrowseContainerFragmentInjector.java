package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

public interface BrowseContainerFragmentInjector {
    /**
     * The Hilt component is cast to this type and called once per fragment from inject().
     */
    void inject(BrowseContainerFragment fragment);
}
