package com.renmero.mobile.android.lib.grid.di;

import com.renmero.mobile.android.core.grid.engine.GridEngine;

import dagger.internal.f;

/**
 * Each call goes through GridModule, so every caller gets a new GridEngine.
 */
public abstract class GridEngineFactory implements f {
  public static GridEngine provideGridEngineInstance() {
    return (GridEngine) dagger.internal.e.c(GridModule.INSTANCE.provideGridEngine());
  }
}
