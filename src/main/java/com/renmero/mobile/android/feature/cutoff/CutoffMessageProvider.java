/*
 * Turns a cutoff warning type into its localized title and message strings from Android resources.
 * Each getter asks a matcher for the type's branch index and picks a string by it: slot-expire
 * warning 0, order-cutoff warning 1, order-cutoff expired 2.
 */
package com.renmero.mobile.android.feature.cutoff;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage.WarningType;

public final class CutoffMessageProvider {

    public final Resources resources;

    @javax.inject.Inject
    public CutoffMessageProvider(Resources resources) {
        this.resources = resources;
    }

    public final String getTitle(WarningType warningType) {
        // With i 0 the matcher tests all three subtypes in order, so each known WarningType gets
        // its own index.
        int matchResultKind = CutoffReasonMatcher.matchResultKind(warningType, 0);
        if (matchResultKind != 0) {
            if (matchResultKind != 1) {
                if (matchResultKind != 2) {
                    // Index -1 (null type) or -2 (unknown subtype) lands here, and the method
                    // yields null rather than a string.
                    si.a();
                    return null;
                }
                String string = this.resources.getString(ResourceIds.orderCutoffExpiredTitle);
                return string;
            }
            String string2 = this.resources.getString(ResourceIds.orderCutoffWarningTitle);
            return string2;
        }
        String string3 = this.resources.getString(ResourceIds.slotExpireWarningTitle);
        return string3;
    }

    public final String getMessage(WarningType warningType) {
        // CutoffStatusMatcher applies the same logic as CutoffReasonMatcher, so titles and
        // messages map the same three indices.
        int matchResultKind = CutoffStatusMatcher.matchResultKind(warningType, 0);
        if (matchResultKind != 0) {
            if (matchResultKind != 1) {
                if (matchResultKind != 2) {
                    si.a();
                    return null;
                }
                String string = this.resources.getString(ResourceIds.orderCutoffExpiredMessage);
                return string;
            }
            String string2 = this.resources.getString(ResourceIds.orderCutoffWarningMessage);
            return string2;
        }
        String string3 = this.resources.getString(ResourceIds.slotExpireWarningMessage);
        return string3;
    }
}
