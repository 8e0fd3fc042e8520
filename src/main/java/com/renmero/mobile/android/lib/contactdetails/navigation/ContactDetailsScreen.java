/*
 * Declares one shared, field-free navigation destination, INSTANCE, for the contact details
 * screen.
 */
package com.renmero.mobile.android.lib.contactdetails.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class ContactDetailsScreen implements Navigator.Destination {
    public static final ContactDetailsScreen INSTANCE = new ContactDetailsScreen();
}
