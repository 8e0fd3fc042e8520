package com.renmero.mobile.android.lib.grid.di;

import com.renmero.mobile.android.core.grid.engine.GridItemSequencer;

import dagger.internal.f;

/**
 * Each call goes through GridModule, so every caller gets a new sequencer.
 */
public abstract class GridEngineConfigFactory implements f {
  public static GridItemSequencer provideGridEngineConfigInstance() {
    return (GridItemSequencer) dagger.internal.e.c(GridModule.INSTANCE.provideGridEngineConfig());
  }
}
