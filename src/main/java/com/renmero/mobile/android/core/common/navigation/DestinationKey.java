package com.renmero.mobile.android.core.common.navigation;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The key of ShoppingNavigator's navigator map: the class of the destination whose routes the navigator takes. */
@MapKey
@Retention(RetentionPolicy.RUNTIME)
public @interface DestinationKey {
    Class<? extends Navigator.Destination> value();
}
