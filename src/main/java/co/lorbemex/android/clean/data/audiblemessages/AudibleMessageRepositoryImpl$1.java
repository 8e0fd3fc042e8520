package co.lorbemex.android.clean.data.audiblemessages;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages;

/**
 *  Saves messages loaded from the remote source locally before passing them on.
 */
class AudibleMessageRepositoryImpl$1 implements LoadDataCallback<AudibleMessages> {
    public final AudibleMessageRepositoryImpl repository;
    public final String sourceKey;
    public final LoadDataCallback callback;

    public AudibleMessageRepositoryImpl$1(AudibleMessageRepositoryImpl repository, String sourceKey, LoadDataCallback callback) {
        this.repository = repository;
        this.sourceKey = sourceKey;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(AudibleMessages result) {
        // The cache is marked clean and saved before the caller is told, so the caller sees the
        // stored state.
        this.repository.isCacheDirty = false;
        AudibleMessages messages = result;
        // Stored under sourceKey, which the local source later checks on load.
        this.repository.localDataSource.saveMessages(this.sourceKey, messages);
        LoadDataCallback receiver = this.callback;
        receiver.onSuccess(messages);
    }

    @Override
    public final void onError() {
        // Errors are forwarded without changing isCacheDirty.
        this.callback.onError();
    }
}
