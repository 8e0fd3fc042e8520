/*
 * Static provider that hands both delegates to GridRendererModule's nested provider. It passes the
 * result through Dagger's checkNotNullFromProvides, which throws if the module returned null.
 */
package com.renmero.mobile.android.lib.grid.di;

import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeGridRenderer;
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeCellRendererDelegate;
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeRowRendererDelegate;

import dagger.internal.Provider;

public abstract class GridRendererFactory implements Provider {
  public static ComposeGridRenderer provideComposeRenderer(
      ComposeCellRendererDelegate cellRendererDelegate,
      ComposeRowRendererDelegate rowRendererDelegate) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GridRendererModule.INSTANCE.createComposeRenderer(cellRendererDelegate, rowRendererDelegate));
  }
}
