/*
 * Maps an interaction object to its position in a fixed order of seven press, hover and focus
 * types, testing only from startIndex onwards: Press 0, Release 1, Cancel 2, Enter 3, Exit 4,
 * Focus 5, Unfocus 6.
 */
package com.renmero.mobile.android.salt.components.tabs;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.PressInteraction;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class TabInteractionIndex {
    // Cases fall through on purpose: every interaction type from startIndex onwards is tried in turn.
    public static int indexOfInteraction(Object interaction, int startIndex) {
        IndexChecks.checkIndex(startIndex, 8);
        // -1 means null input; -2, returned below, means no type at or after startIndex matched.
        if (interaction == null) {
            return -1;
        }
        // Example: a Focus with startIndex 2 fails cases 2 to 4 and returns 5. A Press with
        // startIndex 1 is never tested as Press and gives -2, as does a startIndex of 7.
        switch (startIndex) {
            case 0:
                if (interaction instanceof PressInteraction.Press) {
                    return 0;
                }
            case 1:
                if (interaction instanceof PressInteraction.Release) {
                    return 1;
                }
            case 2:
                if (interaction instanceof PressInteraction.Cancel) {
                    return 2;
                }
            case 3:
                if (interaction instanceof HoverInteraction.Enter) {
                    return 3;
                }
            case 4:
                if (interaction instanceof HoverInteraction.Exit) {
                    return 4;
                }
            case 5:
                if (interaction instanceof FocusInteraction.Focus) {
                    return 5;
                }
            case 6:
                if (interaction instanceof FocusInteraction.Unfocus) {
                    return 6;
                }
                break;
            default:
                break;
        }
        return -2;
    }
}
