/*
 * Fills the two injected fields of a BaseActivity, the toolbar binder and the locale provider, one
 * per static call. The calls share no state, so either may come first, and each overwrites any
 * value already set.
 */
package com.renmero.mobile.android.core.common.activity;

import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.locale.LocaleProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Each setter writes straight into a field of BaseActivity, with no null check.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector {

  public static void injectToolbarWithActionBinder(BaseActivity instance,
      ToolbarWithActionBinder toolbarWithActionBinder) {
    instance.toolbarBinder = toolbarWithActionBinder;
  }

  public static void injectLocaleProvider(BaseActivity instance, LocaleProvider localeProvider) {
    instance.localeProvider = localeProvider;
  }
}
