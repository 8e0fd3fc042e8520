/*
 * Compose bridge: androidx.compose.runtime.o2 is the renamed MutableIntState: d = getIntValue,
 * g = setIntValue (getValue/setValue keep their real names); o2.of wraps a real one.
 * Not the project's own code.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public interface o2 extends MutableIntState {
    /** getIntValue */
    default int d() { return getIntValue(); }

    /** setIntValue */
    default void g(int value) { setIntValue(value); }

    static o2 of(MutableIntState state) {
        if (state == null || state instanceof o2) return (o2) state;
        return new W(state);
    }

    final class W implements o2, Bridged {
        private final MutableIntState s;
        W(MutableIntState s) { this.s = s; }
        @Override public Object real() { return s; }
        @Override public int getIntValue() { return s.getIntValue(); }
        @Override public void setIntValue(int value) { s.setIntValue(value); }
        @Override public void setValue(Integer value) { s.setIntValue(value); }
        @Override public Integer component1() { return s.component1(); }
        @Override public Function1<Integer, kotlin.Unit> component2() { return s.component2(); }
        @Override public String toString() { return s.toString(); }
    }
}
