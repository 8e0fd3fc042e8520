/*
 * Dagger factory that builds a MenuCampaignResultMapper with no dependencies. get() calls
 * newInstance() each time, and InstanceHolder supplies one shared factory.
 */
package com.renmero.mobile.android.lib.menucampaigns.data.network.datasource.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuCampaignResultMapper_Factory implements Factory<MenuCampaignResultMapper> {
  @Override
  public MenuCampaignResultMapper get() {
    return newInstance();
  }

  public static MenuCampaignResultMapper newInstance() {
    return new MenuCampaignResultMapper();
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers creating this instance until its first use. The factory has no
     * fields, so sharing it is enough.
     */
    public static final MenuCampaignResultMapper_Factory INSTANCE = new MenuCampaignResultMapper_Factory();
  }
}
