package co.lorbemex.android.common;

import java.lang.reflect.Array;

/**
 * Joins the outcomes of a known number of tasks: each task reports through its own item callback
 * (createItemCallback), and once all have reported, onTaskSuccess gets the results in the order the
 * item callbacks were created, or onTaskFailure is called once if any task failed.
 */
public abstract class BulkTaskCallback<T> {

    private final int count;
    private final Object[] results;
    private int created;
    private int reported;
    private boolean failed;

    public BulkTaskCallback(int count) {
        this.count = count;
        this.results = new Object[count];
    }

    public abstract void onTaskSuccess(T[] results);

    public abstract void onTaskFailure();

    public synchronized TaskCallback<T> createItemCallback() {
        final int index = created++;
        return new TaskCallback<T>() {
            @Override
            public void onTaskSuccess(T result) {
                report(index, result, false);
            }

            @Override
            public void onTaskFailure() {
                report(index, null, true);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void report(int index, Object result, boolean failure) {
        synchronized (this) {
            if (index < count) {
                results[index] = result;
            }
            failed |= failure;
            reported++;
            if (reported != count) {
                return;
            }
        }
        if (failed) {
            onTaskFailure();
            return;
        }
        Class<?> type = Object.class;
        for (Object item : results) {
            if (item != null) {
                type = item.getClass();
                break;
            }
        }
        T[] typed = (T[]) Array.newInstance(type, count);
        System.arraycopy(results, 0, typed, 0, count);
        onTaskSuccess(typed);
    }
}
