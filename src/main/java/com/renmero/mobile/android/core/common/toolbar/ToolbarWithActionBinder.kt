/*
 * Declares the app bar, drawn in Compose or attached to an activity's view: a title with an
 * optional back button, search and basket actions, and trailing content laid out in a row.
 */
package com.renmero.mobile.android.core.common.toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ToolbarWithActionBinder {

    @Composable
    fun animateHeight(
        searchWeight: Float,
        basketAlpha: () -> Float,
        modifier: Modifier,
    )

    /**
     * The back button shows by default, and the trailing content defaults to empty.
     */
    @Composable
    fun AppBarWithBasket(
        screenTitle: String,
        showBackButton: Boolean = true,
        content: @Composable RowScope.() -> Unit = {},
    )

    /**
     * onBasketClick and searchQuery may both be null.
     */
    @Composable
    fun bindBasket(
        isVisible: Boolean,
        showBackButton: Boolean,
        showAiMealAssistant: Boolean,
        searchQuery: String?,
        onSearchClick: () -> Unit,
        onBasketClick: (() -> Unit)?,
        modifier: Modifier,
    )

    /**
     * onBackClick defaults to null; content defaults to an empty app bar.
     */
    fun bindToActivity(
        activity: AppCompatActivity,
        title: String,
        showBackButton: Boolean,
        viewRootId: Int?,
        onBackClick: (() -> Unit)? = null,
        content: @Composable RowScope.() -> Unit = {},
    )
}
