/*
 * Supplies Dagger with the main thread's Looper from QueueModule. Both get() and the static
 * provideLooper() pass it through checkNotNullFromProvides, which rejects a null result.
 */
package com.renmero.mobile.android.feature.queue.di;

import android.os.Looper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class QueueModule_ProvideLooperFactory implements Factory<Looper> {

  @Override
  public Looper get() {
    return provideLooper();
  }

  public static Looper provideLooper() {
    return Preconditions.checkNotNullFromProvides(QueueModule.INSTANCE.provideLooper());
  }
}
