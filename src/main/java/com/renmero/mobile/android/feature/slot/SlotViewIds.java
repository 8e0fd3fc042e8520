/*
 * Holds three static integer ids that other code reads by their field names.
 */
package com.renmero.mobile.android.feature.slot;

public abstract class SlotViewIds {
  public static int dialogButton = 0x7f0a0095;

  public static int slotHeader = 0x7f0a01b0;

  public static int slotContainer = 0x7f0a039b;
}
