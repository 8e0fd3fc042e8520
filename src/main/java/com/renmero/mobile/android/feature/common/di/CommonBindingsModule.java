package com.renmero.mobile.android.feature.common.di;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker;
import com.renmero.mobile.android.feature.common.regionchange.RegionChangeNotifier;
import com.renmero.mobile.android.feature.common.ui.pharmacybadge.PharmacyBadgeAvailability;
import com.renmero.mobile.android.feature.common.ui.toolbar.ToolbarWithActionBinderImpl;
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class CommonBindingsModule {
    @Binds
    public abstract PharmacyBadgeChecker bindPharmacyBadgeChecker(PharmacyBadgeAvailability impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.common.permission.PermissionRequester bindPermissionRequester(com.renmero.mobile.android.feature.common.permission.PermissionRequester impl);

    @Binds
    public abstract RegionChangeListener bindRegionChangeListener(RegionChangeNotifier impl);

    @Binds
    public abstract ToolbarWithActionBinder bindToolbarWithActionBinder(ToolbarWithActionBinderImpl impl);

    @Binds
    public abstract MoneyFormatter bindMoneyFormatter(MoneyPresentationFormatter impl);
}
