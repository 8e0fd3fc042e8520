/*
 * Converts an add-gift-card response into an ApplyResult. The response's changes go through the
 * injected ChangesMapper, and whether a rejection reason is present chooses between Applied and
 * NotApplied.
 */
package com.renmero.mobile.android.feature.giftcards.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ChangesMapper;
import com.renmero.mobile.android.lib.giftcards.data.dto.AddGiftCardResponseDto;
import com.renmero.mobile.android.lib.giftcards.domain.model.ApplyResult;
import com.renmero.mobile.android.lib.giftcards.domain.model.GiftCardError;

import java.util.List;

import javax.inject.Inject;

public final class GiftCardMapper {
    public final ChangesMapper itemMapper;

    @Inject
    public GiftCardMapper(ChangesMapper itemMapper) {
        itemMapper.getClass();
        this.itemMapper = itemMapper;
    }

    public final ApplyResult map(AddGiftCardResponseDto from) {
        from.getClass();
        List changes = this.itemMapper.mapAll(from.getChanges());
        String statusString = from.getRejectionReason();
        // A null rejection reason yields Applied. Any other value is turned into a GiftCardError,
        // and both outcomes carry the same mapped changes.
        if (statusString == null) {
            return new ApplyResult.Applied(changes);
        }
        return new ApplyResult.NotApplied(GiftCardError.Companion.fromValue(statusString), changes);
    }
}
