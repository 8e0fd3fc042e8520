package co.lorbemex.android.clean.data.audiblemessages;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages;
import co.lorbemex.android.clean.entity.audiblemessages.QueueLevelAudibleMessages;

/**
 * Where the audible messages (the recordings played while a call waits) come from: the server or
 * the copy kept for a source key (the language).
 */
public interface AudibleMessageDataSource {
    void loadMessages(String sourceKey, LoadDataCallback<AudibleMessages> callback);

    void saveMessages(String sourceKey, AudibleMessages audibleMessages);

    void loadQueueLevelMessages(String sourceKey, int queueLevel, LoadDataCallback<QueueLevelAudibleMessages> callback);
}
