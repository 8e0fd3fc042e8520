/*
 * Produces the ComposablePageDatabase by passing a Context to the database module's shared
 * INSTANCE. The Context binding is requested with the ApplicationContext qualifier recorded in the
 * annotation metadata. A null result from the module is rejected before it is returned.
 */
package com.renmero.mobile.android.feature.composablepage.di;

import android.content.Context;

import com.renmero.mobile.android.feature.composablepage.data.database.ComposablePageDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComposablePageDatabaseModule_ProvideComposablePageDatabaseFactory implements Factory<ComposablePageDatabase> {
  // Because of the ApplicationContext qualifier, this provider supplies the application context
  // rather than an activity context.
  public Provider<Context> contextProvider;

  @Override
  public ComposablePageDatabase get() {
    return provideComposablePageDatabase(contextProvider.get());
  }

  public static ComposablePageDatabase provideComposablePageDatabase(Context context) {
    // A null database from the module makes checkNotNullFromProvides throw a NullPointerException
    // here instead of passing null to callers.
    return Preconditions.checkNotNullFromProvides(ComposablePageDatabaseModule.INSTANCE.provideComposablePageDatabase(context));
  }
}
