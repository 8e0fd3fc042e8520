package co.lorbemex.android.common;

/**
 * A task callback for requests whose outcome nobody waits for: it ignores both.
 */
public class EmptyTaskCallback<T> implements TaskCallback<T> {

    @Override
    public void onTaskSuccess(T result) {
    }

    @Override
    public void onTaskFailure() {
    }
}
