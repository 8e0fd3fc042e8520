/*
 * Declares one operation that combines two lists into a single list.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import java.util.List;

public interface ListMerger {

    List merge(List first, List second);
}
