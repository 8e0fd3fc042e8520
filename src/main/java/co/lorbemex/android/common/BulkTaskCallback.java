/*
 * Counts reports under this object's lock and stores each result at its callback's index; the last
 * report finishes outside the lock, and the result array's element type comes from the subclass's
 * generic superclass, or else from the results themselves.
 */
package co.lorbemex.android.common;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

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
            // Callbacks created past count get indices that are counted but not stored.
            if (index < count) {
                results[index] = result;
            }
            failed |= failure;
            reported++;
            // Only the report that makes the tally exactly count finishes: with count 3 the third
            // report does, and a fourth does nothing more.
            if (reported != count) {
                return;
            }
        }
        if (failed) {
            onTaskFailure();
            return;
        }
        Class<?> type = elementType();
        T[] typed = (T[]) Array.newInstance(type, count);
        System.arraycopy(results, 0, typed, 0, count);
        onTaskSuccess(typed);
    }

    private Class<?> elementType() {
        Class<?> c = getClass();
        // Walks up to the direct subclass of BulkTaskCallback, whose superclass type carries T:
        // new BulkTaskCallback<String>(2) {} yields String, and T = List<String> yields List.
        while (c.getSuperclass() != BulkTaskCallback.class) {
            c = c.getSuperclass();
        }
        Type sup = c.getGenericSuperclass();
        if (sup instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        // When T is no class, the first non-null result's class is widened until it fits every
        // result; all-null results give Object.
        Class<?> type = null;
        for (Object item : results) {
            if (item == null) {
                continue;
            }
            if (type == null) {
                type = item.getClass();
            }
            while (!type.isInstance(item)) {
                type = type.getSuperclass();
            }
        }
        return type != null ? type : Object.class;
    }
}
