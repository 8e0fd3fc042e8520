/*
 * Declares callbacks for one shopping list row: note, name, item click, quantity change and
 * refresh. The nested Companion holds one shared implementation whose five methods have empty
 * bodies. COMPANION points at Companion.INSTANCE, so callers can reach getNoOpActions through the
 * interface without naming the nested class.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList;

public interface ShoppingListItemActions {
    Companion COMPANION = Companion.INSTANCE;

    void onNoteChanged(String itemId);

    void onNameChanged(String newName);

    void onItemClicked(ShoppingList item);

    void onQuantityChanged(ShoppingList item, int quantity);

    void onRefresh();

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * One instance is shared by every caller. Each callback ignores its arguments and returns
         * at once.
         */
        public static final ShoppingListItemActions noOpActions = new ShoppingListItemActions() {
            @Override
            public void onNoteChanged(String itemId) {
            }

            @Override
            public void onNameChanged(String newName) {
            }

            @Override
            public void onItemClicked(ShoppingList item) {
            }

            @Override
            public void onQuantityChanged(ShoppingList item, int quantity) {
            }

            @Override
            public void onRefresh() {
            }
        };

        public final ShoppingListItemActions getNoOpActions() {
            return noOpActions;
        }
    }
}
