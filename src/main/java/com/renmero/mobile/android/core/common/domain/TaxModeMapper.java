/*
 * Converts a nullable taxation DTO enum to the domain Taxation enum.
 */
package com.renmero.mobile.android.core.common.domain;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto;

public abstract class TaxModeMapper {
    public static final Taxation toTaxMode(TaxationDto dto) {
        // Null input, like any constant other than the two tax modes, maps to null, so callers
        // must handle a null result.
        if (dto == null) {
            return null;
        }
        switch (dto) {
            case TAX_INCLUDED:
                return Taxation.TAX_INCLUDED;
            case TAX_EXCLUDED:
                return Taxation.TAX_EXCLUDED;
            default:
                return null;
        }
    }
}
