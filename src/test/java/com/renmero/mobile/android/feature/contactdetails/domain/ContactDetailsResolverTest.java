/*
 * Checks the validator, and the resolver built on it, using plain forms of one section. The
 * validator tests rules one by one in list order and reports the message of the first rule that
 * fails. The resolver applies the input states to a form. It returns either a completed form of
 * field ids and values, or every field state with its error recomputed. An input id that the form
 * lacks throws before any result is built.
 */
package com.renmero.mobile.android.feature.contactdetails.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.DynamicFieldState;
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form;
import com.renmero.mobile.android.feature.contactdetails.domain.model.Section;
import com.renmero.mobile.android.feature.contactdetails.domain.model.TextField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.ValidationResult;
import com.renmero.mobile.android.feature.contactdetails.domain.model.ValidationRule;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ContactDetailsResolverTest {

    /**
     * Builds a text field from an id and rules; the other values are null and the two flags are
     * fixed as false and true.
     */
    private static TextField field(String id, ValidationRule... rules) {
        return new TextField(id, null, null, null, Arrays.asList(rules), false, true);
    }

    /**
     * Wraps the fields in a single section, and the section and the form each get null for their
     * other value.
     */
    private static Form form(TextField... fields) {
        return new Form(Collections.singletonList(new Section(Arrays.asList(fields), null)), null);
    }

    private final ContactDetailsValidator validator = new ContactDetailsValidator();
    /**
     * The resolver is given this same validator, so tests may call either one directly.
     */
    private final ContactDetailsResolver resolver = new ContactDetailsResolver(validator);

    @Test
    public void validatorReportsFirstFailingRuleOnFullMatch() {
        // "12a" fails the digits rule because the whole text must match, even though "12" within
        // it matches. "12" passes digits but fails the three-character minimum. "123" passes both
        // rules and gives null.
        TextField phone = field("phone", new ValidationRule("[0-9]+", "digits"), new ValidationRule(".{3,}", "short"));
        assertEquals("digits", validator.findFirstInvalidMessage(phone, "12a"));
        assertEquals("short", validator.findFirstInvalidMessage(phone, "12"));
        assertNull(validator.findFirstInvalidMessage(phone, "123"));
    }

    @Test
    public void validFormGivesCompletedFormWithInputValues() {
        // "age" has no rules, so an empty value passes.
        Form form = form(field("phone", new ValidationRule("[0-9]+", "digits")), field("age"));
        Map<String, DynamicFieldState> state = new LinkedHashMap<>();
        state.put("phone", new DynamicFieldState("0123", null));
        state.put("age", new DynamicFieldState("", null));

        ValidationResult result = resolver.resolveContactDetails(form, state);

        assertTrue(result instanceof ValidationResult.ValidResult);
        CompletedForm completed = ((ValidationResult.ValidResult) result).getCompletedForm();
        // Fields appear in form order, with the values taken from the state map.
        assertEquals(Arrays.asList(new CompletedForm.CompletedField("phone", "0123"), new CompletedForm.CompletedField("age", "")),
                completed.getFields());
    }

    @Test
    public void invalidFormKeepsEveryFieldWithRefreshedErrors() {
        Form form = form(field("phone", new ValidationRule("[0-9]+", "digits")), field("age"));
        Map<String, DynamicFieldState> state = new LinkedHashMap<>();
        state.put("phone", new DynamicFieldState("x", null));
        // The stale error on a field that is now valid must be cleared, not carried over.
        state.put("age", new DynamicFieldState("30", "old error"));

        ValidationResult result = resolver.resolveContactDetails(form, state);

        assertTrue(result instanceof ValidationResult.InvalidResult);
        Map<String, DynamicFieldState> fields = ((ValidationResult.InvalidResult) result).getFieldStates();
        // Valid fields stay in the result alongside the failing one.
        assertEquals(2, fields.size());
        assertEquals("digits", fields.get("phone").getErrorMessage());
        assertNull(fields.get("age").getErrorMessage());
    }

    @Test(expected = IllegalStateException.class)
    public void unknownFieldIdAbortsValidation() {
        Map<String, DynamicFieldState> state = new LinkedHashMap<>();
        state.put("missing", new DynamicFieldState("1", null));
        // "missing" is not a field of the form, so applying the values throws.
        validator.applyFormValues(form(field("phone")), state);
    }
}
