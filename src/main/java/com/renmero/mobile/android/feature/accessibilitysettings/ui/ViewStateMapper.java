/*
 * Maps a UI state to its position among Idle, Loading and Error, starting the search at the given
 * index. It returns -1 for a null state and -2 when nothing matches. The index is passed to
 * checkIndex with 4 before the null test. For example, index 1 with an Error state falls through
 * to case 2 and returns 2, while index 2 with an Idle state returns -2.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui;

public abstract class ViewStateMapper {
    public static int mapState(Object state, int index) {
        com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks.checkIndex(index, 4);
        if (state == null) {
            return -1;
        }
        // Each index also matches the states of the higher indices.
        switch (index) {
            case 0:
                if (state instanceof AccessibilitySettingsUiState.Idle) {
                    return 0;
                }
            case 1:
                if (state instanceof AccessibilitySettingsUiState.Loading) {
                    return 1;
                }
            case 2:
                if (state instanceof AccessibilitySettingsUiState.Error) {
                    return 2;
                }
                return -2;
            default:
                return -2;
        }
    }

}
