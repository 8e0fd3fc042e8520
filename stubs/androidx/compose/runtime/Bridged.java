/*
 * Compose bridge: a bridge wrapper (renamed type) around a real Compose object; real() gives the
 * real one, which the bridge hands on to real Compose.
 * Not the project's own code.
 */
package androidx.compose.runtime;

public interface Bridged {
    Object real();
}
