/*
 * Contract for producing HomeArguments from a SavedStateHandle supplied by the caller.
 */
package com.renmero.mobile.android.feature.home.ui;

import androidx.lifecycle.SavedStateHandle;

import com.renmero.mobile.android.feature.home.data.HomeArguments;

public interface HomeDataProvider {
   HomeArguments loadHomeData(SavedStateHandle owner);
}
