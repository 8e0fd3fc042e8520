/*
 * Static provider returning GridModule's new GridEngine, checked by Dagger's
 * checkNotNullFromProvides, so a null result throws.
 */
package com.renmero.mobile.android.lib.grid.di;

import com.renmero.mobile.android.core.grid.engine.GridEngine;

import dagger.internal.Provider;

public abstract class GridEngineFactory implements Provider {
  public static GridEngine provideGridEngineInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GridModule.INSTANCE.provideGridEngine());
  }
}
