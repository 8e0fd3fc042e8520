package co.lorbemex.android.clean.domain;

/**
 * A unit of domain work. UseCaseHandler sets requestValues and callback, then calls run(); the
 * use case reports its result through callback.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {
    public Q requestValues;
    public UseCaseCallback<P> callback;

    public UseCaseCallback<P> getUseCaseCallback() {
        return callback;
    }

    public void run() {
        execute(requestValues);
    }

    protected abstract void execute(Q requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError();
    }
}
