package com.renmero.mobile.android.feature.contactdetails.navigation;

import androidx.fragment.app.w0;
import androidx.navigation.a2;
import androidx.navigation.fragment.c;
import androidx.navigation.s0;

import com.renmero.mobile.android.core.AttrIds;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.contactdetails.ContactDetailsIds;

public final class ContactDetailsDestinationImpl implements ContactDetailsDestination {
    @Override
    public void navigate(w0 fragment) {
        // Fails on a null fragment before any navigation happens.
        fragment.getClass();
        s0 navController = c.a(fragment);
        // Uses the same four transition animations as the dialog destination. Only the target id
        // differs.
        a2 nav2 = new a2.a().b(AttrIds.enterAnim).c(AttrIds.exitAnim).e(AttrIds.popEnterAnim).f(
                AttrIds.popExitAnim).a();
        NavSafe.navigate(navController, fragment, ContactDetailsIds.firstResId, null, nav2);
    }
}
