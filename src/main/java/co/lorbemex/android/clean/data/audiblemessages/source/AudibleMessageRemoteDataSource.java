/*
 * Loads audible messages through the API client and wraps each caller's callback in an adapter
 * that turns the response into onSuccess or onError. The constructor takes an ApiManager and holds
 * it as an ApiClient.
 */
package co.lorbemex.android.clean.data.audiblemessages.source;

import co.lorbemex.android.api.ApiManager;
import co.lorbemex.android.clean.data.ApiClient;
import co.lorbemex.android.clean.data.audiblemessages.AudibleMessageDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages;

import java.lang.ref.WeakReference;

/**
 *  A data source that loads audible messages from the API.
 */
public class AudibleMessageRemoteDataSource implements AudibleMessageDataSource {

    /**
     * Static and weak, so by itself it never keeps an instance alive.
     */
    public static WeakReference<AudibleMessageRemoteDataSource> cachedRef;
    public final ApiClient apiClient;

    public AudibleMessageRemoteDataSource(ApiManager apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final void loadMessages(String sourceKey, LoadDataCallback callback) {
        // The result reaches the caller only through the adapter, and this method returns nothing.
        apiClient.getAudibleMessages(sourceKey, new AudibleMessageRemoteDataSource$1(callback));
    }

    @Override
    public final void saveMessages(String sourceKey, AudibleMessages audibleMessages) {

    }

    @Override
    public final void loadQueueLevelMessages(String sourceKey, int queueLevel, LoadDataCallback callback) {
        // sourceKey and queueLevel are passed to the client as given, with the queue adapter
        // wrapping the callback.
        apiClient.getQueueAudibleMessages(sourceKey, queueLevel, new AudibleMessageRemoteDataSource$2(callback));
    }
}
