package com.renmero.mobile.android.feature.contactdetails.navigation;

import androidx.fragment.app.w0;
import androidx.navigation.a2;
import androidx.navigation.fragment.c;
import androidx.navigation.s0;

import com.renmero.mobile.android.core.AttrIds;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.contactdetails.ContactDetailsIds;

public final class ContactDetailsDialogDestinationImpl implements ContactDetailsDialogDestination {
    @Override
    public void navigate(w0 fragment) {
        fragment.getClass();
        s0 navController = c.a(fragment);
        a2 nav2 = new a2.a().b(AttrIds.enterAnim).c(AttrIds.exitAnim).e(AttrIds.popEnterAnim).f(
                AttrIds.popExitAnim).a();
        // The target is secondResId, unlike the editable screen.
        NavSafe.navigate(navController, fragment, ContactDetailsIds.secondResId, null, nav2);
    }
}
