/*
 * Describes the billing address form and converts between its fields and BillingAddress values.
 * buildAddressMap creates seven labelled, prefilled FormFields with their validators, keyed by
 * each AddressField's string form. buildSlots and buildCheckout later read a query map keyed the
 * same way through getFieldByType. fieldsByType decides which fields each of the two sections,
 * Individual and Company, shows and in what order. toInvoice and buildDetailItems render a saved
 * address as titled label and value lines, and they tell a company from an individual only by
 * whether a tax number is present.
 */
package com.renmero.mobile.android.feature.address.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;
import com.renmero.mobile.android.core.ui.FormField;
import com.renmero.mobile.android.core.ui.NonBlankOption;
import com.renmero.mobile.android.core.ui.PatternValidator;
import com.renmero.mobile.android.core.ui.SelectionState;
import com.renmero.mobile.android.core.util.StringUtilsKt;
import com.renmero.mobile.android.lib.address.domain.model.AddressField;
import com.renmero.mobile.android.lib.address.domain.model.AddressForm;
import com.renmero.mobile.android.lib.address.domain.model.AddressSlotData;
import com.renmero.mobile.android.lib.address.domain.model.BillingAddressLine;
import com.renmero.mobile.android.lib.address.mapper.AddressFormMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import javax.inject.Inject;

public final class AddressFormSpecProvider implements AddressFormMapper {
    /**
     * Ordered field list for each section. Individual has five fields and Company six, with
     * company name and tax number in place of full name; buildSlots returns fields in exactly this
     * order.
     */
    public final Map fieldsByType;
    /**
     * Source of every label, hint, error message and title; strings are fetched on each call
     * rather than kept.
     */
    public final Resources resources;

    @Inject
    public AddressFormSpecProvider(Resources resources) {
        this.resources = resources;
        this.fieldsByType = MapsKt.mapOf(TuplesKt.to(AddressSlotData.Individual, CollectionsKt.listOf(AddressField.FULL_NAME, AddressField.STREET_NAME_AND_NUMBER, AddressField.APARTMENT, AddressField.POSTAL_CODE, AddressField.CITY)), TuplesKt.to(AddressSlotData.Company, CollectionsKt.listOf(AddressField.COMPANY_NAME, AddressField.TAX_NUMBER, AddressField.STREET_NAME_AND_NUMBER, AddressField.APARTMENT, AddressField.POSTAL_CODE, AddressField.CITY)));
    }

    /**
     * Each of the seven helpers of this shape appends a PatternValidator that pairs the pattern
     * string it receives with that field's own error message. Each returns Unit so it can serve as
     * the callback handed to StringUtilsKt.ifNotEmpty in buildAddressMap.
     */
    public static final Unit addApartmentHint$lambda$1$lambda$0(List list, AddressFormSpecProvider addressFormSpecProvider, String it) {
        list.add(new PatternValidator(it, Objects.requireNonNull(addressFormSpecProvider.resources.getString(ResourceIds.billing_address_apartment_error))));
        return Unit.INSTANCE;
    }

    public static final Unit addCityHint$lambda$1$lambda$0(List list, AddressFormSpecProvider addressFormSpecProvider, String it) {
        list.add(new PatternValidator(it, Objects.requireNonNull(addressFormSpecProvider.resources.getString(ResourceIds.billing_address_city_error))));
        return Unit.INSTANCE;
    }

    public static final Unit addCompanyNameHint$lambda$1$lambda$0(List list, AddressFormSpecProvider addressFormSpecProvider, String it) {
        list.add(new PatternValidator(it, Objects.requireNonNull(addressFormSpecProvider.resources.getString(ResourceIds.billing_address_company_name_error))));
        return Unit.INSTANCE;
    }

    public static final Unit addNameHint$lambda$1$lambda$0(List list, AddressFormSpecProvider addressFormSpecProvider, String it) {
        list.add(new PatternValidator(it, Objects.requireNonNull(addressFormSpecProvider.resources.getString(ResourceIds.billing_address_full_name_error))));
        return Unit.INSTANCE;
    }

    public static final Unit addPostalCodeHint$lambda$1$lambda$0(List list, AddressFormSpecProvider addressFormSpecProvider, String it) {
        list.add(new PatternValidator(it, Objects.requireNonNull(addressFormSpecProvider.resources.getString(ResourceIds.billing_address_postal_code_error))));
        return Unit.INSTANCE;
    }

    public static final Unit addStreetHint$lambda$1$lambda$0(List list, AddressFormSpecProvider addressFormSpecProvider, String it) {
        list.add(new PatternValidator(it, Objects.requireNonNull(addressFormSpecProvider.resources.getString(ResourceIds.billing_address_street_error))));
        return Unit.INSTANCE;
    }

    public static final Unit addTaxNumberHint$lambda$1$lambda$0(List list, AddressFormSpecProvider addressFormSpecProvider, String it) {
        list.add(new PatternValidator(it, Objects.requireNonNull(addressFormSpecProvider.resources.getString(ResourceIds.billing_address_tax_number_error))));
        return Unit.INSTANCE;
    }

    @Override // com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
    public List getAddressSections() {
        // Individual comes first; both entries are keys of fieldsByType, which buildSlots needs
        // for its getValue lookup.
        return CollectionsKt.listOf(AddressSlotData.Individual, AddressSlotData.Company);
    }

    @Override // com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
    public Map buildAddressMap(BillingAddress billingAddress, Map query) {
        AddressField addressField = AddressField.FULL_NAME;
        String addressField2 = addressField.toString();
        // A missing address or a null property both give an empty starting value.
        String name = billingAddress != null ? billingAddress.getName() : null;
        if (name == null) {
            name = "";
        }
        String string = this.resources.getString(ResourceIds.billing_address_full_name_label);
        String string2 = this.resources.getString(ResourceIds.billing_address_full_name_hint);
        List nameValidators = CollectionsKt.createListBuilder();
        String string3 = this.resources.getString(ResourceIds.billing_address_required_error);
        // Every field except the apartment gets the required-value validator first, ahead of any
        // pattern validator.
        nameValidators.add(new NonBlankOption(string3));
        // The callback captures this field's own validator list, so a pattern can only ever be
        // added to the field it was looked up for.
        StringUtilsKt.ifNotEmpty((String) query.get(addressField), it -> addNameHint$lambda$1$lambda$0(nameValidators, this, (String) it));
        Unit unit = Unit.INSTANCE;
        // The builder is finished here, once the required check and any pattern validator are in
        // it.
        FormField formField = new FormField(addressField2, name, string, CollectionsKt.build(nameValidators), null, true, true, string2);
        AddressField addressField3 = AddressField.COMPANY_NAME;
        String addressField4 = addressField3.toString();
        // Company name is prefilled from the same name property as full name, because
        // buildCheckout writes whichever of the two the slot uses into that one property.
        String name2 = billingAddress != null ? billingAddress.getName() : null;
        if (name2 == null) {
            name2 = "";
        }
        String string4 = this.resources.getString(ResourceIds.billing_address_company_name_label);
        String string5 = this.resources.getString(ResourceIds.billing_address_company_name_hint);
        List companyNameValidators = CollectionsKt.createListBuilder();
        String string6 = this.resources.getString(ResourceIds.billing_address_required_error);
        companyNameValidators.add(new NonBlankOption(string6));
        StringUtilsKt.ifNotEmpty((String) query.get(addressField3), it -> addCompanyNameHint$lambda$1$lambda$0(companyNameValidators, this, (String) it));
        FormField formField2 = new FormField(addressField4, name2, string4, CollectionsKt.build(companyNameValidators), null, true, true, string5);
        AddressField addressField5 = AddressField.TAX_NUMBER;
        String addressField6 = addressField5.toString();
        // An individual's address has a null tax number, which shows here as an empty field.
        String taxNumber = billingAddress != null ? billingAddress.getTaxNumber() : null;
        if (taxNumber == null) {
            taxNumber = "";
        }
        String string7 = this.resources.getString(ResourceIds.billing_address_tax_number_label);
        String string8 = this.resources.getString(ResourceIds.billing_address_tax_number_hint);
        List taxNumberValidators = CollectionsKt.createListBuilder();
        String string9 = this.resources.getString(ResourceIds.billing_address_required_error);
        taxNumberValidators.add(new NonBlankOption(string9));
        StringUtilsKt.ifNotEmpty((String) query.get(addressField5), it -> addTaxNumberHint$lambda$1$lambda$0(taxNumberValidators, this, (String) it));
        FormField formField3 = new FormField(addressField6, taxNumber, string7, CollectionsKt.build(taxNumberValidators), null, true, true, string8);
        AddressField addressField7 = AddressField.STREET_NAME_AND_NUMBER;
        String addressField8 = addressField7.toString();
        String streetNameAndNumber = billingAddress != null ? billingAddress.getStreetNameAndNumber() : null;
        if (streetNameAndNumber == null) {
            streetNameAndNumber = "";
        }
        String string10 = this.resources.getString(ResourceIds.billing_address_street_label);
        String string11 = this.resources.getString(ResourceIds.billing_address_street_hint);
        List streetValidators = CollectionsKt.createListBuilder();
        String string12 = this.resources.getString(ResourceIds.billing_address_required_error);
        streetValidators.add(new NonBlankOption(string12));
        StringUtilsKt.ifNotEmpty((String) query.get(addressField7), it -> addStreetHint$lambda$1$lambda$0(streetValidators, this, (String) it));
        FormField formField4 = new FormField(addressField8, streetNameAndNumber, string10, CollectionsKt.build(streetValidators), null, true, true, string11);
        AddressField addressField9 = AddressField.APARTMENT;
        String addressField10 = addressField9.toString();
        String apartmentNumber = billingAddress != null ? billingAddress.getApartmentNumber() : null;
        if (apartmentNumber == null) {
            apartmentNumber = "";
        }
        String string13 = this.resources.getString(ResourceIds.billing_address_apartment_label);
        String string14 = this.resources.getString(ResourceIds.billing_address_apartment_hint);
        List apartmentValidators = CollectionsKt.createListBuilder();
        StringUtilsKt.ifNotEmpty((String) query.get(addressField9), it -> addApartmentHint$lambda$1$lambda$0(apartmentValidators, this, (String) it));
        // Apartment is the only field with no NonBlankOption and with false in the first boolean
        // position, so it may be left empty.
        FormField formField5 = new FormField(addressField10, apartmentNumber, string13, CollectionsKt.build(apartmentValidators), null, false, true, string14);
        AddressField addressField11 = AddressField.POSTAL_CODE;
        String addressField12 = addressField11.toString();
        String postalCode = billingAddress != null ? billingAddress.getPostalCode() : null;
        if (postalCode == null) {
            postalCode = "";
        }
        String string15 = this.resources.getString(ResourceIds.billing_address_postal_code_label);
        String string16 = this.resources.getString(ResourceIds.billing_address_postal_code_hint);
        List postalCodeValidators = CollectionsKt.createListBuilder();
        String string17 = this.resources.getString(ResourceIds.billing_address_required_error);
        postalCodeValidators.add(new NonBlankOption(string17));
        StringUtilsKt.ifNotEmpty((String) query.get(addressField11), it -> addPostalCodeHint$lambda$1$lambda$0(postalCodeValidators, this, (String) it));
        FormField formField6 = new FormField(addressField12, postalCode, string15, CollectionsKt.build(postalCodeValidators), null, true, true, string16);
        AddressField addressField13 = AddressField.CITY;
        String addressField14 = addressField13.toString();
        String city = billingAddress != null ? billingAddress.getCity() : null;
        if (city == null) {
            city = "";
        }
        String string18 = this.resources.getString(ResourceIds.billing_address_city_label);
        String string19 = this.resources.getString(ResourceIds.billing_address_city_hint);
        List cityValidators = CollectionsKt.createListBuilder();
        String string20 = this.resources.getString(ResourceIds.billing_address_required_error);
        cityValidators.add(new NonBlankOption(string20));
        StringUtilsKt.ifNotEmpty((String) query.get(addressField13), it -> addCityHint$lambda$1$lambda$0(cityValidators, this, (String) it));
        FormField formField7 = new FormField(addressField14, city, string18, CollectionsKt.build(cityValidators), null, true, true, string19);
        // Insertion order becomes the map's iteration order: full name, company name, tax number,
        // street, apartment, postal code, city.
        Iterable<FormField> formFields = CollectionsKt.listOf(formField, formField2, formField3, formField4, formField5, formField6, formField7);
        // Presized for seven entries: mapCapacity(7) is 7 / 0.75 + 1, which truncates to 10, and
        // coerceAtLeast lifts that to 16.
        Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(formFields, 10)), 16));
        for (FormField formField8 : formFields) {
            linkedHashMap.put(formField8.getFieldId(), formField8);
        }
        return linkedHashMap;
    }

    @Override // com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
    public List buildSlots(Map queryMap, AddressSlotData slot) {
        // getValue throws NoSuchElementException for a slot with no entry in fieldsByType.
        Iterable<AddressField> iterable = (Iterable) MapsKt.getValue(this.fieldsByType, slot);
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Each field is looked up by its string name, so queryMap must hold every field of the
        // slot, or getFieldByType throws.
        for (AddressField addressField : iterable) {
            arrayList.add(getFieldByType(queryMap, addressField));
        }
        return arrayList;
    }

    @Override // com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
    public BillingAddress buildCheckout(Map queryMap, AddressSlotData slot) {
        // The id is empty and the formatted address null. The name comes from full name for
        // Individual and from company name otherwise, and the tax number is read only for Company
        // and stays null for Individual, which is what later marks the address as an individual's
        // in toInvoice.
        return new BillingAddress("", getFieldByType(queryMap, slot == AddressSlotData.Individual ? AddressField.FULL_NAME : AddressField.COMPANY_NAME).getQuery(), slot == AddressSlotData.Company ? getFieldByType(queryMap, AddressField.TAX_NUMBER).getQuery() : null, getFieldByType(queryMap, AddressField.STREET_NAME_AND_NUMBER).getQuery(), getFieldByType(queryMap, AddressField.APARTMENT).getQuery(), getFieldByType(queryMap, AddressField.POSTAL_CODE).getQuery(), getFieldByType(queryMap, AddressField.CITY).getQuery(), null);
    }

    @Override // com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
    public String getTitle() {
        return this.resources.getString(ResourceIds.billing_address_title);
    }

    @Override // com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
    public AddressForm toInvoice(BillingAddress billingAddress) {
        if (billingAddress == null) {
            return new AddressForm(Objects.requireNonNull(this.resources.getString(ResourceIds.invoice_details_empty_title)), CollectionsKt.listOf(new BillingAddressLine(this.resources.getString(ResourceIds.invoice_details_address_label), this.resources.getString(ResourceIds.invoice_details_no_address))), Objects.requireNonNull(this.resources.getString(ResourceIds.invoice_details_add_action)));
        }
        // Only a null tax number means an individual; an empty string still counts as a company.
        boolean z = billingAddress.getTaxNumber() != null;
        String string = this.resources.getString(z ? ResourceIds.invoice_details_company_title : ResourceIds.invoice_details_individual_title);
        return new AddressForm(string, buildDetailItems(billingAddress, z), Objects.requireNonNull(this.resources.getString(ResourceIds.invoice_details_edit_action)));
    }

    public final List buildDetailItems(BillingAddress billingAddress, boolean z) {
        List lines = CollectionsKt.createListBuilder();
        if (z) {
            lines.add(new BillingAddressLine(this.resources.getString(ResourceIds.invoice_details_company_name_label), billingAddress.getName()));
            lines.add(new BillingAddressLine(this.resources.getString(ResourceIds.invoice_details_tax_number_label), billingAddress.getTaxNumber()));
        } else {
            lines.add(new BillingAddressLine(this.resources.getString(ResourceIds.invoice_details_full_name_label), billingAddress.getName()));
        }
        // Header row with a label and no value; the value-only rows after it carry the address
        // itself.
        lines.add(new BillingAddressLine(this.resources.getString(ResourceIds.invoice_details_address_label), null));
        String formattedAddress = billingAddress.getFormattedAddress();
        // A non-blank formatted address is used as one line. Otherwise two lines are composed, for
        // example street "Oak St 5", apartment "12", postal code "12345" and city "Springfield"
        // give "Oak St 5/12" and "12345 Springfield".
        if (formattedAddress == null || StringsKt.isBlank(formattedAddress)) {
            // An empty apartment adds nothing, so no trailing slash appears.
            String str = billingAddress.getApartmentNumber().length() > 0 ? "/" + billingAddress.getApartmentNumber() : "";
            lines.add(new BillingAddressLine(null, billingAddress.getStreetNameAndNumber() + str));
            lines.add(new BillingAddressLine(null, billingAddress.getPostalCode() + " " + billingAddress.getCity()));
        } else {
            lines.add(new BillingAddressLine(null, billingAddress.getFormattedAddress()));
        }
        return CollectionsKt.build(lines);
    }

    public final SelectionState getFieldByType(Map queryMap, AddressField addressField) {
        // Reads the entry stored under the field's string form and casts it to SelectionState;
        // Kotlin's getValue throws NoSuchElementException when the key is absent.
        return (SelectionState) MapsKt.getValue(queryMap, addressField.toString());
    }
}
