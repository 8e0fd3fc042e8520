/*
 * Hard-coded sample data for the instalment selector. previewOptions supplies three plan options,
 * and previewBankList and previewBankOption supply bank choices. previewState turns the plan
 * options into PlanOption entries and pairs them with a FinancingProvider inside an
 * InstalmentViewState.Provider. createPreviewState then wraps a ProviderList and two flags into an
 * InstalmentViewState.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.dropdown;

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider;
import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState;
import com.renmero.mobile.android.lib.paymentselector.ui.model.SelectionOption;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownSection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PaymentPreviewDataKt {

    public static final InstalmentViewState createPreviewState(InstalmentViewState.ProviderList providerList, boolean z, boolean z2) {
        // The constructor takes z2 first and z second, the reverse of this method's parameter
        // order.
        return new InstalmentViewState(z2, z, providerList);
    }

    // Applies the default arguments whose bits are set in the mask.
    public static InstalmentViewState createPreviewState$default(InstalmentViewState.ProviderList providerList, boolean z, boolean z2, int mask, Object handler) {
        // Mask bit 1 builds a ProviderList of one previewState() provider plus previewBankList().
        // Bit 2 sets z to true and bit 4 sets z2 to false. For example, mask 7 yields new
        // InstalmentViewState(false, true, that list).
        return createPreviewState((mask & 1) != 0 ? new InstalmentViewState.ProviderList(kotlin.collections.CollectionsKt.listOf(previewState()), previewBankList()) : providerList,
                (mask & 2) != 0 ? true : z, (mask & 4) != 0 ? false : z2);
    }

    public static final List previewOptions() {
        SelectionOption selectionOption = new SelectionOption("lumpsum", "Lump Sum");
        SelectionOption selectionOption2 = new SelectionOption("1", "Option One");
        SelectionOption selectionOption3 = new SelectionOption("2", "Option Two");
        // Each option's display text is its SelectionOption label, so "Lump Sum" appears both as
        // the text and inside the value.
        return CollectionsKt.listOf(new SaltDropdownOption(selectionOption.getLabel(), selectionOption, null, true), new SaltDropdownOption(selectionOption2.getLabel(), selectionOption2, null, true), new SaltDropdownOption(selectionOption3.getLabel(), selectionOption3, null, true));
    }

    public static final SaltDropdownOption previewBankOption() {
        return new SaltDropdownOption("Bank One", new SelectionOption("1", "Bank One"), null, true);
    }

    public static final List previewBankList() {
        SelectionOption selectionOption = new SelectionOption("1", "Bank One");
        SelectionOption selectionOption2 = new SelectionOption("2", "Bank Two");
        // Both banks sit in a single SaltDropdownSection whose second argument is null.
        // previewBankOption builds a separate object with Bank One's values.
        return kotlin.collections.CollectionsKt.listOf(new SaltDropdownSection(CollectionsKt.listOf(new SaltDropdownOption(selectionOption.getLabel(), selectionOption, null, true), new SaltDropdownOption(selectionOption2.getLabel(), selectionOption2, null, true)), null));
    }

    public static final InstalmentViewState.Provider previewState() {
        Iterable<SaltDropdownOption> iterablePreviewOptions = previewOptions();
        // collectionSizeOrDefault returns the list's size here, because previewOptions returns a
        // collection; 10 is only the fallback.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterablePreviewOptions, 10));
        for (SaltDropdownOption saltDropdownOption : iterablePreviewOptions) {
            // Each option becomes a FinancingPlan.Calculated keyed by its selection, for example
            // "lumpsum", with 6 as the second argument and its label. It is paired with the same
            // dropdown option.
            arrayList.add(new InstalmentViewState.PlanOption(new FinancingPlan.Calculated(((SelectionOption) saltDropdownOption.getValue()).getSelection(), 6, ((SelectionOption) saltDropdownOption.getValue()).getLabel(), null, null, null, null, null, null, null), saltDropdownOption));
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        // The second pass pulls the plans back out of the PlanOptions, so the FinancingProvider's
        // plan list and the Provider's option list hold the same plan objects in the same order.
        while (it2.hasNext()) {
            arrayList2.add(((InstalmentViewState.PlanOption) it2.next()).getPlanOption());
        }
        return new InstalmentViewState.Provider(new FinancingProvider("1", "Bank one", arrayList2, "123", false), previewBankOption(), arrayList);
    }
}
