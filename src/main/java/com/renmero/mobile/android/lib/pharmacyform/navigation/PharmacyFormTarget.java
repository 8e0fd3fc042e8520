/*
 * Stateless singleton Navigator.Destination that every PharmacyFormNavArgs returns from
 * getDestination.
 */
package com.renmero.mobile.android.lib.pharmacyform.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class PharmacyFormTarget implements Navigator.Destination {
    public static final PharmacyFormTarget INSTANCE = new PharmacyFormTarget();
}
