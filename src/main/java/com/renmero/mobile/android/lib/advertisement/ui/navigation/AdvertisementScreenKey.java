/*
 * Stateless navigation destination for the advertisement screen, exposed as one shared instance.
 */
package com.renmero.mobile.android.lib.advertisement.ui.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AdvertisementScreenKey implements Navigator.Destination {
    public static final AdvertisementScreenKey instance = new AdvertisementScreenKey();

}
