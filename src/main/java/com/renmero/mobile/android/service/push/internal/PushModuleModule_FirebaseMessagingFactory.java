/*
 * Dagger factory for FirebaseMessaging. It holds no state, so both get and the static method call
 * the object module's provider through INSTANCE. A null result throws.
 */
package com.renmero.mobile.android.service.push.internal;

import com.google.firebase.messaging.FirebaseMessaging;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PushModuleModule_FirebaseMessagingFactory implements Factory<FirebaseMessaging> {

  @Override
  public FirebaseMessaging get() {
    return firebaseMessaging();
  }

  public static FirebaseMessaging firebaseMessaging() {
    return Preconditions.checkNotNullFromProvides(PushModuleModule.INSTANCE.firebaseMessaging());
  }
}
