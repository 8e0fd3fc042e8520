/*
 * Holds the single navigation target for the slot confirmation step, exposed as the INSTANCE
 * singleton created once during class initialisation.
 */
package com.renmero.mobile.android.lib.slot.slotconfirm.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class SlotConfirmNavigationDestination implements Navigator.Destination {
  public static final SlotConfirmNavigationDestination INSTANCE;

  static {
    SlotConfirmNavigationDestination that = new SlotConfirmNavigationDestination();
    INSTANCE = that;
  }
}
