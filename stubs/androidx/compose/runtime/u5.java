/*
 * Compose bridge: androidx.compose.runtime.u5 is the renamed State; it extends the real interface and
 * u5.of wraps a real State (getValue keeps its real name).
 * Not the project's own code.
 */
package androidx.compose.runtime;

public interface u5<T> extends State<T> {
    @SuppressWarnings("unchecked")
    static <T> u5<T> of(State<T> state) {
        if (state == null || state instanceof u5) return (u5<T>) state;
        if (state instanceof MutableState) return q2.of((MutableState<T>) state);
        return new W<>(state);
    }

    final class W<T> implements u5<T>, Bridged {
        private final State<T> d;
        W(State<T> d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public T getValue() { return d.getValue(); }
        @Override public String toString() { return d.toString(); }
    }
}
