package com.renmero.mobile.android.lib.home.domain.usecase;

import kotlin.coroutines.f;

/**
 * Fetches home banners; takes a continuation and returns Object
 */
public interface FetchHomeBannersUseCase {
    Object invoke(f continuation);
}
