package com.renmero.mobile.android.lib.quickadd.navigation;

import androidx.fragment.app.w0;

public interface QuickAddNavigator {
    /**
     * Takes the manager separately from the key, although the key also carries one.
     */
    void navigate(w0 fragmentManager, QuickAddNavigationKey navigationKey);
}
