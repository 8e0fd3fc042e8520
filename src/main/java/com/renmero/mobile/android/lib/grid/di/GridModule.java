/*
 * Creates the grid engine and its item sequencer. Each call returns a new instance, and nothing
 * here caches them.
 */
package com.renmero.mobile.android.lib.grid.di;

import com.renmero.mobile.android.core.grid.engine.GridEngine;
import com.renmero.mobile.android.core.grid.engine.GridItemSequencer;

public final class GridModule {
    public static final GridModule INSTANCE = new GridModule();

    public final GridItemSequencer provideGridEngineConfig() {
        return new GridItemSequencer();
    }

    public final GridEngine provideGridEngine() {
        return new GridEngine();
    }
}
