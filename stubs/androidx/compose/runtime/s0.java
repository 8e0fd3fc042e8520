/*
 * Compose bridge: androidx.compose.runtime.s0 is the renamed DisposableEffectResult (dispose keeps its
 * name); the project's effect results implement it and go straight to real Compose.
 * Not the project's own code.
 */
package androidx.compose.runtime;

public interface s0 extends DisposableEffectResult {
}
