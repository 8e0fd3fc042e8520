/*
 * Writes injected dependencies, an AppCoroutinesScope and a Coil ImageLoader, directly into a
 * BannerXView's scope and imageLoader fields.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy;

import coil.ImageLoader;

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BannerXView_MembersInjector implements MembersInjector<BannerXView> {
  @Override
  public void injectMembers(BannerXView instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * A plain field assignment with no null check, so the view's field must be reachable from this
   * package.
   */
  public static void injectScope(BannerXView instance, AppCoroutinesScope scope) {
    instance.scope = scope;
  }

  public static void injectImageLoader(BannerXView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
