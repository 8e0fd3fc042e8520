package com.renmero.mobile.android.lib.search.navigation;

import androidx.fragment.app.d1;

import java.util.UUID;

public interface SearchNavigator {
    void openSearch(d1 fragmentManager, UUID searchSessionId, String prefilledQuery, String searchOriginName);
}
