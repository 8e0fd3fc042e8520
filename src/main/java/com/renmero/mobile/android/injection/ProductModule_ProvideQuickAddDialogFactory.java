/*
 * Dagger factory that exposes a ShowQuickAddDialogImpl as a ShowQuickAddDialog. get() takes the
 * implementation from its provider and passes it to ProductModule.INSTANCE.bindShowQuickAddDialog,
 * returning the result through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.ShowQuickAddDialogImpl;
import com.renmero.mobile.android.lib.quickadd.ui.ShowQuickAddDialog;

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
public final class ProductModule_ProvideQuickAddDialogFactory implements Factory<ShowQuickAddDialog> {
    // Needs to be assigned before get() runs; a null value makes get() throw NullPointerException.
    public Provider<ShowQuickAddDialogImpl> showQuickAddDialogImplProvider;

    // Static entry point that component code can call directly with an implementation it already
    // holds.
    public static ShowQuickAddDialog provideQuickAddDialog(ShowQuickAddDialogImpl impl) {
        return Preconditions.d(ProductModule.INSTANCE.bindShowQuickAddDialog(impl));
    }

    @Override
    public ShowQuickAddDialog get() {
        return provideQuickAddDialog(showQuickAddDialogImplProvider.get());
    }
}
