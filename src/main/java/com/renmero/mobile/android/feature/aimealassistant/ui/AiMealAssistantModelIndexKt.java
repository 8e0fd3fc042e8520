/*
 * Maps a chat message to the position of its ChatMessage subtype: UserMessage 0, AssistantMessage
 * 1, Pending 2, Failure 3 and UnreadableReply 4. Subtypes are tested in that order, beginning at
 * startIndex.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage;

public abstract class AiMealAssistantModelIndexKt {
    // Checks the subtypes from startIndex onwards; -1 for null, -2 when none matches.
    public static int indexOfModel(Object model, int startIndex) {
        // Runs before the null test, so startIndex reaches IndexChecks even when model is null.
        IndexChecks.checkIndex(startIndex, 6);
        if (model == null) {
            return -1;
        }
        // Because the cases fall through, the checks before startIndex are skipped. For example, a
        // Failure with startIndex 2 fails case 2, falls into case 3 and returns 3; with startIndex
        // 4 it returns -2.
        switch (startIndex) {
            case 0:
                if (model instanceof ChatMessage.UserMessage) {
                    return 0;
                }
                // falls through
            case 1:
                if (model instanceof ChatMessage.AssistantMessage) {
                    return 1;
                }
                // falls through
            case 2:
                if (model instanceof ChatMessage.Pending) {
                    return 2;
                }
                // falls through
            case 3:
                if (model instanceof ChatMessage.Failure) {
                    return 3;
                }
                // falls through
            case 4:
                if (model instanceof ChatMessage.UnreadableReply) {
                    return 4;
                }
                // falls through
            default:
                return -2;
        }
    }
}
