/*
 * Maps a ConfigChange object to the index of its type, searching only from a starting index
 * onward.
 */
package com.renmero.mobile.android.feature.startup.init;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.config.model.ConfigChange;

public abstract class StartupConfigTypeMapper {

    public static int indexOfConfigType(Object obj, int i) {
        IndexChecks.checkIndex(i, 5);
        // Null gives -1; no match from index i onward, or an index outside 0 to 3, gives -2.
        if (obj == null) {
            return -1;
        }
        // Cases fall through, so each index also tries the types of the later indices.
        switch (i) {
            case 0:
                if (obj instanceof ConfigChange.Unchanged) {
                    return 0;
                }
            case 1:
                if (obj instanceof ConfigChange.Updated) {
                    return 1;
                }
            case 2:
                if (obj instanceof ConfigChange.Added) {
                    return 2;
                }
            // Example: i = 1 with a ConfigChange.Changed skips the Unchanged test, fails Updated
            // and Added, and returns 3 here; i = 2 with an Unchanged returns -2.
            case 3:
                if (obj instanceof ConfigChange.Changed) {
                    return 3;
                }
                return -2;
            default:
                return -2;
        }
    }
}
