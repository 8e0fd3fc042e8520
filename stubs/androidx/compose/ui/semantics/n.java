/*
 * Compose bridge: androidx.compose.ui.semantics.n is the renamed Role (a value class over an int;
 * compiled-form code holds the raw int, n is its boxed form: j = box-impl, real() the real boxed
 * Role). n.b is the Companion: a = Button, c = Checkbox, f = RadioButton, h = Tab (the real getters
 * Button, Carousel, Checkbox, DropdownList, Image, RadioButton, Switch, Tab, ValuePicker in alphabetical
 * order; the letters the code calls).
 * Not the project's own code.
 */
package androidx.compose.ui.semantics;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class n implements Bridged {
    public static final b b = new b();

    private final int value;

    private n(int value) { this.value = value; }

    /** box-impl */
    public static n j(int value) { return new n(value); }

    @Override public Object real() { return BridgeMh.box(Role.class, value); }
    @Override public boolean equals(Object o) { return o instanceof n && ((n) o).value == value; }
    @Override public int hashCode() { return value; }

    public static final class b {
        private b() {}
        private static int v(String name) { return (Integer) BridgeMh.getMangled(Role.Companion, "get" + name); }
        public int a() { return v("Button"); }
        public int c() { return v("Checkbox"); }
        public int f() { return v("RadioButton"); }
        public int h() { return v("Tab"); }
    }
}
