/*
 * Contract that merges two basket lists using caller-supplied key, transform and combine
 * functions.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface BasketMergeMapper {
    List mergeBaskets(List list, List list2, Function2 function2, Function1 function1, Function2 function22);
}
