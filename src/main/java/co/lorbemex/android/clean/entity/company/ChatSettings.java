package co.lorbemex.android.clean.entity.company;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * The company's chat settings: whether the agent sees what the end user is typing.
 */
public class ChatSettings {

    @SerializedName("chat_preview_enabled") private boolean chatPreviewEnabled;

    public final boolean getChatPreviewEnabled() {
        return chatPreviewEnabled;
    }
}
