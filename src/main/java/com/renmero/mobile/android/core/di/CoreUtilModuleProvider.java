/*
 * Static entry that forwards its five arguments, in the same order, to
 * CoreUtilModule.INSTANCE.createCoreUtil and returns the resulting DateTimeFormatter.
 */
package com.renmero.mobile.android.core.di;

import com.renmero.mobile.android.core.locale.LocaleProvider;
import com.renmero.mobile.android.core.util.DateTimeFormatter;
import com.renmero.mobile.android.core.util.LocalizedStrings;
import com.renmero.mobile.android.core.util.PrefixedCharSequence.CharSequenceFactory;
import com.renmero.mobile.android.core.util.time.ClockFormat;
import com.renmero.mobile.android.core.util.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CoreUtilModuleProvider implements Factory {

  public static DateTimeFormatter provideCoreUtil(LocaleProvider localeProvider,
      LocalizedStrings localizedStrings, TimeProvider timeProvider, ClockFormat clockFormat,
      CharSequenceFactory charSequenceFactory) {
    // checkNotNullFromProvides turns a null result into a NullPointerException at this call, so a
    // null formatter never reaches callers.
    return Preconditions.checkNotNullFromProvides(CoreUtilModule.INSTANCE.createCoreUtil(localeProvider, localizedStrings, timeProvider, clockFormat, charSequenceFactory));
  }
}
