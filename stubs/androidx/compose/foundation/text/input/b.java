/*
 * Compose bridge: androidx.compose.foundation.text.input.b is the renamed InputTransformation. b extends the
 * real interface, so a b goes straight into real text fields; its one abstract member is a(i) (the compiled
 * code writes b as a lambda on the renamed TextFieldBuffer i), and the real transformInput hands the buffer on
 * as an i. b.a is the Companion type, b.a_5 its instance (a no-op transformation, as the real Companion);
 * d.a hands the real Companion on in its place.
 * Not the project's own code.
 */
package androidx.compose.foundation.text.input;

public interface b extends InputTransformation {
    a a_5 = new a();

    /** transformInput (on the renamed buffer) */
    void a(i buffer);

    @Override
    default void transformInput(TextFieldBuffer buffer) {
        a(i.of(buffer));
    }

    /** InputTransformation.Companion */
    final class a implements b {
        private a() {}

        @Override
        public void a(i buffer) {}
    }
}
