package com.renmero.mobile.android.feature.shoppinglists.domain.usecase;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.c;

public final class DeleteListUseCase {
    public final ShoppingListsRepository repository;

    public DeleteListUseCase(ShoppingListsRepository shoppingListsRepository) {
        this.repository = shoppingListsRepository;
    }

    public final Object invoke(String listId, Continuation continuation) {
        Object deleteList = this.repository.deleteList(listId, continuation);
        // A result equal to c.g() is returned unchanged. Otherwise the repository's value is
        // dropped and Unit is returned.
        return deleteList == c.g() ? deleteList : Unit.INSTANCE;
    }
}
