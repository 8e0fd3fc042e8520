/*
 * Dagger factory that exposes a ShowNavigationBarMenuBottomSheetImpl as the
 * ShowNavigationBarMenuBottomSheet interface. get() resolves the implementation from implProvider
 * and passes it to ShopInShopModule.INSTANCE.provideShowNavigationBarMenu.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.ShowNavigationBarMenuBottomSheetImpl;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShowNavigationBarMenuBottomSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopInShopModule_ProvideShowNavigationBarMenuFactory implements Factory<ShowNavigationBarMenuBottomSheet> {
    // Has to be assigned before get() is called; a null field makes get() throw
    // NullPointerException.
    public Provider<ShowNavigationBarMenuBottomSheetImpl> implProvider;

    public static ShowNavigationBarMenuBottomSheet provideShowNavigationBarMenu(
        ShowNavigationBarMenuBottomSheetImpl impl) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so a
        // non-null return is guaranteed to callers of this method.
        return Preconditions.checkNotNullFromProvides(ShopInShopModule.INSTANCE.provideShowNavigationBarMenu(impl));
    }

    @Override
    public ShowNavigationBarMenuBottomSheet get() {
        return provideShowNavigationBarMenu(implProvider.get());
    }
}
