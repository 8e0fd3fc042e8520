/*
 * Compose bridge: androidx.compose.animation.core.p1 is the renamed RepeatMode enum (same constants).
 * Not the project's own code.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Bridged;

public enum p1 implements Bridged {
    Restart, Reverse;

    @Override public Object real() { return RepeatMode.valueOf(name()); }
}
