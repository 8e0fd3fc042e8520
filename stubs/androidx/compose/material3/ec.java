/*
 * Compose bridge: androidx.compose.material3.ec is the renamed SheetValue (an enum): its constants are the
 * real ones (Expanded is the one called), so cc.g() compares with them directly.
 * Not the project's own code.
 */
package androidx.compose.material3;

public final class ec {
    private ec() {}

    public static final SheetValue Expanded = SheetValue.Expanded;
}
