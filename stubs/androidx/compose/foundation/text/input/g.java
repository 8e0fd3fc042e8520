/*
 * Compose bridge: androidx.compose.foundation.text.input.g is the renamed OutputTransformation. g extends the
 * real interface; its one abstract member is a(i) = transformOutput on the renamed TextFieldBuffer i.
 * Not the project's own code.
 */
package androidx.compose.foundation.text.input;

public interface g extends OutputTransformation {
    /** transformOutput (on the renamed buffer) */
    void a(i buffer);

    @Override
    default void transformOutput(TextFieldBuffer buffer) {
        a(i.of(buffer));
    }
}
