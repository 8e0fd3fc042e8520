package com.renmero.mobile.android.feature.shoppinglists.domain.usecase;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DeleteListUseCase {
    public final ShoppingListsRepository repository;

    @javax.inject.Inject

    public DeleteListUseCase(ShoppingListsRepository shoppingListsRepository) {
        this.repository = shoppingListsRepository;
    }

    public final Object invoke(String listId, Continuation continuation) {
        Object deleteList = this.repository.deleteList(listId, continuation);
        // A result equal to IntrinsicsKt.getCOROUTINE_SUSPENDED() is returned unchanged. Otherwise the repository's value is
        // dropped and Unit is returned.
        return deleteList == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? deleteList : Unit.INSTANCE;
    }
}
