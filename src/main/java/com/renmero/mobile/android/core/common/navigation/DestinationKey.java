package com.renmero.mobile.android.core.common.navigation;

import dagger.MapKey;

/** The key of ShoppingNavigator's navigator map: the class of the destination whose routes the navigator takes. */
@MapKey
public @interface DestinationKey {
    Class<? extends Navigator.Destination> value();
}
