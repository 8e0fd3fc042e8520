/*
 * Empty marker interface with no members for implementers to provide.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui;

public interface AiMealAssistantInjectorMarker {
}
