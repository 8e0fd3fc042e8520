package co.lorbemex.android.clean.data.audiblemessages;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages;

/**
 *  Falls back to the remote source when local messages can't be loaded.
 */
class AudibleMessageRepositoryImpl$2 implements LoadDataCallback<AudibleMessages> {
    public final AudibleMessageRepositoryImpl repository;
    public final LoadDataCallback callback;
    public final String sourceKey;

    public AudibleMessageRepositoryImpl$2(AudibleMessageRepositoryImpl repository, LoadDataCallback callback,
                                   String sourceKey) {
        this.repository = repository;
        this.callback = callback;
        this.sourceKey = sourceKey;
    }

    @Override
    public final void onError() {
        // Falls back to remote with the caller's own callback, so it receives the remote result or
        // error directly.
        this.repository.remoteDataSource.loadMessages(this.sourceKey, this.callback);
    }

    @Override
    public final void onSuccess(AudibleMessages result) {
        AudibleMessages messages = result;
        LoadDataCallback receiver = this.callback;
        // A local hit is forwarded as is.
        receiver.onSuccess(messages);
    }
}
