/*
 * Turns navigation destination changes into a MainToolbarUiState held in a MutableStateFlow and
 * exposed read-only through getStateFlow. onDestinationChanged recomputes visibility, the back
 * button and the AI-tab flag from the destination, its hierarchy and three id sets.
 * setMainContent, resetMainContent, showBackButton and hideBackButton each change one field. Every
 * writer uses the same read-copy-compareAndSet loop, so a concurrent update causes a retry instead
 * of being overwritten, and each writer copies the fields it does not set.
 */
package com.renmero.mobile.android.feature.main.ui;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import com.renmero.mobile.android.core.common.toolbar.ToolbarContent;
import com.renmero.mobile.android.feature.home.HomeTextResources;

import java.util.Iterator;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MainToolbarNavigationListener implements NavController.OnDestinationChangedListener {

    public final AppBarConfiguration appBarConfiguration;
    /**
     * A destination inside any of these ids leaves the previous back-button value in place instead
     * of computing a new one.
     */
    public final Set topLevelDestinationIds;
    /**
     * Ids treated like top-level destinations when deciding whether the back arrow is shown.
     */
    public final Set hiddenDestinationIds;
    /**
     * A non-floating destination inside any of these ids sets isOnAiMealAssistantTab.
     */
    public final Set toolbarDestinationIds;
    public final boolean isEnabled;
    /**
     * state is the only writable holder; stateFlow is its read-only view for observers.
     */
    public final MutableStateFlow state;
    public final StateFlow stateFlow;

    public MainToolbarNavigationListener(
        AppBarConfiguration appBarConfiguration,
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
        // first destination arrives. Main content starts as ToolbarContent.Main.
        this.state = StateFlowKt.MutableStateFlow(new MainToolbarUiState(!isEnabled, false, ToolbarContent.Main.INSTANCE, false));
        this.stateFlow = FlowKt.asStateFlow(this.state);
    }

    @Override
    public void onDestinationChanged(NavController navController, androidx.navigation.NavDestination destination, Bundle bundle) {
        // With isEnabled false, isVisible stays true for every destination.
        boolean isVisible = true;
        boolean isOnAiMealAssistantTab;
        if (isEnabled) {
            // Floating destinations take their visibility from the entry under them (the previous back stack entry)
            if (destination instanceof FloatingWindow) {
                NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
                androidx.navigation.NavDestination entryDestination;
                // A missing previous entry, or one without a destination, counts as visible. For
                // example, a floating destination opened over the HomeTextResources.textResId
                // destination hides the toolbar.
                isVisible = backStackEntry == null || (entryDestination = backStackEntry.getDestination()) == null || entryDestination.getId() != HomeTextResources.textResId;
            } else {
                isVisible = destination.getId() != HomeTextResources.textResId;
            }
        }
        Boolean backButtonOverride = null;
        // A hidden toolbar or a floating destination never gets a new back-button value: the
        // override stays null and the previous showBackButton carries over.
        boolean shouldShowBackButton = isVisible && !(destination instanceof FloatingWindow);
        if (shouldShowBackButton) {
            // getHierarchy yields the destination itself and then each parent graph, so being a
            // top-level id or sitting under one both count.
            Iterator hierarchyIterator = androidx.navigation.NavDestination.Companion.getHierarchy(destination).iterator();
            while (hierarchyIterator.hasNext()) {
                androidx.navigation.NavDestination ancestor = (androidx.navigation.NavDestination) hierarchyIterator.next();
                if (topLevelDestinationIds.contains(ancestor.getId())) {
                    shouldShowBackButton = false;
                    break;
                }
            }
        }

        if (shouldShowBackButton) {
            // Here the arrow is shown exactly when the destination is neither top-level for
            // appBarConfiguration nor listed in hiddenDestinationIds; for example, a screen
            // outside both gives an override of true.
            boolean isTopLevel = appBarConfiguration.isTopLevelDestination(destination) || hiddenDestinationIds.contains(destination.getId());
            backButtonOverride = !isTopLevel;
        }

        // Retry until the new state is published without a concurrent change
        MutableStateFlow a0Var = state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            // The null case is resolved against the value read on this attempt, so a concurrent
            // showBackButton or hideBackButton survives when no override applies.
            boolean showBackButton = backButtonOverride != null ? backButtonOverride.booleanValue() : mainToolbarUiState.getShowBackButton();
            // Non-floating destinations set the AI-tab flag from whether any entry in their
            // hierarchy is in toolbarDestinationIds; floating ones keep the previous flag.
            if (!(destination instanceof FloatingWindow)) {
                isOnAiMealAssistantTab = false;
                Iterator hierarchyIterator = androidx.navigation.NavDestination.Companion.getHierarchy(destination).iterator();
                while (hierarchyIterator.hasNext()) {
                    androidx.navigation.NavDestination ancestor = (androidx.navigation.NavDestination) hierarchyIterator.next();
                    if (toolbarDestinationIds.contains(ancestor.getId())) {
                        isOnAiMealAssistantTab = true;
                        break;
                    }
                }
            } else {
                isOnAiMealAssistantTab = mainToolbarUiState.isOnAiMealAssistantTab();
            }
            // Main content is carried over from the value just read; only visibility, back button
            // and AI-tab flag come from the destination.
            if (a0Var.compareAndSet(value, mainToolbarUiState.copy(isVisible, showBackButton, mainToolbarUiState.getMainContent(), isOnAiMealAssistantTab))) {
                return;
            }
        }
    }

    /**
     * Sets main content to ToolbarContent.Default, which differs from the ToolbarContent.Main the
     * constructor starts with.
     */
    public final void resetMainContent() {
        MutableStateFlow a0Var = this.state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            MainToolbarUiState copy = mainToolbarUiState.copy(mainToolbarUiState.isVisible(), mainToolbarUiState.getShowBackButton(), ToolbarContent.Default.INSTANCE, mainToolbarUiState.isOnAiMealAssistantTab());
            if (a0Var.compareAndSet(value, copy)) {
                return;
            }
        }
    }

    public final StateFlow getStateFlow() {
        return this.stateFlow;
    }

    /**
     * Forces showBackButton false until a later destination change computes a non-null override.
     */
    public final void hideBackButton() {
        MutableStateFlow a0Var = this.state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            MainToolbarUiState copy = mainToolbarUiState.copy(mainToolbarUiState.isVisible(), false, mainToolbarUiState.getMainContent(), mainToolbarUiState.isOnAiMealAssistantTab());
            if (a0Var.compareAndSet(value, copy)) {
                return;
            }
        }
    }

    /**
     * Replaces only main content; a ToolbarContent.Custom value sends MainContent's toolbar body
     * down the AppBarWithBasket$default branch.
     */
    public final void setMainContent(ToolbarContent mainContent) {
        MutableStateFlow a0Var = this.state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            MainToolbarUiState copy = mainToolbarUiState.copy(mainToolbarUiState.isVisible(), mainToolbarUiState.getShowBackButton(), mainContent, mainToolbarUiState.isOnAiMealAssistantTab());
            if (a0Var.compareAndSet(value, copy)) {
                return;
            }
        }
    }

    /**
     * Forces showBackButton true; as with hideBackButton, a later destination with a non-null
     * override replaces it.
     */
    public final void showBackButton() {
        MutableStateFlow a0Var = this.state;
        while (true) {
            Object value = a0Var.getValue();
            MainToolbarUiState mainToolbarUiState = (MainToolbarUiState) value;
            MainToolbarUiState copy = mainToolbarUiState.copy(mainToolbarUiState.isVisible(), true, mainToolbarUiState.getMainContent(), mainToolbarUiState.isOnAiMealAssistantTab());
            if (a0Var.compareAndSet(value, copy)) {
                return;
            }
        }
    }
}
