/*
 * Converts a dropdown's one-argument String callback into the shared onFieldChanged callback. It
 * passes the select field's id and the chosen value through unchanged, including null.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.SelectField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChoiceChangeHandler implements Function1 {
    public final Function2 onFieldChanged;
    public final ContactDetailsForm field;

    public ChoiceChangeHandler(Function2 onFieldChanged, ContactDetailsForm field) {
        this.onFieldChanged = onFieldChanged;
        this.field = field;
    }

    @Override
    public Object invoke(Object value) {
        onChoiceChanged((String) value);
        return Unit.INSTANCE;
    }

    public final void onChoiceChanged(String choice) {
        // The cast to SelectField happens on every call, so the field given to the constructor
        // must be a SelectField. FormItemRenderer builds this handler only in its SelectField
        // branch.
        this.onFieldChanged.invoke(((SelectField) this.field).getId(), choice);
    }
}
