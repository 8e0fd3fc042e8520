/*
 * Dagger factory entry point that builds ShoppingListsApi through ShoppingListsApiModule and
 * throws if the module returns null, via Preconditions.checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.di;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ShoppingListsApiFactory implements Factory<ShoppingListsApi> {
    public static ShoppingListsApi provideApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ShoppingListsApiModule.INSTANCE.provideApi(retrofit));
    }
}
