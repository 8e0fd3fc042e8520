/*
 * Static entry returning the context's default SharedPreferences via PreferencesModule; a null
 * result throws NullPointerException here.
 */
package com.renmero.mobile.android.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferencesModuleProvider implements Factory {

  public static SharedPreferences providePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePreferences(context));
  }
}
