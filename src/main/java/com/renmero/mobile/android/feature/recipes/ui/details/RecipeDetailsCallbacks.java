/*
 * Defines the callbacks a recipe details screen supplies: one String-returning date formatter, the
 * rest void actions.
 */
package com.renmero.mobile.android.feature.recipes.ui.details;

import java.time.OffsetDateTime;

public interface RecipeDetailsCallbacks {
    String formatDateTime(OffsetDateTime dateTime);

    void onClose();

    void showMessage(String message);

    void onRetry();

    void onSaveClick();

    void onShareClick();
}
