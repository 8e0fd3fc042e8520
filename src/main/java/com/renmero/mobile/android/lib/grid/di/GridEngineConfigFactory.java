/*
 * Static provider for the GridItemSequencer that GridModule.provideGridEngineConfig creates;
 * Dagger's checkNotNullFromProvides throws if that result is null.
 */
package com.renmero.mobile.android.lib.grid.di;

import com.renmero.mobile.android.core.grid.engine.GridItemSequencer;

import dagger.internal.Provider;

public abstract class GridEngineConfigFactory implements Provider {
  public static GridItemSequencer provideGridEngineConfigInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GridModule.INSTANCE.provideGridEngineConfig());
  }
}
