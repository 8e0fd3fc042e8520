package co.lorbemex.android.clean.domain;

/**
 * The outcome of loading data from a repository or data source.
 */
public interface LoadDataCallback<T> {
    void onSuccess(T data);

    void onFailure();
}
