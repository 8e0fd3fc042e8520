/*
 * Hilt module that binds AiMealAssistantEntryPoint to AiMealAssistantEntryPointImpl in the
 * singleton component, so every injection of that interface there receives the implementation.
 */
package com.renmero.mobile.android.feature.aimealassistant.di;

import com.renmero.mobile.android.feature.aimealassistant.entrypoint.AiMealAssistantEntryPointImpl;
import com.renmero.mobile.android.lib.aimealassistant.AiMealAssistantEntryPoint;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class AiMealAssistantBindingsModule {
    @Binds
    public abstract AiMealAssistantEntryPoint bindAiMealAssistantEntryPoint(AiMealAssistantEntryPointImpl impl);
}
