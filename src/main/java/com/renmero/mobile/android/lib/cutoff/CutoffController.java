/*
 * Exposes a SharedFlow of WarnerMessage values to observe, plus a reset method with no arguments.
 */
package com.renmero.mobile.android.lib.cutoff;

import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage;
import kotlinx.coroutines.flow.SharedFlow;

public interface CutoffController {
    SharedFlow<WarnerMessage> observeCutoff();

    void reset();
}
