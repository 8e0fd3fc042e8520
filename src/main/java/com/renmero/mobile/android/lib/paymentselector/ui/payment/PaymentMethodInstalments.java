/*
 * Lays out a column with a financing provider dropdown above a plan dropdown, and gives the plan
 * dropdown a detail slot for the selected plan. PaymentMethodInstalments reads the provider list
 * from state and turns the selected provider's plan options into dropdown options. It passes the
 * selection callbacks through to both dropdowns. InstalmentsDetails$lambda$2 fills the detail slot
 * with FinancingPlanOptionDetail, built from the plan, description, formatter and detail callback
 * captured in that run. The restart callback re-enters through PaymentMethodInstalments$lambda$0
 * with the values resolved in the last run and the original $default mask.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.payment;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan;
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter;
import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState;
import com.renmero.mobile.android.lib.paymentselector.ui.dropdown.FinancingOptionDropDownKt;
import com.renmero.mobile.android.lib.paymentselector.ui.dropdown.ProviderDropDownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PaymentMethodInstalments {
    /**
     * Restart entry point. It passes every argument straight back, with bit 0 of $changed set and
     * both change masks run through w3.a.
     */
    public static Unit PaymentMethodInstalments$lambda$0(r modifier, InstalmentViewState state,
            InstalmentViewState.Provider selectedProvider, InstalmentViewState.PlanOption selectedPlanOption,
            Function1 onProviderSelected, Function1 onPlanSelected, String description,
            InstalmentFormatter formatter, Function1 onDetailSelected, boolean showProvider,
            boolean requestPlanFocus, int $changed, int $changed1, int $default,
            androidx.compose.runtime.r $composer, int force) {
        PaymentMethodInstalments(modifier, state, selectedProvider, selectedPlanOption, onProviderSelected,
                onPlanSelected, description, formatter, onDetailSelected, showProvider, requestPlanFocus, $composer,
                w3.a($changed | 1), w3.a($changed1), $default);
        return Unit.INSTANCE;
    }

    public static final void PaymentMethodInstalments(r modifier, InstalmentViewState state,
            InstalmentViewState.Provider selectedProvider, InstalmentViewState.PlanOption selectedPlanOption,
            Function1 onProviderSelected, Function1 onPlanSelected, String description,
            InstalmentFormatter formatter, Function1 onDetailSelected, boolean showProvider,
            boolean requestPlanFocus, androidx.compose.runtime.r $composer, int $changed, int $changed1,
            int $default) {
        // $dirty packs a 3-bit slot per parameter starting at bit 1: modifier at 1–2, state at
        // 4–5, selectedProvider at 7–8, and so on up to showProvider at 28–29. requestPlanFocus
        // overflows into bits 1–2 of $dirty1. A slot becomes 4 or 2 from the check on its
        // argument, or 6 when $default marks the parameter defaulted. $default uses bit i for
        // parameter i, for example 0x40 for description at index 6.
        int $dirty = $changed;
        androidx.compose.runtime.r $composer2 = $composer.h(-1947934375);
        int modifierDefault = $default & 1;
        r modifier2;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer2.W(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.W(state) ? 32 : 16;
        }
        int providerDefault = $default & 4;
        InstalmentViewState.Provider selectedProvider2;
        if (providerDefault != 0) {
            $dirty |= 0x180;
            selectedProvider2 = selectedProvider;
        } else if (($changed & 0x180) == 0) {
            selectedProvider2 = selectedProvider;
            $dirty |= $composer2.W(selectedProvider) ? 256 : 128;
        } else {
            selectedProvider2 = selectedProvider;
        }
        int planOptionDefault = $default & 8;
        InstalmentViewState.PlanOption selectedPlanOption2;
        if (planOptionDefault != 0) {
            $dirty |= 0xc00;
            selectedPlanOption2 = selectedPlanOption;
        } else if (($changed & 0xc00) == 0) {
            selectedPlanOption2 = selectedPlanOption;
            $dirty |= $composer2.W(selectedPlanOption) ? 2048 : 1024;
        } else {
            selectedPlanOption2 = selectedPlanOption;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer2.G(onProviderSelected) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            $dirty |= $composer2.G(onPlanSelected) ? 131072 : 65536;
        }
        int descriptionDefault = $default & 0x40;
        if (descriptionDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer2.W(description) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            // For formatter, bit 24 of $changed chooses G instead of W as the check.
            $dirty |= (($changed & 0x1000000) == 0 ? $composer2.W(formatter) : $composer2.G(formatter))
                    ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            $dirty |= $composer2.G(onDetailSelected) ? 67108864 : 33554432;
        }
        int showProviderDefault = $default & 0x200;
        if (showProviderDefault != 0) {
            $dirty |= 0x30000000;
        } else if (($changed & 0x30000000) == 0) {
            $dirty |= $composer2.a(showProvider) ? 536870912 : 268435456;
        }
        int requestPlanFocusDefault = $default & 0x400;
        int $dirty1;
        if (requestPlanFocusDefault != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer2.a(requestPlanFocus) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        String description2;
        // The mask keeps bits 0, 1, 4, 7 … 28, the low bit of each slot plus bit 0. The first
        // argument is false only when every slot is 2 or 6, bit 0 is clear, and requestPlanFocus's
        // slot in $dirty1 also gives 2. A single slot of 4, say state as 32 in bits 4–5, leaves
        // bit 4 clear and makes it true.
        if ($composer2.r(($dirty & 0x12492493) != 306783378 || ($dirty1 & 3) != 2, $dirty & 1)) {
            // Defaults are resolved only inside the running branch. modifier falls back to r.M0;
            // selectedProvider, selectedPlanOption and description fall back to null; both flags
            // fall back to false.
            if (modifierDefault != 0) {
                modifier2 = r.M0;
            }
            if (providerDefault != 0) {
                selectedProvider2 = null;
            }
            if (planOptionDefault != 0) {
                selectedPlanOption2 = null;
            }
            if (descriptionDefault != 0) {
                description2 = null;
            } else {
                description2 = description;
            }
            if (showProviderDefault != 0) {
                showProvider = false;
            }
            requestPlanFocus = requestPlanFocusDefault != 0 ? false : requestPlanFocus;
            if (t.j()) {
                t.m(-1947934375, $dirty, $dirty1,
                        "com.renmero.mobile.android.lib.paymentselector.ui.payment.PaymentMethodInstalments (PaymentMethodInstalments.kt:28)");
            }
            // Column layout holding the provider and plan dropdowns
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), $composer2, 0);
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b($composer2, 0));
            f0 localMap = $composer2.t();
            r materializedModifier = androidx.compose.ui.m.h($composer2, modifier2);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = uiNode.k();
            if ($composer2.k() == null) {
                androidx.compose.runtime.m.d();
            }
            $composer2.J();
            if ($composer2.f()) {
                $composer2.M(nodeConstructor);
            } else {
                $composer2.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer2);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, hashCode, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            k0 columnScope = k0.a_5;
            // The provider dropdown is left out only when state is non-null and getShowProvider()
            // is false. A null state still draws it, with a null item list and no selected option.
            if (state != null && !state.getShowProvider()) {
                $composer2.X(1464014579);
                $composer2.R();
            } else {
                $composer2.X(1463653894);
                InstalmentViewState.ProviderList providerList;
                List providers;
                if (state != null && (providerList = state.getProviderList()) != null) {
                    providers = providerList.getItems();
                } else {
                    providers = null;
                }
                // The flags realign slots for providerDropDown. $dirty >> 6 & 0x380 moves
                // onProviderSelected from bits 13–15 to 7–9, the third parameter. $dirty >> 15 &
                // 0xe000 moves showProvider from bits 28–30 to 13–15, the fifth parameter. The
                // literal false in fourth place contributes no bits.
                ProviderDropDownKt.providerDropDown(providers,
                        selectedProvider2 != null ? selectedProvider2.getDropDownOption() : null, onProviderSelected,
                        false, showProvider, $composer2,
                        $dirty >> 6 & 0x380 | $dirty >> 15 & 0xe000);
                $composer2.R();
            }
            List planOptions;
            ArrayList options;
            // The options follow the selected provider's plan options in order, one
            // getDropDownOption per plan. With no selected provider or no plan list, null is
            // passed rather than an empty list. collectionSizeOrDefault presizes the list from the
            // collection size, or 10 when the iterable is not a collection.
            if (selectedProvider2 != null && (planOptions = selectedProvider2.getPlanOptions()) != null) {
                Iterable iterable = (Iterable) planOptions;
                options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (InstalmentViewState.PlanOption planOption : (Iterable<InstalmentViewState.PlanOption>) iterable) {
                    options.add(planOption.getDropDownOption());
                }
            } else {
                options = null;
            }
            SaltDropdownOption selectedOption = selectedPlanOption2 != null ? selectedPlanOption2.getDropDownOption() : null;
            // Java lambdas need effectively final captures, and selectedPlanOption2 and
            // description2 are reassigned above, so they are copied here. The detail lambda
            // therefore reads the plan and description of this run.
            InstalmentViewState.PlanOption detailPlanOption = selectedPlanOption2;
            String detailDescription = description2;
            // 0x6000 fills the slot of the fifth parameter, the detail content. $dirty >> 9 &
            // 0x380 moves onPlanSelected from bits 16–18 to 7–9. $dirty1 << 9 & 0x1c00 moves
            // requestPlanFocus from bits 1–3 to 10–12. The options and selected option get no
            // bits.
            FinancingOptionDropDownKt.financingOptionDropDown(options, selectedOption, onPlanSelected,
                    requestPlanFocus,
                    p.d(-699884707, true,
                            (Function2<androidx.compose.runtime.r, Integer, Unit>) (composer, changed) ->
                                    InstalmentsDetails$lambda$2(detailPlanOption, detailDescription, formatter,
                                            onDetailSelected, composer, changed),
                            $composer2, 54),
                    $composer2,
                    0x6000
                            | $dirty >> 9 & 0x380 | $dirty1 << 9 & 0x1c00,
                    0);
            $composer2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // In the bypassed branch description2 keeps the argument, so the restart callback
            // passes it on unchanged.
            $composer2.N();
            description2 = description;
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            // These are effectively final copies for the restart lambda and hold the resolved
            // defaults. $default is passed along as well, so defaulted parameters are resolved
            // again on the re-run and come out the same.
            r modifier3 = modifier2;
            InstalmentViewState.Provider selectedProvider3 = selectedProvider2;
            InstalmentViewState.PlanOption selectedPlanOption3 = selectedPlanOption2;
            String description3 = description2;
            boolean showProvider2 = showProvider;
            boolean requestPlanFocus2 = requestPlanFocus;
            endRestartGroup.a((composer, force) -> PaymentMethodInstalments$lambda$0(modifier3, state,
                    selectedProvider3, selectedPlanOption3, onProviderSelected, onPlanSelected, description3,
                    formatter, onDetailSelected, showProvider2, requestPlanFocus2, $changed, $changed1, $default,
                    composer, force));
        }
    }

    /**
     * Content of the plan dropdown's detail slot. It draws FinancingPlanOptionDetail from the
     * selected plan's getPlanOption(), or null when no plan is selected, with the captured
     * description, formatter and onDetailSelected. As elsewhere, the body is bypassed when
     * ($changed & 3) equals 2.
     */
    public static final Unit InstalmentsDetails$lambda$2(InstalmentViewState.PlanOption option, String description,
            InstalmentFormatter formatter, Function1 onDetailSelected, androidx.compose.runtime.r $composer,
            int $changed) {
        if ($composer.r(($changed & 3) != 2, $changed & 1)) {
            if (t.j()) {
                t.m(-699884707, $changed, -1,
                        "com.renmero.mobile.android.lib.paymentselector.ui.payment.PaymentMethodInstalments.<anonymous>.<anonymous> (PaymentMethodInstalments.kt:45)");
            }
            FinancingPlanOptionDetailKt.FinancingPlanOptionDetail(option != null ? option.getPlanOption() : null,
                    description, formatter, onDetailSelected, $composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }
}
