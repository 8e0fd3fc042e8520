package co.lorbemex.android.clean.domain;

/**
 * The outcome of loading data from a repository or data source. Callers and implementers use
 * several names for each outcome: onSuccess, onDataLoaded or onLoaded for the data, and onFailure,
 * onDataNotAvailable or onError for its absence. Each name hands on to the next of its kind, so an
 * implementer overrides one name of each kind and a caller may call any.
 */
public interface LoadDataCallback<T> {
    default void onSuccess(T data) {
        onDataLoaded(data);
    }

    default void onDataLoaded(T data) {
        onLoaded(data);
    }

    default void onLoaded(T data) {
        onSuccess(data);
    }

    default void onFailure() {
        onDataNotAvailable();
    }

    default void onDataNotAvailable() {
        onError();
    }

    default void onError() {
        onFailure();
    }
}
