/*
 * Dagger factory for PushTokenApi. It keeps the module instance, because this module is a class
 * rather than an object, and keeps a Provider of Retrofit. Each get fetches a Retrofit from that
 * provider and passes it to the module's providePushTokenApi.
 */
package com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker;

import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class PushTokenSubmissionWorkerModule_PushTokenApiFactory implements Factory<PushTokenApi> {
  private final PushTokenSubmissionWorkerModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PushTokenSubmissionWorkerModule_PushTokenApiFactory(PushTokenSubmissionWorkerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushTokenApi get() {
    return providePushTokenApi(module, retrofitProvider.get());
  }

  public static PushTokenApi providePushTokenApi(PushTokenSubmissionWorkerModule instance, Retrofit retrofit) {
    // Throws if the module returns null, since this binding isn't marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.providePushTokenApi(retrofit));
  }
}
