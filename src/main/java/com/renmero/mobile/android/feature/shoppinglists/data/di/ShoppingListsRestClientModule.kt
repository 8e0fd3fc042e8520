package com.renmero.mobile.android.feature.shoppinglists.data.di

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/** The shopping lists Retrofit client, built from the injected Retrofit by [ShoppingListsApiModule]. */
@Module
@InstallIn(SingletonComponent::class)
object ShoppingListsRestClientModule {

    @Provides
    fun provideShoppingListsRestClient(retrofit: Retrofit): ShoppingListsApi =
        ShoppingListsApiModule.INSTANCE.provideApi(retrofit)
}
