/*
 * Checks a postcode against a minimum length and a regex, both taken from config. The regex is
 * skipped for the international address flow. The config values and the flow are read once, in the
 * constructor.
 */
package com.renmero.mobile.android.feature.address.search.domain.usecase;

import com.renmero.mobile.android.lib.address.domain.AddressFlow;
import com.renmero.mobile.android.lib.address.domain.AddressSupplier;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PostcodeValidator {
    public final boolean internationalAddress;
    public final int minLength;

    @NotNull
    public final Regex postcodeRegex;

    @javax.inject.Inject
    public PostcodeValidator(@NotNull ConfigModel configModel, @NotNull AddressSupplier addressSupplier) {
        this.minLength = configModel.getPostcodeMinLength();
        this.postcodeRegex = new Regex(configModel.getPostcodeRegex());
        this.internationalAddress = addressSupplier.invoke() == AddressFlow.INTERNATIONAL;
    }

    @NotNull
    public final PostcodeValidationResult validate(@NotNull String str, boolean checkFormat) {
        // Length is measured after trimming. For example, with minLength 5, " ab1 " trims to "ab1"
        // of length 3 and gives UNDER_LIMIT before any format check.
        if (StringsKt.trim(str).toString().length() < this.minLength) {
            return PostcodeValidationResult.UNDER_LIMIT;
        }
        // Format is tested with every space removed, so "AB1 2CD" is matched as "AB12CD". Once the
        // length passes, the international flow or a false checkFormat gives VALID without the
        // regex.
        return (this.internationalAddress || !checkFormat || this.postcodeRegex.matches(StringsKt.replace(str, " ", "", false))) ? PostcodeValidationResult.VALID : PostcodeValidationResult.INVALID_POSTCODE;
    }
}
