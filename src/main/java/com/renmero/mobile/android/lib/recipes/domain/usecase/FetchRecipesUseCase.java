/*
 * Kotlin suspend-style contract: execute takes only a Continuation and returns an untyped Object.
 */
package com.renmero.mobile.android.lib.recipes.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchRecipesUseCase {
    Object execute(Continuation continuation);
}
