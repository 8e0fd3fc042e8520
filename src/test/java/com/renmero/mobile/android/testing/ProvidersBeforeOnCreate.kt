package com.renmero.mobile.android.testing

import android.app.Application
import android.app.Instrumentation
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * As the system does when it starts an app, installs the content providers of the manifest before the application's
 * onCreate (Robolectric creates the application without them): among them FirebaseInitProvider, which sets up the
 * Firebase app that the application's component asks for. And, as on a device, a service that the manifest does not
 * declare cannot be bound (Robolectric would connect it with no binder): Firebase Sessions binds its
 * SessionLifecycleService, which only that library's own manifest declares (the build links no library manifest). An
 * application that names no process runs in one named after its package, as the system's package manager gives it
 * (Robolectric leaves its process name empty): WorkManager runs work in the app's own process only in its default one.
 */
@Implements(Instrumentation::class)
class ProvidersBeforeOnCreate : ShadowInstrumentation() {
    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        app.onCreate()
    }
}
