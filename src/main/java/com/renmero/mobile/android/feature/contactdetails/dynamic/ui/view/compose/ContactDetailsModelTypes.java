/*
 * Maps a form field model to an index by its type (CheckboxField 0, LabelField 1, PhoneField 2,
 * SelectField 3, TextField 4), returning -1 for null and -2 when no tested type matches.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.contactdetails.domain.model.CheckboxField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.LabelField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.PhoneField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.SelectField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.TextField;

public abstract class ContactDetailsModelTypes {
    public static int modelTypeIndex(Object model, int compatibilityMode) {
        IndexChecks.checkIndex(compatibilityMode, 6);
        // Null is answered before any type test, so -1 always means a null model and -2 an
        // unmatched one.
        if (model == null) {
            return -1;
        }
        // Cases fall through, so only the types from the given index onwards are tested.
        switch (compatibilityMode) {
            case 0:
                if (model instanceof CheckboxField) {
                    return 0;
                }
            case 1:
                if (model instanceof LabelField) {
                    return 1;
                }
            case 2:
                if (model instanceof PhoneField) return 2;
            case 3:
                if (model instanceof SelectField) {
                    return 3;
                }
            case 4:
                // Example: a TextField with mode 2 fails the PhoneField and SelectField tests and
                // returns 4, while a CheckboxField with mode 1 is never tested as a checkbox and
                // ends at -2.
                if (model instanceof TextField) return 4;
                return -2;
            // A mode outside 0 to 4 that gets past the index check lands here and gives -2.
            default:
                return -2;
        }
    }
}
