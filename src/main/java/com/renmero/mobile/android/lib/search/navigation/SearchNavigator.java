/*
 * Opens search from an activity, given a session UUID, a prefilled query and the origin's name.
 */
package com.renmero.mobile.android.lib.search.navigation;

import androidx.fragment.app.FragmentActivity;

import java.util.UUID;

public interface SearchNavigator {
    void openSearch(FragmentActivity fragmentManager, UUID searchSessionId, String prefilledQuery, String searchOriginName);
}
