/*
 * Declares no members, so implementing it adds no methods.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.map;

public interface MapSlotCallbacks {
}
