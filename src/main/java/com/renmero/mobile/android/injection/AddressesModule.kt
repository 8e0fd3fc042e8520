/*
 * Both bindings are unscoped, so each injection gets a new adapter and a new PermissionHandler
 * over it; the adapter forwards straight to the androidx compat helpers.
 */
package com.renmero.mobile.android.injection

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renmero.mobile.android.core.util.PermissionHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The runtime permission checks the address screens use (location for address search). */
@Module
@InstallIn(SingletonComponent::class)
object AddressesModule {

    /** The platform's permission calls, through the androidx compat helpers. */
    @Provides
    fun providePermissionsApi(): PermissionHandler.PermissionsApi = object : PermissionHandler.PermissionsApi {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given permission.
        override fun checkSelfPermission(context: Context, permission: String): Int =
            ContextCompat.checkSelfPermission(context, permission)

        // Returns at once; the outcome arrives later in the activity's onRequestPermissionsResult
        // with the same requestCode.
        override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * The handler is built over whichever PermissionsApi the graph provides.
     */
    @Provides
    fun providePermissionHandler(permissionsApi: PermissionHandler.PermissionsApi): PermissionHandler =
        PermissionHandler(permissionsApi)
}
