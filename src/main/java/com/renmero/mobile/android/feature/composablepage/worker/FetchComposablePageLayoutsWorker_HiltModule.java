/*
 * Declares an empty Hilt module, installed in the singleton component and tied to
 * FetchComposablePageLayoutsWorker through its originating element.
 */
package com.renmero.mobile.android.feature.composablepage.worker;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = FetchComposablePageLayoutsWorker.class)
public interface FetchComposablePageLayoutsWorker_HiltModule {
}
