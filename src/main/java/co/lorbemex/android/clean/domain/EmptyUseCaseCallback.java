package co.lorbemex.android.clean.domain;

/**
 * Ignores the result of a use case run without a caller's callback.
 */
public class EmptyUseCaseCallback<R> implements UseCase.UseCaseCallback<R> {
    @Override
    public void onSuccess(R response) {
    }

    @Override
    public void onError() {
    }
}
