/*
 * Converts a checkbox's Boolean callback into the form's shared two-argument onFieldChanged
 * callback. It reports the checkbox field's id together with the checked state written as the text
 * "true" or "false".
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import com.renmero.mobile.android.feature.contactdetails.domain.model.CheckboxField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanChangeHandler implements Function1 {
    public final Function2 onFieldChanged;
    public final ContactDetailsForm field;

    public BooleanChangeHandler(Function2 onFieldChanged, ContactDetailsForm field) {
        this.onFieldChanged = onFieldChanged;
        this.field = field;
    }

    @Override
    public Object invoke(Object value) {
        // The cast plus unboxing means a null argument throws NullPointerException before
        // onFieldChanged is reached.
        onCheckedChanged((Boolean) value);
        return Unit.INSTANCE;
    }

    public final void onCheckedChanged(boolean checked) {
        // String.valueOf gives "true" or "false", which FormItemRenderer reads back with
        // Boolean.parseBoolean. The field must really be a CheckboxField, because it is cast on
        // every call.
        this.onFieldChanged.invoke(((CheckboxField) this.field).getId(), String.valueOf(checked));
    }
}
