package com.renmero.mobile.android.feature.settings.ui.delegate;

/**
 * Exposes loading and error as flows, plus a synchronous enabled check.
 */
public interface SettingsDelegate {

   kotlinx.coroutines.flow.f loadingFlow();

   kotlinx.coroutines.flow.f errorFlow();

   boolean isEnabled();
}
