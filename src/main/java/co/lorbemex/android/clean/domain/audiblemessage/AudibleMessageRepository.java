package co.lorbemex.android.clean.domain.audiblemessage;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages;
import co.lorbemex.android.clean.entity.audiblemessages.QueueLevelAudibleMessages;

/**
 * The company's audible messages, per language, and those of a queue level.
 */
public interface AudibleMessageRepository {

    void getAudibleMessages(String language, LoadDataCallback<AudibleMessages> callback);

    void getQueueLevelAudibleMessages(String language, int queueLevel, LoadDataCallback<QueueLevelAudibleMessages> callback);

    void clearCache();
}
