/*
 * Compose bridge: androidx.compose.foundation.layout.g2 is the renamed IntrinsicSize enum (same
 * constants); real() gives the real constant.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Bridged;

public enum g2 implements Bridged {
    Min, Max;

    @Override public Object real() { return IntrinsicSize.valueOf(name()); }
}
