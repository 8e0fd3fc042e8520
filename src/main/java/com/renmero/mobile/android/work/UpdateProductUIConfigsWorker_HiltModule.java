/*
 * Empty Dagger module, installed in SingletonComponent and linked to UpdateProductUIConfigsWorker;
 * it declares no bindings of its own.
 */
package com.renmero.mobile.android.work;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UpdateProductUIConfigsWorker.class
)
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface UpdateProductUIConfigsWorker_HiltModule {
}
