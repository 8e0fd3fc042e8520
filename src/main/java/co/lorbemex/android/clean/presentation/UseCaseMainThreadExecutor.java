/*
 * Runs work and delivers use-case callbacks on the Android main thread. Each of the three methods
 * first checks whether the caller is already on the main looper. If it is, the method calls
 * straight through, so the work or callback has finished before the method returns. If it is not,
 * the method posts the call to a Handler bound to the main looper, and it runs later on that
 * thread.
 */
package co.lorbemex.android.clean.presentation;

import android.os.Handler;
import android.os.Looper;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.UseCaseScheduler;

public class UseCaseMainThreadExecutor
        implements UseCaseScheduler {

    /**
     * The Handler is bound to the main looper when the object is built, so posted runnables run on
     * the main thread whichever thread built it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        // The identity check is true only when the calling thread's looper is the main one. A
        // background thread without a looper gets null here and always takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        }
    }

    @Override
    public final void notifySuccess(
            final UseCase.ResponseValue response,
            final UseCase.UseCaseCallback useCaseCallback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            useCaseCallback.onSuccess(response);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    useCaseCallback.onSuccess(response);
                }
            });
        }
    }

    @Override
    public final void notifyError(final UseCase.UseCaseCallback useCaseCallback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            useCaseCallback.onError();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    useCaseCallback.onError();
                }
            });
        }
    }
}
