/*
 * Builds seasonal slot card models and their button labels from SlotPeriod values. mapSlot
 * converts a period to the library slot type, lets SlotUiMapper create the card, then stamps the
 * given month on it. mapLabel picks button text and style from the period's content.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper;

import com.renmero.mobile.android.feature.carriers.ui.model.SeasonalSlotsCardUiModel;
import com.renmero.mobile.android.feature.slot.domain.model.SlotPeriod;
import com.renmero.mobile.android.feature.slot.domain.model.SlotUtilsKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;

import java.time.LocalDate;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class SlotCardMapper {
    /**
     * Copies the stability value of SlotUiMapper, the only dependency held here.
     */
    public static final int $stable = SlotUiMapper.$stable;

    public final SlotUiMapper slotMapper;

    public SlotCardMapper(SlotUiMapper slotMapper) {
        this.slotMapper = slotMapper;
    }

    /**
     * Null content gives null. When isPrimary is true, the alternative title is paired with the
     * Secondary style; when false, the default title is paired with Primary.
     */
    public final Pair<String, ButtonStyle2> mapLabel(SlotPeriod slotPeriod, boolean isPrimary) {
        if (slotPeriod.getContent() == null) {
            return null;
        }
        Pair pair = isPrimary ? TuplesKt.to(slotPeriod.getContent().getAlternativeButtonTitle(), ButtonStyle2.Secondary) : TuplesKt.to(slotPeriod.getContent().getDefaultButtonTitle(), ButtonStyle2.Primary);
        // Rebuilds a typed Pair from the untyped one.
        return new Pair<>((String) pair.component1(), (ButtonStyle2) pair.component2());
    }

    public final SeasonalSlotsCardUiModel mapSlot(SlotPeriod slot, LocalDate currentMonth, boolean isSelected) {
        SeasonalSlotsCardUiModel seasonalSlotsCardUiModelCreateSlotCard = this.slotMapper.createSlotCard(SlotUtilsKt.toLibrarySlot(slot), isSelected);
        // A null card from SlotUiMapper is passed through as null.
        if (seasonalSlotsCardUiModelCreateSlotCard != null) {
            // The first seven properties keep the card's values and only the eighth becomes
            // currentMonth.
            SeasonalSlotsCardUiModel card = seasonalSlotsCardUiModelCreateSlotCard;
            return card.copy(card.getSeasonalSlotPeriodId(), card.getIconUrl(), card.getBanners(), card.getBannerAltText(), card.getTitle(), card.getButtonLabel(), card.getButtonType(), currentMonth);
        }
        return null;
    }
}
