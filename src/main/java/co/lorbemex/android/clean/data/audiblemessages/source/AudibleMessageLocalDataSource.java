/*
 * Keeps one set of audible messages as JSON in a private preferences file, tagged with the key it
 * was saved under. A load succeeds only when the requested key equals the stored key and the
 * stored JSON deserializes to a non-null object. Each save overwrites both values.
 */
package co.lorbemex.android.clean.data.audiblemessages.source;

import android.content.Context;
import android.content.SharedPreferences;

import co.lorbemex.android.clean.data.audiblemessages.AudibleMessageDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages;
import co.lorbemex.android.commons.libs.uson.Serializer;
import co.lorbemex.android.commons.libs.uson.Uson;

import java.lang.ref.WeakReference;

/**
 *  A data source that keeps audible messages in shared preferences.
 */
public class AudibleMessageLocalDataSource implements AudibleMessageDataSource {

    /**
     * Being a weak reference, it does not keep the instance it points to from being garbage
     * collected.
     */
    public static WeakReference<AudibleMessageLocalDataSource> cachedRef;
    public final Serializer serializer;
    public final SharedPreferences preferences;

    public AudibleMessageLocalDataSource(Context context,
                                         Uson serializer) {
        this.serializer = serializer;
        this.preferences = context.getSharedPreferences("co.lorbemex.android.data.audible_message", Context.MODE_PRIVATE);
    }

    @Override
    public final void loadMessages(String sourceKey, LoadDataCallback callback) {
        // With nothing saved the stored key reads as null, which never equals sourceKey; e.g.
        // saved under "en", a load for "fr" errors without reading the JSON.
        if (!sourceKey.equals(preferences.getString("lang", null))) {
            callback.onError();
            return;
        }
        String json = preferences.getString("audible_messages", null);
        AudibleMessages audibleMessages = serializer.deserialize(json, AudibleMessages.class);
        if (audibleMessages != null) {
            callback.onSuccess(audibleMessages);
        } else {
            callback.onError();
        }
    }

    @Override
    public final void saveMessages(String sourceKey, AudibleMessages audibleMessages) {
        String json = serializer.serialize(audibleMessages);
        // The key and the JSON go into one edit, so they are replaced together; apply() updates
        // memory at once and writes to disk in the background.
        preferences.edit().putString("lang", sourceKey)
                .putString("audible_messages", json)
                .apply();
    }

    @Override
    public final void loadQueueLevelMessages(String sourceKey, int queueLevel, LoadDataCallback callback) {

    }
}
