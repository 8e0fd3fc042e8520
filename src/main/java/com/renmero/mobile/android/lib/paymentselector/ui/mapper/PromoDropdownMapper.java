package com.renmero.mobile.android.lib.paymentselector.ui.mapper;

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;

import java.util.List;

/**
 * Turns financing plans and providers into dropdown options; mapSections maps a whole provider
 * list in one call.
 */
public interface PromoDropdownMapper {

    SaltDropdownOption toPromoItem(FinancingPlan dropdownOption);

    SaltDropdownOption toDropdownItem(FinancingProvider dropdownOption);

    List mapSections(List options);
}
