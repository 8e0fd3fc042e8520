/*
 * Contract for a source of recipe updates: a suspend-style refresh, and a Flow that callers
 * collect to receive recipe data.
 */
package com.renmero.mobile.android.feature.recipes.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RecipeObserver {

    Object refresh(Continuation<? super Unit> continuation);

    Flow observeRecipes();
}
