/*
 * Maps provider DTOs one to one, in input order, to web-managed payment info built from each DTO's
 * type, title and subtitle.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import com.renmero.mobile.android.lib.payment.dto.PaymentProviderDto;
import com.renmero.mobile.android.lib.payment.model.PspWebManagedInfo;
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class PspWebManagedProviderMapper {
    @Inject
    public PspWebManagedProviderMapper() {
    }

    public final List<PspWebManagedInfo> mapProviders(List<PaymentProviderDto> models) {
        // collectionSizeOrDefault presizes the list to the size of models, so adding every mapped
        // provider never resizes it.
        ArrayList<PspWebManagedInfo> providers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(models, 10));
        for (PaymentProviderDto model : models) {
            providers.add(new PspWebManagedInfo(new PspWebManagedProvider(model.getType()), model.getTitle(), model.getSubtitle()));
        }
        return providers;
    }
}
