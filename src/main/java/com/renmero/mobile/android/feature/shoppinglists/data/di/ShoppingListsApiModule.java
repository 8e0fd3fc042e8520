/*
 * Shared module instance that asks Retrofit to generate the ShoppingListsApi implementation; the
 * factory in this package calls it through INSTANCE.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.di;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsApi;

import retrofit2.Retrofit;

public final class ShoppingListsApiModule {
    public static final ShoppingListsApiModule INSTANCE = new ShoppingListsApiModule();

    public final ShoppingListsApi provideApi(Retrofit retrofit) {
        Object api = retrofit.create(ShoppingListsApi.class);
        return (ShoppingListsApi) api;
    }
}
