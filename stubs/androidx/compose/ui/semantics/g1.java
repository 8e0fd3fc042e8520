/*
 * Compose bridge: androidx.compose.ui.semantics.g1 is the renamed SemanticsProperties_androidKt:
 * a = setTestTagsAsResourceId.
 * Not the project's own code.
 */
package androidx.compose.ui.semantics;

public final class g1 {
    private g1() {}

    /** setTestTagsAsResourceId */
    public static void a(SemanticsPropertyReceiver receiver, boolean value) {
        SemanticsProperties_androidKt.setTestTagsAsResourceId(
                (SemanticsPropertyReceiver) androidx.compose.runtime.f0.unwrap(receiver), value);
    }
}
