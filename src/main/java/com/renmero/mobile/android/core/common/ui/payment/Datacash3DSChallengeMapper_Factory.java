/*
 * Dagger factory that builds a Datacash3DSChallengeMapper from a UriParser and a UriUtils. The
 * static create builds one from instances passed in. get pulls a fresh value from each of the two
 * public provider fields on every call, so both fields must be assigned before get is used.
 */
package com.renmero.mobile.android.core.common.ui.payment;

import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.UriUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Datacash3DSChallengeMapper_Factory implements Factory<Datacash3DSChallengeMapper> {
  public Provider<UriParser> parserProvider;

  public Provider<UriUtils> utilsProvider;

  public static Datacash3DSChallengeMapper create(UriParser parser, UriUtils utils) {
    return new Datacash3DSChallengeMapper(parser, utils);
  }

  @Override
  public Datacash3DSChallengeMapper get() {
    return create(parserProvider.get(), utilsProvider.get());
  }
}
