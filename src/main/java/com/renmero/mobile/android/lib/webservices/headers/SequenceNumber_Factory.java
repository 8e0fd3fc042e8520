package com.renmero.mobile.android.lib.webservices.headers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SequenceNumber_Factory implements Factory<SessionSequenceCounter> {
  @Override
  public SessionSequenceCounter get() {
    return newInstance();
  }

  /**
   * A new SessionSequenceCounter is returned on every call and the factory keeps none, so any sharing has
   * to happen outside it.
   */
  public static SessionSequenceCounter newInstance() {
    return new SessionSequenceCounter();
  }

  /**
   * The factory is stateless, so a single lazily created instance is enough.
   */
  public static final class InstanceHolder {
    public static final SequenceNumber_Factory INSTANCE = new SequenceNumber_Factory();
  }
}
