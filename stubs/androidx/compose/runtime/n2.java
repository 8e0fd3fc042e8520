/*
 * Compose bridge: androidx.compose.runtime.n2 is the renamed MutableFloatState; it extends the real
 * interface. a = getFloatValue, s = setFloatValue (from the get/set call pairs). n2.of wraps a real one.
 * Not the project's own code.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public interface n2 extends MutableFloatState {
    /** getFloatValue */
    default float a() { return getFloatValue(); }

    /** setFloatValue */
    default void s(float value) { setFloatValue(value); }

    static n2 of(MutableFloatState state) {
        if (state == null || state instanceof n2) return (n2) state;
        return new W(state);
    }

    final class W implements n2, Bridged {
        private final MutableFloatState s;
        W(MutableFloatState s) { this.s = s; }
        @Override public Object real() { return s; }
        @Override public float getFloatValue() { return s.getFloatValue(); }
        @Override public void setFloatValue(float value) { s.setFloatValue(value); }
        @Override public void setValue(Float value) { s.setFloatValue(value); }
        @Override public Float component1() { return s.component1(); }
        @Override public Function1<Float, kotlin.Unit> component2() { return s.component2(); }
        @Override public String toString() { return s.toString(); }
    }
}
