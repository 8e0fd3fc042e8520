package com.renmero.mobile.android.feature.shoppinglists.ui.edit;

/**
 * People knowing the {@link CreateShoppingListDialogInjector} interface can inject dependencies into
 * {@link CreateShoppingListDialog} instances.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CreateShoppingListDialogInjector {

    /**
     * The only call shown is in the Hilt base class, after its once-only guard.
     */
    void inject(CreateShoppingListDialog createShoppingListDialog);

}
