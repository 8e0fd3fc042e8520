/*
 * Rebuilds MenuCampaignsFragmentArgs from a SavedStateHandle, so the navigation arguments can be
 * read outside the fragment.
 */
package com.renmero.mobile.android.feature.menucampaigns.ui;

import javax.inject.Inject;
import androidx.lifecycle.SavedStateHandle;

public final class MenuCampaignsViewModelModule {
    @Inject
    public MenuCampaignsViewModelModule() {
    }

    public final MenuCampaignsFragmentArgs provideViewModel(SavedStateHandle savedState) {
        return MenuCampaignsFragmentArgs.Companion.fromSavedStateHandle(savedState);
    }
}
