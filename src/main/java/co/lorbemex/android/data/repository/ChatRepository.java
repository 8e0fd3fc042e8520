/*
 * Stores chat values in SharedPreferences through BaseRepository, with "chat" as the scope passed
 * for the keys.
 */
package co.lorbemex.android.data.repository;

import android.content.SharedPreferences;

public class ChatRepository extends BaseRepository {
    public ChatRepository(SharedPreferences preferences) {
        super(preferences, "chat");
    }

    public final void saveWaitTime(int chatWaitTime) {
        this.saveInt("chat_wait_time", chatWaitTime);
    }

    public final void setUnreadMessageCount(int count) {
        this.saveInt("unread_message_count", count);
    }

    public final void setLastMessageTimestamp(long timestamp) {
        // The long is written straight to the preferences with keyPrefix put before the key, and
        // apply() saves it in the background.
        this.preferences.edit().putLong(this.keyPrefix + "last_message_timestamp", timestamp).apply();
    }
}
