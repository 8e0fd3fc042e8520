/*
 * Displays an error identified by an int message value, so callers do not depend on how the error
 * is shown.
 */
package com.renmero.mobile.android.feature.ccai.ui;

public interface ErrorNavigator {
    void showError(int errorMessage);
}
