/*
 * Converts a phone input's one-argument String callback into the shared onFieldChanged callback.
 * It passes the phone field's id and the new text unchanged.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.PhoneField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldChangeHandler implements Function1 {
    public final Function2 onFieldChanged;
    public final ContactDetailsForm field;

    public TextFieldChangeHandler(Function2 onFieldChanged, ContactDetailsForm field) {
        this.onFieldChanged = onFieldChanged;
        this.field = field;
    }

    @Override
    public Object invoke(Object value) {
        onTextChanged((String) value);
        return Unit.INSTANCE;
    }

    public final void onTextChanged(String text) {
        // The field is cast to PhoneField on every call, which matches FormItemRenderer's
        // PhoneField branch, the only place this handler is built.
        this.onFieldChanged.invoke(((PhoneField) this.field).getId(), text);
    }
}
