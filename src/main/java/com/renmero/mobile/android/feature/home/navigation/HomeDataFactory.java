/*
 * Turns the navigation arguments saved in a SavedStateHandle into HomeArguments.
 */
package com.renmero.mobile.android.feature.home.navigation;

import androidx.lifecycle.SavedStateHandle;

import com.renmero.mobile.android.feature.home.data.HomeArguments;
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragmentArgs;
import com.renmero.mobile.android.feature.home.ui.HomeDataProvider;

public final class HomeDataFactory implements HomeDataProvider {
    @Override // com.renmero.mobile.android.feature.home.ui.HomeDataProvider
    public HomeArguments loadHomeData(SavedStateHandle savedStateHandle) {
        savedStateHandle.getClass();
        // Of the parsed fragment arguments, only getShouldShowDeliveryDestinationSelector is
        // carried into the HomeArguments built below.
        HomeComposeFragmentArgs args = HomeComposeFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle);
        return new HomeArguments(args.getShouldShowDeliveryDestinationSelector());
    }
}
