/*
 * Singleton navigation destination for the AI meal assistant, shared through INSTANCE because it
 * holds no state.
 */
package com.renmero.mobile.android.lib.aimealassistant.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AiMealAssistantDestination implements Navigator.Destination {

    public static final AiMealAssistantDestination INSTANCE = new AiMealAssistantDestination();
}
