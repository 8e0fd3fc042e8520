/*
 * Validates field inputs against regex rules defined on a form. applyFormValues looks up each
 * field's definition and rebuilds its state with the message of the first rule the input fails, or
 * with null when every rule passes. The result is a new insertion-ordered map. A key missing from
 * the form aborts the whole pass with IllegalStateException.
 */
package com.renmero.mobile.android.feature.contactdetails.domain;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.DynamicFieldState;
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form;
import com.renmero.mobile.android.feature.contactdetails.domain.model.ValidationRule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

public final class ContactDetailsValidator {
    @Inject
    public ContactDetailsValidator() {
    }


    public static final int DEFAULT_MODE = 0;

    public final Map<String, DynamicFieldState> applyFormValues(
            Form form,
            Map<String, DynamicFieldState> values
    ) {
        // Sized with mapCapacity so every entry fits without rehashing.
        Map<String, DynamicFieldState> result = new LinkedHashMap<>(MapsKt.mapCapacity(values.size()));
        for (Map.Entry<String, DynamicFieldState> entry : values.entrySet()) {
            String key = entry.getKey();
            DynamicFieldState value = entry.getValue();
            ContactDetailsForm fieldDef = form.findField(entry.getKey());
            if (fieldDef == null) {
                throw new IllegalStateException((entry.getKey() + " not found in form").toString());
            }
            // Replaces the field's error message with the first failing rule's message, or null.
            result.put(key, value.copy(value.getInputValue(), this.findFirstInvalidMessage(fieldDef, value.getInputValue())));
        }
        return result;
    }

    /**
     * Rule order picks the message. With rules ^\d+$ "digits only" and ^.{1,5}$ "max 5", input
     * "abcdefg" fails both and "digits only" is returned; input "123" passes both and null is
     * returned.
     */
    public final String findFirstInvalidMessage(ContactDetailsForm contactDetailsForm, String input) {
        List<ValidationRule> fields = contactDetailsForm.getFields();
        ArrayList<ValidationRule> invalidFields = new ArrayList<>();
        for (ValidationRule obj : fields) {
            // Regex.matches requires the whole input to match, not a substring; a fresh Regex is
            // compiled for every rule on every call.
            if (!new Regex(obj.getPattern()).matches(input)) {
                invalidFields.add(obj);
            }
        }

        // For a collection this yields its exact size, so the default of 10 is not used here.
        ArrayList<String> messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(invalidFields, 10));

        for (ValidationRule validationRule : invalidFields) {
            messages.add(validationRule.getMessage());
        }

        return CollectionsKt.firstOrNull(messages);
    }
}
