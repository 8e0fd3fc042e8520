/*
 * Holds one static integer id that other code reads by its field name.
 */
package com.renmero.mobile.android.feature.slot;

public abstract class SlotLayoutIds {
  public static int slotLayout = 0x7f0d001c;
}
