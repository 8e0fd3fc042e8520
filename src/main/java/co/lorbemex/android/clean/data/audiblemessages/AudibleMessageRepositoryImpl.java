/*
 * Serves audible messages from two sources, steered by a dirty flag. While the flag is set, the
 * server is asked, and each result is saved to the local source, which clears the flag. After
 * that, the local copy answers, and the server is asked only if the local load fails. clearCache
 * sets the flag again so the next load goes to the server. Queue-level messages never touch the
 * local copy.
 */
package co.lorbemex.android.clean.data.audiblemessages;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.audiblemessage.AudibleMessageRepository;
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages;
import co.lorbemex.android.clean.entity.audiblemessages.QueueLevelAudibleMessages;

import java.lang.ref.WeakReference;

/**
 * Audible messages from the copy saved on the device, or from the server when that copy is
 * missing or the cache was cleared.
 */
public class AudibleMessageRepositoryImpl implements AudibleMessageRepository {

    /**
     * Held weakly, so this slot does not keep the repository from being collected.
     */
    public static WeakReference<AudibleMessageRepositoryImpl> instanceRef;

    public final AudibleMessageDataSource localDataSource;
    public final AudibleMessageDataSource remoteDataSource;

    /**
     * Starts true, so the first load of each instance goes to the server. There is one flag for
     * all source keys, so a server load for one language clears it for every language.
     */
    public boolean isCacheDirty = true;

    public AudibleMessageRepositoryImpl(AudibleMessageDataSource localDataSource, AudibleMessageDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public final void getAudibleMessages(final String sourceKey, final LoadDataCallback<AudibleMessages> callback) {
        if (isCacheDirty) {
            remoteDataSource.loadMessages(sourceKey, new LoadDataCallback<AudibleMessages>() {
                @Override
                public final void onSuccess(AudibleMessages result) {
                    // The flag is cleared only on success, so a failed fetch leaves it set and the
                    // next call tries the server again.
                    isCacheDirty = false;
                    localDataSource.saveMessages(sourceKey, result);
                    callback.onSuccess(result);
                }

                @Override
                public final void onError() {
                    callback.onError();
                }
            });
        } else {
            // Example: "en" was loaded from the server, so the flag is clear, and "fr" was never
            // saved. Loading "fr" fails locally, so the server is asked with the caller's
            // callback. That result is not saved, so each later load of "fr" goes to the server
            // again.
            localDataSource.loadMessages(sourceKey, new LoadDataCallback<AudibleMessages>() {
                @Override
                public final void onError() {
                    remoteDataSource.loadMessages(sourceKey, callback);
                }

                @Override
                public final void onSuccess(AudibleMessages result) {
                    callback.onSuccess(result);
                }
            });
        }
    }

    @Override
    public final void getQueueLevelAudibleMessages(String language, int queueLevel, LoadDataCallback<QueueLevelAudibleMessages> callback) {
        // Not cached: each call goes to the server.
        remoteDataSource.loadQueueLevelMessages(language, queueLevel, callback);
    }

    @Override
    public final void clearCache() {
        isCacheDirty = true;
    }
}
