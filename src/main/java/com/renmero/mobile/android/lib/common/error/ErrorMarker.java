/*
 * Declares no members, so implementing it adds only a type tag and no behavior.
 */
package com.renmero.mobile.android.lib.common.error;

public interface ErrorMarker {
}
