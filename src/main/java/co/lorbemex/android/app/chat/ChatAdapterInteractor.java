package co.lorbemex.android.app.chat;

import androidx.annotation.Nullable;

/**
 * What the chat rows read from their adapter: the click listener, the markdown setting and the
 * connection state (null while unknown).
 */
public interface ChatAdapterInteractor {
    @Nullable
    ChatAdapter.ChatItemClickListener getItemClickListener();

    @Nullable
    Boolean getMarkdownEnabled();

    @Nullable
    Boolean isConnected();
}
