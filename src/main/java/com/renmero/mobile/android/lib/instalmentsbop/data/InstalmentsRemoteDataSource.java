package com.renmero.mobile.android.lib.instalmentsbop.data;

import java.util.List;

import kotlin.coroutines.f;

/**
 * Fetches instalments for a list and an identifier; returns Object
 */
public interface InstalmentsRemoteDataSource {
    Object fetchInstalments(List list, String identifier, f continuation);
}
