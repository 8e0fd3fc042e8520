/*
 * Compose bridge: androidx.compose.foundation.text.k4 is the renamed KeyboardOptions (a final class, so k4
 * holds the real one; real() unwraps). k4.g is the Companion (type k4.a): a = Default. The compiled constructor is
 * (capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales,
 * mask, marker).
 * Not the project's own code.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Bridged;

public final class k4 implements Bridged {
    public static final a g = new a();

    private final KeyboardOptions d;

    private k4(KeyboardOptions d) { this.d = d; }

    public k4(int capitalization, Boolean autoCorrectEnabled, int keyboardType, int imeAction, Object platformImeOptions,
            Boolean showKeyboardOnFocus, Object hintLocales, int mask, Object marker) {
        this((KeyboardOptions) androidx.compose.runtime.BridgeMh.make(KeyboardOptions.class, new Class<?>[] {int.class,
                Boolean.class, int.class, int.class, androidx.compose.ui.text.input.PlatformImeOptions.class, Boolean.class,
                androidx.compose.ui.text.intl.LocaleList.class, int.class, kotlin.jvm.internal.DefaultConstructorMarker.class},
                capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus,
                hintLocales, mask, null));
    }

    public static k4 of(KeyboardOptions d) { return d == null ? null : new k4(d); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o instanceof k4 && ((k4) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }

    public static final class a {
        private a() {}
        /** Default */
        public k4 a() { return of(KeyboardOptions.Companion.getDefault()); }
    }
}
