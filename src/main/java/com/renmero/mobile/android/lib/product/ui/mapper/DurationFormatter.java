/*
 * Turns a GuaranteedLife amount and unit into display text, either through plural quantity
 * resources or through fixed format strings. Both methods choose a resource by unit and pass the
 * amount as the format argument. The shared INSTANCE is the access point for callers.
 */
package com.renmero.mobile.android.lib.product.ui.mapper;

import android.content.Context;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife;

public final class DurationFormatter {
    public static final DurationFormatter INSTANCE = new DurationFormatter();

    /**
     * The amount is used twice: once to choose the plural form and once as the format argument.
     * This lets an amount of 1 and an amount of 5 produce different wordings from the same
     * resource.
     */
    public final String formatPluralDuration(Context context, GuaranteedLife guaranteedLife) {
        int resId = 0;
        switch (guaranteedLife.getUnit()) {
            case DAY:
                resId = StyleIds.resStyle2131886106;
                break;
            case WEEK:
                resId = StyleIds.resStyle2131886108;
                break;
            case MONTH:
                resId = StyleIds.resStyle2131886107;
                break;
            case YEAR:
                resId = StyleIds.resStyle2131886109;
                break;
            default:
                // A unit outside DAY, WEEK, MONTH and YEAR calls si.a() and yields null, so
                // callers must accept a null string.
                si.a();
                return null;
        }
        return context.getResources().getQuantityString(resId, guaranteedLife.getAmount(), Integer.valueOf(guaranteedLife.getAmount()));
    }

    public final String formatDuration(Context context, GuaranteedLife guaranteedLife) {
        int resId = 0;
        switch (guaranteedLife.getUnit()) {
            case DAY:
                resId = ResourceIds.guaranteedLifeDays;
                break;
            case WEEK:
                resId = ResourceIds.guaranteedLifeWeeks;
                break;
            case MONTH:
                resId = ResourceIds.guaranteedLifeMonths;
                break;
            case YEAR:
                resId = ResourceIds.guaranteedLifeYears;
                break;
            default:
                si.a();
                return null;
        }
        // Unlike formatPluralDuration, the wording here is fixed per unit and does not change with
        // the amount.
        return context.getString(resId, Integer.valueOf(guaranteedLife.getAmount()));
    }
}
