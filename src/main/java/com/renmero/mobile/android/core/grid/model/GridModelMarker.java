/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.renmero.mobile.android.core.grid.model;

public interface GridModelMarker {
}
