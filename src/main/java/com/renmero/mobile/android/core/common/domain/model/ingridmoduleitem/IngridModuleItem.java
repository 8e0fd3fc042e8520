/*
 * Marker interface with no members, grouping types by implementation alone.
 */
package com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem;

public interface IngridModuleItem
{
}
