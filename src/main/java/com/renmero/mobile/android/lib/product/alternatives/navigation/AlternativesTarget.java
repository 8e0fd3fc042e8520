/*
 * Stateless singleton Navigator.Destination returned by getDestination of every AlternativesArgs.
 */
package com.renmero.mobile.android.lib.product.alternatives.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AlternativesTarget implements Navigator.Destination {
    public static final AlternativesTarget INSTANCE = new AlternativesTarget();
}
