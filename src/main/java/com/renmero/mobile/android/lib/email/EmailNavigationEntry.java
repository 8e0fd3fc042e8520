/*
 * Singleton Navigator.Destination for email, shared through its INSTANCE field.
 */
package com.renmero.mobile.android.lib.email;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class EmailNavigationEntry implements Navigator.Destination {
    public static final EmailNavigationEntry INSTANCE = new EmailNavigationEntry();
}
