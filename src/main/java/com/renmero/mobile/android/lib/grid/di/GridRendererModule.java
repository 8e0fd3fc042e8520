/*
 * Builds the Compose grid renderer from a cell delegate and a row delegate through a single nested
 * provider object, which the interface's INSTANCE field exposes to callers.
 */
package com.renmero.mobile.android.lib.grid.di;

import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeGridRenderer;
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeCellRendererDelegate;
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeRowRendererDelegate;

public interface GridRendererModule {

    public static final GridRendererModule.RendererProvider INSTANCE = RendererProvider.INSTANCE;

    public static final class RendererProvider {

        public static final RendererProvider INSTANCE = new RendererProvider();

        public final ComposeGridRenderer createComposeRenderer(ComposeCellRendererDelegate composeCellRendererDelegate, ComposeRowRendererDelegate composeRowRendererDelegate) {
            // Both delegates are null-checked via getClass, so a null throws NullPointerException
            // before construction; each call builds a new renderer rather than reusing one.
            composeCellRendererDelegate.getClass();
            composeRowRendererDelegate.getClass();
            return new ComposeGridRenderer(composeCellRendererDelegate, composeRowRendererDelegate);
        }
    }
}
