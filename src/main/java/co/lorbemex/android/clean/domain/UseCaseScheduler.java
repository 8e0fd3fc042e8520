package co.lorbemex.android.clean.domain;

/**
 * Where use cases run and where their results are delivered.
 */
public interface UseCaseScheduler {
    void execute(Runnable runnable);

    @SuppressWarnings("rawtypes")
    void notifySuccess(UseCase.ResponseValue response, UseCase.UseCaseCallback useCaseCallback);

    @SuppressWarnings("rawtypes")
    void notifyError(UseCase.UseCaseCallback useCaseCallback);
}
