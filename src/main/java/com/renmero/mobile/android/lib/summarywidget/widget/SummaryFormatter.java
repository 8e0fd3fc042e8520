/*
 * Builds a tax label from the display name, a space and the rate as a percent with up to three
 * decimals, so a name "VAT" with rate 0.0825 gives "VAT 8.25%".
 */
package com.renmero.mobile.android.lib.summarywidget.widget;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.Tax;

import java.text.DecimalFormat;

public final class SummaryFormatter {
    @Inject
    public SummaryFormatter() {
    }

    public final CharSequence format(Tax tax) {
        Float rate = tax.getRate();
        DecimalFormat rateFormat = new DecimalFormat("##.###%");

        return tax.getDisplayName() + " " + rateFormat.format(rate);
    }
}
