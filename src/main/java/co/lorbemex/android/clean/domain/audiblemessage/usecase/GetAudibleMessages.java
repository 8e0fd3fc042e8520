/*
 * Loads audible messages in the language chosen by the language chooser. It first marks the
 * repository cache dirty when a refresh is forced, then waits for the chooser's language, then
 * asks the repository. The repository's answer goes to the use case callback: a result wrapped in
 * a ResponseValue, or onError with no detail. UseCaseHandler must set that callback before run,
 * since both outcomes use it.
 */
package co.lorbemex.android.clean.domain.audiblemessage.usecase;

import co.lorbemex.android.clean.data.audiblemessages.AudibleMessageRepositoryImpl;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.audiblemessage.AudibleMessageRepository;
import co.lorbemex.android.clean.domain.language.LanguageChooser;
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages;

/**
 * Loads the company's audible messages in the language picked by the language chooser.
 */
public class GetAudibleMessages extends UseCase<GetAudibleMessages.RequestValues, GetAudibleMessages.ResponseValue> {
    public final AudibleMessageRepository repository;
    public final LanguageChooser languageChooser;

    /**
     * Takes the concrete repository but keeps it only through the interface.
     */
    public GetAudibleMessages(AudibleMessageRepositoryImpl repository, LanguageChooser languageChooser) {
        this.repository = repository;
        this.languageChooser = languageChooser;
    }

    @Override
    protected void execute(RequestValues requestValues) {
        // Because the repository is an AudibleMessageRepositoryImpl, clearing sets its dirty flag.
        // The load below then goes to the server and overwrites the saved copy.
        if (requestValues.forceRefresh) {
            repository.clearCache();
        }
        // The repository is asked only once the chooser answers; if the chooser never calls back,
        // the use case never reports.
        languageChooser.start(language -> repository.getAudibleMessages(language,
                new LoadDataCallback<AudibleMessages>() {
                    // Only onSuccess and onFailure are overridden. Through LoadDataCallback's
                    // chain, onDataLoaded and onLoaded reach onSuccess, and onError and
                    // onDataNotAvailable reach onFailure. So every outcome the repository can
                    // report arrives here.
                    @Override
                    public final void onSuccess(AudibleMessages audibleMessages) {
                        GetAudibleMessages.this.callback.onSuccess(new GetAudibleMessages.ResponseValue(audibleMessages));
                    }

                    @Override
                    public final void onFailure() {
                        GetAudibleMessages.this.callback.onError();
                    }
                }));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final boolean forceRefresh;

        public RequestValues(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final AudibleMessages audibleMessages;

        public ResponseValue(AudibleMessages audibleMessages) {
            this.audibleMessages = audibleMessages;
        }

        public AudibleMessages getAudibleMessages() {
            return audibleMessages;
        }
    }
}
