/*
 * Supplies the TagHistory from AppModule's single object; the static method rejects a null result
 * with NullPointerException, and get() simply calls it.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.feature.browse.ui.items.TagHistory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideTagHistoryFactory implements Factory<TagHistory> {

  @Override
  public TagHistory get() {
    return provideTagHistory();
  }

  public static TagHistory provideTagHistory() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTagHistory());
  }
}
