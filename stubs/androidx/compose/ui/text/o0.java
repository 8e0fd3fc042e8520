/*
 * Compose bridge: androidx.compose.ui.text.o0 is the renamed Placeholder (a final class, so o0 holds a
 * real one; real() unwraps). Constructor as compiled: (width TextUnit, height TextUnit,
 * placeholderVerticalAlign int, marker), handed to the real constructor of that shape.
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Bridged;
import java.lang.reflect.Constructor;

public final class o0 implements Bridged {
    private static Constructor<?> ctor;
    private final Placeholder placeholder;

    public o0(long width, long height, int placeholderVerticalAlign, Object marker) {
        try {
            if (ctor == null) {
                Constructor<?> c = Placeholder.class.getDeclaredConstructor(long.class, long.class, int.class,
                        kotlin.jvm.internal.DefaultConstructorMarker.class);
                c.setAccessible(true);
                ctor = c;
            }
            placeholder = (Placeholder) ctor.newInstance(width, height, placeholderVerticalAlign, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public Object real() { return placeholder; }
    @Override public boolean equals(Object o) { return o instanceof o0 && ((o0) o).placeholder.equals(placeholder); }
    @Override public int hashCode() { return placeholder.hashCode(); }
}
