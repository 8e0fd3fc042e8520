/*
 * Checks and requests runtime permissions for camera, audio and notifications, choosing the
 * permission list from the running API level. Each check goes through hasAllPermissions, which
 * needs every listed permission granted. Each request goes through a fragment or activity, whose
 * result callback gets a fixed request code (3 camera, 4 camera plus audio, 5 notifications) or,
 * for audio, the caller's code. Each has/request pair builds the same permission set, so a change
 * to one must be copied to the other.
 */
package co.lorbemex.android.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment

internal object PermissionUtil {

    fun hasCameraPermissions(activity: FragmentActivity): Boolean {
        // Above API 28 (P) only CAMERA is needed; on 28 and below READ_EXTERNAL_STORAGE is needed
        // too.
        val permissionSet = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            listOf(Manifest.permission.CAMERA)
        } else {
            listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return hasAllPermissions(activity, permissionSet)
    }

    fun requestCameraPermissions(fragment: Fragment) {
        val permissionSet = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            listOf(Manifest.permission.CAMERA)
        } else {
            listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Request code 3 is what the fragment's permission result handler must match for camera.
        fragment.requestPermissions(permissionSet.toTypedArray(), 3)
    }

    fun hasCameraAndAudioPermissions(activity: FragmentActivity): Boolean {
        val permissionSet = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        } else {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        return hasAllPermissions(activity, permissionSet)
    }

    fun hasNotificationPermission(context: Context): Boolean {
        // Before API 33 (TIRAMISU) notifications need no runtime grant, so the method reports
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionSet = listOf(Manifest.permission.POST_NOTIFICATIONS)
            return hasAllPermissions(context, permissionSet)
        }
        return true
    }

    @SuppressLint("InlinedApi")
    fun requestCameraAndAudioPermissions(fragment: Fragment) {
        val permissionSet = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            listOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        } else {
            listOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        fragment.requestPermissions(
            permissionSet.toTypedArray(),
            4
        )
    }

    fun requestNotificationPermission(activity: Activity) {
        // Below API 33 nothing is requested, so this call produces no permission result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionSet = listOf(Manifest.permission.POST_NOTIFICATIONS)
            ActivityCompat.requestPermissions(
                activity,
                permissionSet.toTypedArray(),
                5
            )
        }
    }

    @SuppressLint("InlinedApi")
    fun hasAudioPermissions(context: Context?): Boolean {
        // From API 31 (S) BLUETOOTH_CONNECT is required together with RECORD_AUDIO.
        val permissionSet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.RECORD_AUDIO)
        }
        // A null context gives false instead of throwing.
        return context?.let { hasAllPermissions(it, permissionSet) } ?: false
    }

    @SuppressLint("InlinedApi")
    fun requestAudioPermissions(fragment: Fragment, requestCode: Int) {
        val permissionSet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.RECORD_AUDIO)
        }
        // The caller chooses the request code, unlike the fixed codes the other requests use.
        fragment.requestPermissions(permissionSet.toTypedArray(), requestCode)
    }

    /**
     * all() on an empty list returns true, and a single denied permission makes the whole check
     * false.
     */
    fun hasAllPermissions(context: Context, permissions: List<String>) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
