package com.renmero.mobile.android.core.common.toolbar

/** What the main toolbar shows: its main content, or a custom title (the AppBarWithBasket screen title). */
sealed interface ToolbarContent {
    data object Main : ToolbarContent

    data object Default : ToolbarContent

    data class Custom(val content: String) : ToolbarContent
}
