/*
 * Runs use cases on a worker scheduler or a main-thread scheduler. Each execute method first
 * writes the request values and a wrapping callback into the use case's fields, then schedules
 * useCase.run(). The fields must be set before run() is scheduled, and a UseCase shared by
 * overlapping calls carries whichever values were written last. The wrapper chosen decides which
 * scheduler's notifySuccess or notifyError delivers the result: UiCallbackWrapper uses the worker
 * scheduler, UiCallbackWrapperBlocking uses the main-thread scheduler.
 */
package co.lorbemex.android.clean.domain;

import co.lorbemex.android.clean.presentation.UseCaseMainThreadExecutor;
import co.lorbemex.android.clean.presentation.UseCaseThreadPoolScheduler;

public class UseCaseHandler {

    public static UseCaseHandler INSTANCE;

    public final UseCaseScheduler workerScheduler;

    public final UseCaseScheduler mainThreadScheduler;

    public UseCaseHandler(UseCaseThreadPoolScheduler workerScheduler,
                          UseCaseMainThreadExecutor mainThreadScheduler) {
        this.workerScheduler = workerScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
    }

    @SuppressWarnings("unchecked")
    public final <T extends UseCase.RequestValues> void executeInBackground(
        final UseCase useCase, T values) {

        useCase.requestValues = values;
        // Results are routed into an EmptyUseCaseCallback, so the caller gets no result from this
        // entry point.
        useCase.callback = new UiCallbackWrapper(new EmptyUseCaseCallback(), this);

        workerScheduler.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void executeOnMainThread(
        final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {

        useCase.requestValues = values;
        // Paired with the main-thread scheduler so that the run and the result delivery both go
        // through it.
        useCase.callback = new UiCallbackWrapperBlocking<>(callback, this);

        mainThreadScheduler.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }

    /**
     * Runs the use case on the worker scheduler and hands the result on like
     * executeInBackgroundWithCallback.
     */
    public final <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
        final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        // Only delegates, so it behaves exactly like executeInBackgroundWithCallback.
        executeInBackgroundWithCallback(useCase, values, callback);
    }

    @SuppressWarnings("unchecked")
    public final <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void executeInBackgroundWithCallback(
        final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        useCase.requestValues = values;
        useCase.callback = new UiCallbackWrapper<R>(callback, this);

        workerScheduler.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }

    /**
     * Sends each outcome to the worker scheduler's notify methods, which are handed the caller's
     * original callback.
     */
    public static final class UiCallbackWrapper<V extends UseCase.ResponseValue> implements
        UseCase.UseCaseCallback<V> {
        public final UseCase.UseCaseCallback<V> callback;
        public final UseCaseHandler handler;

        public UiCallbackWrapper(UseCase.UseCaseCallback<V> callback,
                                 UseCaseHandler handler) {
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public final void onSuccess(V response) {
            handler.workerScheduler.notifySuccess(response, callback);
        }

        @Override
        public final void onError() {
            handler.workerScheduler.notifyError(callback);
        }
    }

    /**
     * Same as UiCallbackWrapper, but routes outcomes through the main-thread scheduler instead.
     */
    public static final class UiCallbackWrapperBlocking<V extends UseCase.ResponseValue> implements
        UseCase.UseCaseCallback<V> {
        public final UseCase.UseCaseCallback<V> callback;
        public final UseCaseHandler handler;

        public UiCallbackWrapperBlocking(UseCase.UseCaseCallback<V> callback,
                                         UseCaseHandler handler) {
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public final void onSuccess(V response) {
            handler.mainThreadScheduler.notifySuccess(response, callback);
        }

        @Override
        public final void onError() {
            handler.mainThreadScheduler.notifyError(callback);
        }
    }
}
