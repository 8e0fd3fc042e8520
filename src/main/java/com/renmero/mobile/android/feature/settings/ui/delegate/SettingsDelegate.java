/*
 * Exposes loading and error flows of LoadState plus an enabled flag.
 */
package com.renmero.mobile.android.feature.settings.ui.delegate;

public interface SettingsDelegate {

   kotlinx.coroutines.flow.Flow<LoadState> loadingFlow();

   kotlinx.coroutines.flow.Flow<LoadState> errorFlow();

   boolean isEnabled();
}
