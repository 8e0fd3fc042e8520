package com.renmero.mobile.android.feature.main.ui;

import android.os.Bundle;

import androidx.navigation.f0;
import androidx.navigation.k;
import androidx.navigation.s0;
import androidx.navigation.ui.a;

import com.renmero.mobile.android.core.common.toolbar.ToolbarContent;
import com.renmero.mobile.android.feature.home.HomeTextResources;

import java.util.Iterator;
import java.util.Set;

import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.h;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.r0;

public final class MainToolbarNavigationListener implements s0.c {

    public final a appBarConfiguration;
    public final Set topLevelDestinationIds;
    public final Set hiddenDestinationIds;
    public final Set toolbarDestinationIds;
    public final boolean isEnabled;
    public final a0 state;
    public final p0 stateFlow;

    public MainToolbarNavigationListener(
        a appBarConfiguration,
        Set topLevelDestinationIds,
        Set hiddenDestinationIds,
        Set toolbarDestinationIds,
        boolean isEnabled
    ) {
        this.appBarConfiguration = appBarConfiguration;
        this.topLevelDestinationIds = topLevelDestinationIds;
        this.hiddenDestinationIds = hiddenDestinationIds;
        this.toolbarDestinationIds = toolbarDestinationIds;
        this.isEnabled = isEnabled;
        // When disabled, the toolbar starts visible; when enabled, it starts hidden until the
        // first destination arrives. Main content starts as null.
        this.state = r0.a(new MainToolbarUiState(!isEnabled, false, null, false, 14, null));
        this.stateFlow = h.c(this.state);
    }

    @Override
    public void a(s0 navController, androidx.navigation.o1 destination, Bundle bundle) {
        // Stays true when the listener is disabled. Only an enabled listener hides the toolbar, on
        // ids equal to HomeTextResources.textResId.
        boolean isVisible = true;
        boolean isOnAiMealAssistantTab;
        if (isEnabled) {
            // Floating destinations take their visibility from the current back stack entry
            if (destination instanceof k) {
                f0 backStackEntry = navController.A();
                androidx.navigation.o1 entryDestination;
                // A missing back stack entry or entry destination leaves the toolbar visible.
                isVisible = backStackEntry == null || (entryDestination = backStackEntry.h()) == null || entryDestination.A() != HomeTextResources.textResId;
            } else {
                isVisible = destination.A() != HomeTextResources.textResId;
            }
        }
        // Null keeps the previous showBackButton. Values set by showBackButton() or
        // hideBackButton() therefore survive hidden, k-typed and top-level-ancestor destinations.
        Boolean backButtonOverride = null;
        boolean shouldShowBackButton = isVisible && !(destination instanceof k);
        if (shouldShowBackButton) {
            // A hierarchy entry whose id is in topLevelDestinationIds leaves the override null; it
            // does not force the button off.
            Iterator hierarchyIterator = androidx.navigation.o1.f.d(destination).iterator();
            while (hierarchyIterator.hasNext()) {
                androidx.navigation.o1 ancestor = (androidx.navigation.o1) hierarchyIterator.next();
                if (topLevelDestinationIds.contains(ancestor.A())) {
                    shouldShowBackButton = false;
                    break;
                }
            }
        }

        if (shouldShowBackButton) {
            // The back button shows exactly when appBarConfiguration.a rejects the destination and
            // its id is not in hiddenDestinationIds.
            boolean isTopLevel = appBarConfiguration.a(destination) || hiddenDestinationIds.contains(destination.A());
            backButtonOverride = !isTopLevel;
        }

        // Retry until the new state is published without a concurrent change
        a0 a0Var = state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            // Recomputed from the freshly read value on every retry, so a lost race never
            // publishes a stale fallback.
            boolean showBackButton = backButtonOverride != null ? backButtonOverride.booleanValue() : mainToolbarUiState.getShowBackButton();
            // For k-typed destinations the previous tab flag is kept. Others set it when any
            // hierarchy entry id is in toolbarDestinationIds.
            if (!(destination instanceof k)) {
                isOnAiMealAssistantTab = false;
                Iterator hierarchyIterator = androidx.navigation.o1.f.d(destination).iterator();
                while (hierarchyIterator.hasNext()) {
                    androidx.navigation.o1 ancestor = (androidx.navigation.o1) hierarchyIterator.next();
                    if (toolbarDestinationIds.contains(ancestor.A())) {
                        isOnAiMealAssistantTab = true;
                        break;
                    }
                }
            } else {
                isOnAiMealAssistantTab = mainToolbarUiState.getIsOnAiMealAssistantTab();
            }
            // Main content is carried over; only setMainContent and resetMainContent change it.
            if (a0Var.j(value, mainToolbarUiState.copy(isVisible, showBackButton, mainToolbarUiState.getMainContent(), isOnAiMealAssistantTab))) {
                return;
            }
        }
    }

    public final void resetMainContent() {
        a0 a0Var = this.state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            // Resets to ToolbarContent.Default rather than the initial null.
            MainToolbarUiState copy = mainToolbarUiState.copy(mainToolbarUiState.getIsVisible(), mainToolbarUiState.getShowBackButton(), ToolbarContent.Default.INSTANCE, mainToolbarUiState.getIsOnAiMealAssistantTab());
            if (a0Var.j(value, copy)) {
                return;
            }
        }
    }

    public final p0 getStateFlow() {
        return this.stateFlow;
    }

    public final void hideBackButton() {
        a0 a0Var = this.state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            // A later navigation event that computes an override replaces this value.
            MainToolbarUiState copy = mainToolbarUiState.copy(mainToolbarUiState.getIsVisible(), false, mainToolbarUiState.getMainContent(), mainToolbarUiState.getIsOnAiMealAssistantTab());
            if (a0Var.j(value, copy)) {
                return;
            }
        }
    }

    public final void setMainContent(ToolbarContent mainContent) {
        a0 a0Var = this.state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            MainToolbarUiState copy = mainToolbarUiState.copy(mainToolbarUiState.getIsVisible(), mainToolbarUiState.getShowBackButton(), mainContent, mainToolbarUiState.getIsOnAiMealAssistantTab());
            if (a0Var.j(value, copy)) {
                return;
            }
        }
    }

    public final void showBackButton() {
        a0 a0Var = this.state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            // A later navigation event that computes an override replaces this value.
            MainToolbarUiState copy = mainToolbarUiState.copy(mainToolbarUiState.getIsVisible(), true, mainToolbarUiState.getMainContent(), mainToolbarUiState.getIsOnAiMealAssistantTab());
            if (a0Var.j(value, copy)) {
                return;
            }
        }
    }
}
