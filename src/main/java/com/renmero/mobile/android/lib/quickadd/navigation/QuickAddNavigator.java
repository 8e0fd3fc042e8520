/*
 * Single-method contract that receives a Fragment together with a QuickAddNavigationKey to
 * navigate with.
 */
package com.renmero.mobile.android.lib.quickadd.navigation;

import androidx.fragment.app.Fragment;

public interface QuickAddNavigator {
    void navigate(Fragment fragmentManager, QuickAddNavigationKey navigationKey);
}
