/*
 * Supplies the LanguageTag that LocaleModule derives from Android Resources. get() obtains
 * Resources from the held provider, passes them through the static method, and that method throws
 * NullPointerException if LocaleModule returns null.
 */
package com.renmero.mobile.android.injection;

import android.content.res.Resources;
import com.renmero.mobile.android.core.util.LanguageTag;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The suppressions silence unchecked, raw-type and Kotlin-internal-access warnings; they change no
 * behaviour at run time.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocaleModule_ProvideLanguageTagFactory implements Factory<LanguageTag> {
  // Fetched once per get(), so a new LanguageTag is computed from the Resources current at each
  // call.
  private final Provider<Resources> resourcesProvider;

  public LocaleModule_ProvideLanguageTagFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LanguageTag get() {
    return provideLanguageTag(resourcesProvider.get());
  }

  public static LanguageTag provideLanguageTag(Resources resources) {
    return Preconditions.checkNotNullFromProvides(LocaleModule.INSTANCE.provideLanguageTag(resources));
  }
}
