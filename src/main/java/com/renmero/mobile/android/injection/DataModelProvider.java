/*
 * Static factory helper that supplies DataModel by calling WebServicesModule.provideAppInfo.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.core.common.datamodel.DataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DataModelProvider implements Factory {
    public static DataModel provideDataModel() {
        // The result is null-checked and then cast, so it must be a DataModel.
        Object inject = Preconditions.checkNotNullFromProvides(WebServicesModule.INSTANCE.provideAppInfo());
        return (DataModel)inject;
    }
}
