package com.renmero.mobile.android.feature.shoppinglists.ui.edit;

/**
 * People knowing the {@link CreateShoppingListDialogInjector} interface can inject dependencies into
 * {@link CreateShoppingListDialog} instances.
 */
public interface CreateShoppingListDialogInjector {

    /**
     * The only call shown is in the Hilt base class, after its once-only guard.
     */
    void inject(CreateShoppingListDialog createShoppingListDialog);

}
