/*
 * An order-screen use case that adds text items and editable items to the shared summary logic.
 * Whether an editable item shows a payment delta row or plain details text is decided by the
 * ORDER_EDIT_DELTAS feature flag, checked on each call.
 */
package com.renmero.mobile.android.lib.summarywidget.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;

import org.joda.money.Money;

public final class OrderSummaryUseCase extends BaseSummaryUseCase {

    public static final int ORDER_FLAGS = BASE_FLAGS | SummaryModelFactory.MODEL_FLAGS;

    public final IsFeatureEnabledUseCase featureToggle;
    /**
     * This is the same factory instance that the constructor passes to the superclass as
     * modelFactory.
     */
    public final SummaryModelFactory summaryFactory;

    @javax.inject.Inject
    public OrderSummaryUseCase(
        IsFeatureEnabledUseCase featureToggle,
        SummaryWidgetMapper mapper,
        SummaryModelFactory summaryFactory
    ) {
        super(mapper, summaryFactory);
        this.featureToggle = featureToggle;
        this.summaryFactory = summaryFactory;
    }

    // Applies the Kotlin default arguments selected by the mask.
    public static SummaryWidgetContent createEditableItem$default(OrderSummaryUseCase useCase, String title,
                                                                  CharSequence details, Money amount, int mask,
                                                                  Object marker) {
        // Bit 2 nulls details and bit 4 nulls amount. The marker is never checked here.
        return useCase.createEditableItem(title, (mask & 2) != 0 ? null : details, (mask & 4) != 0 ? null : amount);
    }

    public final SummaryWidgetContent createText(String title, CharSequence details) {
        return createTextItem(title, details, BasketTotalPrice.Type.Total);
    }

    /**
     * When ORDER_EDIT_DELTAS is enabled, this builds a title item whose payment row comes from
     * amount and ignores details. When it is disabled, it builds a Total text item from details
     * and ignores amount.
     */
    public final SummaryWidgetContent createEditableItem(String title, CharSequence details, Money amount) {
        return featureToggle.isEnabled(FeatureFlag.ORDER_EDIT_DELTAS)
            ? summaryFactory.createTitleItem(title, getMapper().buildSingleRowSummary(amount))
            : createTextItem(title, details, BasketTotalPrice.Type.Total);
    }
}
