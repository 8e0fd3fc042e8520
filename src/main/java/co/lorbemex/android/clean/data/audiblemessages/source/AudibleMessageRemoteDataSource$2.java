/*
 * Adapts an API callback for queue-level audible messages to a LoadDataCallback. It passes
 * non-null data to onSuccess and turns null data or a failed request into onError.
 */
package co.lorbemex.android.clean.data.audiblemessages.source;

import co.lorbemex.android.api.lib.ApiCallback;
import co.lorbemex.android.api.lib.ApiResponse;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.audiblemessages.QueueLevelAudibleMessages;

/**
 *  Passes queue level audible messages from the API on to a LoadDataCallback.
 */
class AudibleMessageRemoteDataSource$2 implements ApiCallback<QueueLevelAudibleMessages> {
    public final LoadDataCallback callback;

    public AudibleMessageRemoteDataSource$2(LoadDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(HttpRequest request, ApiResponse<QueueLevelAudibleMessages> response) {
        QueueLevelAudibleMessages audibleMessages = response.getData();
        // Empty data from a successful call reports an error, the same as in the adapter for
        // general messages.
        if (audibleMessages != null) {
            this.callback.onSuccess(audibleMessages);
        } else {
            this.callback.onError();
        }
    }

    /**
     * Failure details, both the request and the throwable, are not passed on to the callback.
     */
    @Override
    public final void onError(HttpRequest request, Throwable t) {
        this.callback.onError();
    }
}
