/*
 * Single shared Throwable instance; its stack trace is captured once, at class initialisation.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

public final class RecipeNotFoundException extends Throwable {
    public static final RecipeNotFoundException INSTANCE = new RecipeNotFoundException();
}
