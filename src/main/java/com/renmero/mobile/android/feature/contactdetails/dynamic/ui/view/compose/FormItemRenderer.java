/*
 * Draws one row of the form list from a row index. It takes the (ContactDetailsForm,
 * DynamicFieldState) pair at that index, chooses a branch by the field's model type index, and
 * calls the checkbox, label, phone, dropdown or text composable with values read from both halves
 * of the pair. Editable branches attach a handler that sends edits back through onFieldChanged
 * under the field id, and take their j0 from focusRequesters or create one locally. Enabled and
 * required flags combine isEditing with each field's read-only and required flags.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.focus.j0;

import app.core.si;

import com.renmero.mobile.android.feature.contactdetails.domain.model.CheckboxField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.DynamicFieldState;
import com.renmero.mobile.android.feature.contactdetails.domain.model.LabelField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.PhoneField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.SelectField;
import com.renmero.mobile.android.feature.contactdetails.domain.model.TextField;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormItemRenderer implements kotlin.jvm.functions.Function4 {
    /**
     * Rows in display order, each a kotlin Pair of a ContactDetailsForm and its DynamicFieldState.
     * FormContent passes this same list to the key and content-type providers and uses its size as
     * the row count, so index i means the same field everywhere.
     */
    public final List items;
    /**
     * Receives (field id, new value as String) from every handler built here. The checkbox branch
     * sends its value as "true" or "false".
     */
    public final Function2 onFieldChanged;
    /**
     * Looked up by field id in the checkbox, phone and text branches only. A missing key falls
     * back to a j0 created inside that branch.
     */
    public final Map focusRequesters;
    /**
     * Gates the enabled flag of the checkbox, phone, dropdown and text branches. It has no effect
     * on labels or on the required flags.
     */
    public final boolean isEditing;

    public FormItemRenderer(List items, Function2 onFieldChanged, Map focusRequesters, boolean isEditing) {
        this.items = items;
        this.onFieldChanged = onFieldChanged;
        this.focusRequesters = focusRequesters;
        this.isEditing = isEditing;
    }

    /**
     * Derives dirty from changed. If the item slot (mask 6) is empty, it becomes 4 or 2 from
     * composer.W(item); if the index slot (mask 0x30) is empty, it gains 32 or 16 from
     * composer.c(index). Example: changed 0 with both checks true gives dirty 36, and 36 & 0x93 is
     * 0, so true goes to composer.r.
     */
    public final void invoke(e item, int index, r composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.W(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // The first argument is false only when dirty & 0x93 equals 146. For example, changed of
        // 146 leaves both slots filled and dirty unchanged. When composer.r returns false, the
        // else branch calls composer.N() and draws nothing.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            // This t.m call is paired with t.l() after the switch, and both are guarded by t.j().
            if (t.j()) {
                t.m(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index must lie within items. It stays in range because the row count given to
            // the list is items.size() of this same list.
            Pair pair = (Pair) this.items.get(index);
            composer.X(-817762213);
            ContactDetailsForm contactDetailsForm = (ContactDetailsForm) pair.component1();
            DynamicFieldState dynamicFieldState = (DynamicFieldState) pair.component2();
            // Each field type gets its own composable
            switch (ContactDetailsModelTypes.modelTypeIndex(contactDetailsForm, 0)) {
                case 0:
                    composer.X(-1827494989);
                    CheckboxField checkboxField = (CheckboxField) contactDetailsForm;
                    CharSequence checkboxTitle = checkboxField.getTitleText();
                    // A null title becomes "", so FormCheckboxContent always receives non-null
                    // text.
                    String checkboxTitleText = checkboxTitle != null ? checkboxTitle.toString() : null;
                    if (checkboxTitleText == null) {
                        checkboxTitleText = "";
                    }
                    // parseBoolean returns true only for "true" in any letter case. Null, "" or
                    // any other text counts as unchecked.
                    boolean checked = Boolean.parseBoolean(dynamicFieldState.getInputValue());
                    // The non-short-circuit | runs both checks on every pass. A new
                    // BooleanChangeHandler is built and handed to composer.v when either check is
                    // true or when composer.E() returns r.a_5.a(); otherwise the object from
                    // composer.E() is cast and used.
                    boolean checkboxHandlerInvalid = composer.W(this.onFieldChanged) | composer.G(contactDetailsForm);
                    Object checkboxHandler = composer.E();
                    if (checkboxHandlerInvalid || checkboxHandler == r.a_5.a()) {
                        checkboxHandler = new BooleanChangeHandler(this.onFieldChanged, contactDetailsForm);
                        composer.v(checkboxHandler);
                    }
                    Function1 onCheckedChanged = (Function1) checkboxHandler;
                    String checkboxError = dynamicFieldState.getErrorMessage();
                    // With no entry for this id, a new j0 is made when composer.E() returns
                    // r.a_5.a() and is handed to composer.v. The two paths call composer.X with
                    // different keys, then share the composer.R() below.
                    j0 checkboxFocusRequester = (j0) this.focusRequesters.get(checkboxField.getId());
                    if (checkboxFocusRequester == null) {
                        composer.X(-817436094);
                        Object rememberedRequester = composer.E();
                        if (rememberedRequester == r.a_5.a()) {
                            rememberedRequester = new j0();
                            composer.v(rememberedRequester);
                        }
                        checkboxFocusRequester = (j0) rememberedRequester;
                    } else {
                        composer.X(-1827485247);
                    }
                    composer.R();
                    // Example: isEditing true with a read-only field gives false, and isEditing
                    // false gives false for any field.
                    boolean checkboxEnabled = this.isEditing && !checkboxField.isReadOnly();
                    // Unlike the title, a missing description is passed on as null, not as "".
                    CharSequence description = checkboxField.getDescription();
                    FormCheckboxKt.FormCheckboxContent(checkboxTitleText, checked, onCheckedChanged, checkboxError,
                            checkboxFocusRequester, checkboxEnabled, description != null ? description.toString() : null,
                            composer, 0, 0);
                    composer.R();
                    break;
                case 1:
                    composer.X(-1827477367);
                    // Labels show the stored input value next to the hint, with a null hint turned
                    // into "". They have no handler, error, j0 or enabled flag.
                    String labelValue = dynamicFieldState.getInputValue();
                    CharSequence labelHint = ((LabelField) contactDetailsForm).getHint();
                    String labelHintText = labelHint != null ? labelHint.toString() : null;
                    FormLabelKt.FormLabel(labelValue, labelHintText != null ? labelHintText : "", composer, 0);
                    composer.R();
                    break;
                case 2:
                    composer.X(-817042549);
                    String phoneValue = dynamicFieldState.getInputValue();
                    PhoneField phoneField = (PhoneField) contactDetailsForm;
                    CharSequence phoneHint = phoneField.getHint();
                    String phoneHintText = phoneHint != null ? phoneHint.toString() : null;
                    if (phoneHintText == null) {
                        phoneHintText = "";
                    }
                    String phoneError = dynamicFieldState.getErrorMessage();
                    // The placeholder stays null when absent, while the hint above falls back to
                    // "".
                    CharSequence phonePlaceholder = phoneField.getPlaceholder();
                    String phonePlaceholderText = phonePlaceholder != null ? phonePlaceholder.toString() : null;
                    j0 phoneFocusRequester = (j0) this.focusRequesters.get(phoneField.getId());
                    if (phoneFocusRequester == null) {
                        composer.X(-816681182);
                        Object rememberedRequester = composer.E();
                        if (rememberedRequester == r.a_5.a()) {
                            rememberedRequester = new j0();
                            composer.v(rememberedRequester);
                        }
                        phoneFocusRequester = (j0) rememberedRequester;
                    } else {
                        composer.X(-1827460895);
                    }
                    composer.R();
                    boolean phoneEnabled = this.isEditing && !phoneField.isReadOnly();
                    // A required field that is read-only reports false here. Example: required
                    // true and read-only true gives false. isEditing plays no part in this flag.
                    boolean phoneRequired = phoneField.isRequired() && !phoneField.isReadOnly();
                    boolean phoneHandlerInvalid = composer.W(this.onFieldChanged) | composer.G(contactDetailsForm);
                    Object phoneHandler = composer.E();
                    if (phoneHandlerInvalid || phoneHandler == r.a_5.a()) {
                        // Phone fields get TextFieldChangeHandler, which casts to PhoneField and
                        // so matches this branch.
                        phoneHandler = new TextFieldChangeHandler(this.onFieldChanged, contactDetailsForm);
                        composer.v(phoneHandler);
                    }
                    FormPhoneFieldKt.FormPhoneFieldContent(phoneValue, phoneHintText, phonePlaceholderText,
                            (Function1) phoneHandler, phoneError, phoneFocusRequester, phoneEnabled, phoneRequired,
                            composer, 0, 0);
                    composer.R();
                    break;
                case 3:
                    composer.X(-1827452472);
                    SelectField selectField = (SelectField) contactDetailsForm;
                    // Dropdowns take no j0 from focusRequesters and pass their options list
                    // straight through.
                    List options = selectField.getOptions();
                    String selectTitle = selectField.getTitleText();
                    String selectValue = dynamicFieldState.getInputValue();
                    boolean selectHandlerInvalid = composer.W(this.onFieldChanged) | composer.G(contactDetailsForm);
                    Object selectHandler = composer.E();
                    if (selectHandlerInvalid || selectHandler == r.a_5.a()) {
                        // ChoiceChangeHandler casts to SelectField, which matches this branch's
                        // cast.
                        selectHandler = new ChoiceChangeHandler(this.onFieldChanged, contactDetailsForm);
                        composer.v(selectHandler);
                    }
                    Function1 onChoiceChanged = (Function1) selectHandler;
                    String selectError = dynamicFieldState.getErrorMessage();
                    boolean selectEnabled = this.isEditing && !selectField.isReadOnly();
                    boolean selectRequired = selectField.isRequired() && !selectField.isReadOnly();
                    FormDropdownKt.FormDropdownContent(options, selectTitle, selectValue, onChoiceChanged, selectError,
                            selectEnabled, selectRequired, composer, 0, 0);
                    composer.R();
                    break;
                case 4:
                    composer.X(-815996330);
                    String textValue = dynamicFieldState.getInputValue();
                    TextField textField = (TextField) contactDetailsForm;
                    CharSequence textPlaceholder = textField.getPlaceholder();
                    // Both placeholder and hint stay null when absent; only the phone branch
                    // replaces a missing hint with "".
                    String textPlaceholderText = textPlaceholder != null ? textPlaceholder.toString() : null;
                    CharSequence textHint = textField.getHint();
                    String textHintText = textHint != null ? textHint.toString() : null;
                    String textError = dynamicFieldState.getErrorMessage();
                    j0 textFocusRequester = (j0) this.focusRequesters.get(textField.getId());
                    if (textFocusRequester == null) {
                        composer.X(-815645534);
                        Object rememberedRequester = composer.E();
                        if (rememberedRequester == r.a_5.a()) {
                            rememberedRequester = new j0();
                            composer.v(rememberedRequester);
                        }
                        textFocusRequester = (j0) rememberedRequester;
                    } else {
                        composer.X(-1827427487);
                    }
                    composer.R();
                    boolean textEnabled = this.isEditing && !textField.isReadOnly();
                    boolean textRequired = textField.isRequired() && !textField.isReadOnly();
                    boolean textHandlerInvalid = composer.W(this.onFieldChanged) | composer.G(contactDetailsForm);
                    Object textHandler = composer.E();
                    if (textHandlerInvalid || textHandler == r.a_5.a()) {
                        // InputChangeHandler casts to TextField, which matches this branch's cast.
                        textHandler = new InputChangeHandler(this.onFieldChanged, contactDetailsForm);
                        composer.v(textHandler);
                    }
                    FormTextFieldKt.FormTextFieldContent(textValue, textPlaceholderText, (Function1) textHandler,
                            textHintText, textError, textFocusRequester, textEnabled, textRequired, composer, 0, 0);
                    composer.R();
                    break;
                default:
                    composer.X(-1827494744);
                    composer.R();
                    si.a();
                    return;
            }
            // Pairs with the composer.X(-817762213) call made before the switch, closing it for
            // each of the five field branches.
            composer.R();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
    }

    @Override
    public Object invoke(Object item, Object index, Object composer, Object changed) {
        invoke((e) item, ((Number) index).intValue(), (r) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
