/*
 * Holds the main toolbar's display state, with defaults of hidden, no back button and main
 * content.
 */
package com.renmero.mobile.android.feature.main.ui

import com.renmero.mobile.android.core.common.toolbar.ToolbarContent

data class MainToolbarUiState(
    val isVisible: Boolean = false,
    val showBackButton: Boolean = false,
    val mainContent: ToolbarContent = ToolbarContent.Main,
    val isOnAiMealAssistantTab: Boolean = false,
) {
    /**
     * For example, being on the AI tab with the back button shown gives false.
     */
    val shouldShowAiToolbar: Boolean
        get() = isOnAiMealAssistantTab && !showBackButton
}
