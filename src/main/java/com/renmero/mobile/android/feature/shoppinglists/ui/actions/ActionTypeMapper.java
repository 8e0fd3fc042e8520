/*
 * Maps an action object to the position of its ShoppingListActionsViewModel.Action type, testing
 * only from typeIndex onward. Dismiss maps to 0, GoToEditList to 1 and ShowDeleteDialog to 2. A
 * null action gives -1, and no match gives -2.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ActionTypeMapper {
    // Matches the action types from the given index onward
    public static int indexOfActionType(Object typeToSearch, int typeIndex) {
        IndexChecks.checkIndex(typeIndex, 4);
        if (typeToSearch == null) {
            return -1;
        }
        // Example: typeIndex 1 skips the Dismiss test. A Dismiss action then returns -2, and a
        // ShowDeleteDialog action returns 2. With typeIndex 2, only ShowDeleteDialog is tested.
        lastTypeCheck: {
            if (typeIndex != 0) {
                if (typeIndex != 1) {
                    if (typeIndex != 2) {
                        return -2;
                    }
                    break lastTypeCheck;
                }
            } else if (typeToSearch instanceof ShoppingListActionsViewModel.Action.Dismiss) {
                return 0;
            }
            if (typeToSearch instanceof ShoppingListActionsViewModel.Action.GoToEditList) {
                return 1;
            }
        }
        if (typeToSearch instanceof ShoppingListActionsViewModel.Action.ShowDeleteDialog) {
            return 2;
        }
        return -2;
    }
}
