/*
 * Builds a CreateShoppingListDialog from the given product info and an optional UUID, then shows
 * it through the given FragmentManager.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo;

import java.util.UUID;

public final class CreateShoppingListDialogLauncher {
    public static final int stability;

    static {
        stability = 0;
    }

    @javax.inject.Inject
    public CreateShoppingListDialogLauncher() {
    }

    public void showDialog(FragmentManager fragmentManager, DisplayedProductInfo displayedProductInfo, UUID uuid) {
        String uuidString;
        CreateShoppingListDialog.Companion companion = CreateShoppingListDialog.Companion;
        // A null UUID reaches newInstance as a null string rather than being converted to text.
        if (uuid != null) {
            uuidString = uuid.toString();
        } else {
            uuidString = null;
        }
        // The fixed tag lets callers look the shown dialog up later through the same
        // FragmentManager.
        companion.newInstance(displayedProductInfo, uuidString).show(fragmentManager, "CreateShoppingListDialog");
    }
}
