/*
 * Compose bridge: androidx.compose.ui.platform.t5 is the renamed InspectorInfo (the receiver of an
 * inspectorInfo block; SimpleImpressionKt names it only as a parameter type). t5 holds the real one.
 * Not the project's own code.
 */
package androidx.compose.ui.platform;

import androidx.compose.runtime.Bridged;

public final class t5 implements Bridged {
    private final InspectorInfo d;

    private t5(InspectorInfo d) { this.d = d; }


    @Override public Object real() { return d; }
}
