package com.renmero.mobile.android.lib.paymentselector.ui.mapper;

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;

import java.util.List;

/**
 * Turns financing plans and providers into dropdown options; mapProviders maps a whole provider
 * list in one call.
 */
public interface PromoDropdownMapper {

    SaltDropdownOption mapPlan(FinancingPlan dropdownOption);

    SaltDropdownOption mapProvider(FinancingProvider dropdownOption);

    List<SaltDropdownOption> mapProviders(List<FinancingProvider> options);
}
