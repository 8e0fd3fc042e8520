/*
 * Toggles one item in a list: it calls uncheckItem when isChecked is true and checkItem otherwise,
 * then returns Unit or the suspension marker.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UpdateItemUseCase {
    public final ShoppingListsRepository repository;

    @javax.inject.Inject

    public UpdateItemUseCase(ShoppingListsRepository shoppingListsRepository) {
        this.repository = shoppingListsRepository;
    }

    public final Object invoke(String listId, String productId, boolean isChecked, Continuation continuation) {
        Object result;
        // The flag is inverted on purpose: pass the item's present state, so true leads to
        // uncheckItem and false leads to checkItem.
        if (isChecked) {
            result = this.repository.uncheckItem(listId, productId, continuation);
        } else {
            result = this.repository.checkItem(listId, productId, continuation);
        }
        // A result equal to IntrinsicsKt.getCOROUTINE_SUSPENDED() is returned as is. Any other result is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
