/*
 * Compose bridge: androidx.compose.runtime.q2 is the renamed MutableState (also a u5, the renamed
 * State); q2.of wraps a real MutableState (getValue/setValue keep their real names).
 * Not the project's own code.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public interface q2<T> extends MutableState<T>, u5<T> {
    @SuppressWarnings("unchecked")
    static <T> q2<T> of(MutableState<T> state) {
        if (state == null || state instanceof q2) return (q2<T>) state;
        return new W<>(state);
    }

    final class W<T> implements q2<T>, Bridged {
        private final MutableState<T> d;
        W(MutableState<T> d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public T getValue() { return d.getValue(); }
        @Override public void setValue(T value) { d.setValue(value); }
        @Override public T component1() { return d.component1(); }
        @Override public Function1<T, kotlin.Unit> component2() { return d.component2(); }
        @Override public String toString() { return d.toString(); }
    }
}
