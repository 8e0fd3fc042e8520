/*
 * Supplies PageViewIdHolder to the component. Each get call takes a CoroutinesPageViewIdHolder
 * from its provider and passes it through the module's provides method, which hands it back
 * unchanged.
 */
package com.renmero.mobile.android.core.common.analytics.di;

import com.renmero.mobile.android.core.common.analytics.CoroutinesPageViewIdHolder;
import com.renmero.mobile.android.core.common.analytics.PageViewIdHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class PageViewIdHolderModule_BindPageViewIdHolderFactory implements Factory<PageViewIdHolder> {
  private final Provider<CoroutinesPageViewIdHolder> implProvider;

  public PageViewIdHolderModule_BindPageViewIdHolderFactory(Provider<CoroutinesPageViewIdHolder> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public PageViewIdHolder get() {
    return bindPageViewIdHolder(implProvider.get());
  }

  public static PageViewIdHolder bindPageViewIdHolder(CoroutinesPageViewIdHolder impl) {
    // Throws if the provides method returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(PageViewIdHolderModule.INSTANCE.bindPageViewIdHolder(impl));
  }
}
