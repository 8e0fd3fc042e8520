/*
 * Holds the single shared navigation target for the slot screen, exposed as the INSTANCE singleton
 * created once during class initialisation.
 */
package com.renmero.mobile.android.lib.slot.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class SlotNavigationDestination implements Navigator.Destination {
  public static final SlotNavigationDestination INSTANCE;

  static {
    SlotNavigationDestination that = new SlotNavigationDestination();
    INSTANCE = that;
  }
}
