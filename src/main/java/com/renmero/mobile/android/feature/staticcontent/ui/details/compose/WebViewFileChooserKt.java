/*
 * Supplies a remembered function that answers a WebView file-chooser request with a system
 * chooser, optionally including a camera capture. onFileChooserRequested answers any pending
 * callback with null and stores the new callback and params. It then either launches the chooser
 * or first requests CAMERA, and the permission handler launches the chooser afterwards.
 * createChooserIntent records the capture URI before launch, so onFileChooserResult can deliver
 * the picked content, the captured image, or null. Three shared holders, for callback, params and
 * captured URI, link these steps.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details.compose;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.z1;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import com.renmero.mobile.android.core.util.Logs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import timber.log.Timber;

public abstract class WebViewFileChooserKt {

    /**
     * Empties the cache subdirectory used for camera captures but keeps the directory itself. A
     * missing directory, or a null listFiles result from an I/O error, leaves nothing to do, and
     * failed deletes are ignored.
     */
    public static final void clearCameraImages(Context context) {
        var cameraImagesDir = new File(context.getCacheDir(), "webview_camera_images");
        if (cameraImagesDir.exists() && cameraImagesDir.isDirectory()) {
            File[] imageFiles = cameraImagesDir.listFiles();
            if (imageFiles != null) {
                for (File imageFile : imageFiles) {
                    deleteRecursively(imageFile);
                }
            }
        }

    }

    /**
     * The camera intent is offered only if images are accepted, CAMERA is granted, some activity
     * resolves IMAGE_CAPTURE and a temp file could be made. If any of these fails, the chooser
     * holds just the picker intent from fileChooserParams.
     */
    public static final Intent createChooserIntent(Context context, WebChromeClient.FileChooserParams fileChooserParams, Function2<? super Uri, ? super File, Unit> onImageCaptureReady) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        var cameraIntents = new ArrayList<Intent>();
        if (acceptsImages(acceptTypes) && hasCameraPermission(context)) {
            var takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                File imageFile = createImageFile(context);
                if (imageFile != null) {
                    // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                    // with this package-derived authority is declared and its paths cover the
                    // cache directory used by createImageFile.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".filechooser.fileprovider", imageFile);
                    // "output" is the MediaStore.EXTRA_OUTPUT key, telling the camera app to write
                    // the full image to this URI.
                    takePictureIntent.putExtra("output", uri);
                    // Grant read and write access to the URI
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    List<ResolveInfo> resolvedActivities = context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resolvedActivities) {
                        // The chooser may start any matching camera app, so each one gets the same
                        // read and write mode.
                        context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }

                    cameraIntents.add(takePictureIntent);
                    // Runs before the chooser is launched, so the URI is already stored when
                    // onFileChooserResult looks for it.
                    onImageCaptureReady.invoke(uri, imageFile);
                } else {
                    Logs.logBreadcrumb(Timber.Forest, "Unable to create image file for camera capture.");
                }

            }
        }

        // The picker intent is built by WebView from the request's params and becomes the
        // chooser's main target.
        var galleryIntent = fileChooserParams.createIntent();
        var chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.INTENT", galleryIntent);
        chooserIntent.putExtra("android.intent.extra.TITLE", fileChooserParams.getTitle());
        if (!cameraIntents.isEmpty()) {
            // Camera intents go in as INITIAL_INTENTS, which the chooser lists alongside the
            // picker's targets.
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) cameraIntents.toArray(new Intent[0]));
        }

        return chooserIntent;
    }

    /**
     * createTempFile inserts a generated part between the prefix and .jpg, so repeated captures
     * get distinct names. If the directory cannot be made, createTempFile throws and null is
     * returned.
     */
    public static final File createImageFile(Context context) {
        try {
            String imageFileName = "tmp_file";
            var tempDir = new File(context.getCacheDir(), "webview_camera_images");
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            return File.createTempFile(imageFileName, ".jpg", tempDir);
        } catch (IOException exception) {
            Timber.Forest.e(exception, "Failed to create image file");
            return null;
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. The result
     * covers only this path, so it is false when a child could not be removed. Example: for a
     * directory holding a.jpg, a.jpg is deleted first, then the directory itself.
     */
    public static final boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            File[] subFiles = dir.listFiles();
            if (subFiles != null) {
                for (File file : subFiles) {
                    deleteRecursively(file);
                }
            }
        }

        return dir.delete();
    }

    /**
     * Only checks the current grant; requesting it is left to the permission launcher in
     * rememberWebViewFileChooser.
     */
    public static final boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    public static final void launchFileChooser(Context context, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams, ActivityResultLauncher fileChooserLauncher, Function2<? super Uri, ? super File, Unit> onImageCaptureReady) {
        var chooserIntent = createChooserIntent(context, fileChooserParams, onImageCaptureReady);

        try {
            fileChooserLauncher.launch(chooserIntent);
        } catch (ActivityNotFoundException exception) {
            Timber.Forest.e(exception, "File chooser activity not found");
            // When no activity can handle the chooser, the request is answered with null so the
            // callback still gets a reply.
            callback.onReceiveValue(null);
        }

    }

    /**
     * Returns the function to call with the callback and params from
     * WebChromeClient.onShowFileChooser. It routes them to onFileChooserRequested together with
     * the holders and launchers created here.
     */
    public static final Function2<ValueCallback<Uri[]>, WebChromeClient.FileChooserParams, Unit> rememberWebViewFileChooser(androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(904159192, changed, -1, "com.renmero.mobile.android.feature.staticcontent.ui.details.compose.rememberWebViewFileChooser (WebViewFileChooser.kt:35)");
        }

        Context context = (Context) composer.p(z1.h());
        Object rememberedCallbacks = composer.E();
        androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
        if (rememberedCallbacks == composerCompanion.a()) {
            // The callback, params and captured URI holders each follow this create-once branch,
            // so every handler below shares the same three objects.
            rememberedCallbacks = m5.j(null, null, 2, null);
            composer.v(rememberedCallbacks);
        }
        q2 valueCallbacksState = (q2) rememberedCallbacks;

        Object rememberedParams = composer.E();
        if (rememberedParams == composerCompanion.a()) {
            rememberedParams = m5.j(null, null, 2, null);
            composer.v(rememberedParams);
        }
        q2 fileChooserParamsState = (q2) rememberedParams;

        Object rememberedUri = composer.E();
        if (rememberedUri == composerCompanion.a()) {
            rememberedUri = m5.j(null, null, 2, null);
            composer.v(rememberedUri);
        }
        q2 capturedCameraUriState = (q2) rememberedUri;

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        Object rememberedResultHandler = composer.E();
        if (rememberedResultHandler == composerCompanion.a()) {
            // Captures only the holders, so unlike the two handlers below it has no rebuild
            // condition.
            rememberedResultHandler = (Function1) result -> onFileChooserResult(valueCallbacksState, capturedCameraUriState, (androidx.activity.result.ActivityResult) result);
            composer.v(rememberedResultHandler);
        }
        // Starts the chooser intent through StartActivityForResult and sends every result to
        // onFileChooserResult.
        ManagedActivityResultLauncher cameraLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) rememberedResultHandler, composer, 48);

        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        boolean permissionHandlerInvalid = composer.G(context) | composer.G(cameraLauncher);
        Object rememberedPermissionHandler = composer.E();
        // Rebuilt when either G check on context or cameraLauncher returns true, so the lambda
        // does not keep an outdated context or launcher.
        if (permissionHandlerInvalid || rememberedPermissionHandler == composerCompanion.a()) {
            rememberedPermissionHandler = (Function1) granted -> onCameraPermissionResult(context, cameraLauncher, fileChooserParamsState, valueCallbacksState, capturedCameraUriState, (Boolean) granted);
            composer.v(rememberedPermissionHandler);
        }
        ManagedActivityResultLauncher permissionLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(permissionContract, (Function1) rememberedPermissionHandler, composer, 0);

        boolean chooserInvalid = composer.W(cameraLauncher) | composer.W(permissionLauncher);
        Object rememberedChooser = composer.E();
        // Built last because it captures both launchers; it is rebuilt under the same kind of
        // check on them.
        if (chooserInvalid || rememberedChooser == composerCompanion.a()) {
            Function2 chooser = (callback, params) -> onFileChooserRequested(context, permissionLauncher, cameraLauncher, valueCallbacksState, capturedCameraUriState, fileChooserParamsState, (ValueCallback) callback, (WebChromeClient.FileChooserParams) params);
            composer.v(chooser);
            rememberedChooser = chooser;
        }

        Function2 fileChooser = (Function2) rememberedChooser;
        if (t.j()) {
            t.l();
        }

        return fileChooser;
    }

    public static final void clearCapturedUri(q2 capturedCameraUriState) {
        setCapturedUri(capturedCameraUriState, (Uri) null);
    }

    public static final ValueCallback<Uri[]> getCallback(q2 valueCallbacksState) {
        return (ValueCallback) valueCallbacksState.getValue();
    }

    /**
     * isGranted is not read here. launchFileChooser goes through createChooserIntent, which checks
     * the permission again and so decides whether the camera option appears.
     */
    public static final Unit onCameraPermissionResult(Context context, ManagedActivityResultLauncher cameraLauncher, q2 fileChooserParamsState, q2 valueCallbacksState, q2 capturedCameraUriState, boolean isGranted) {
        WebChromeClient.FileChooserParams params = getFileChooserParams(fileChooserParamsState);
        var callback = getCallback(valueCallbacksState);
        setCallback(valueCallbacksState, null);
        // Covers state lost in the meantime. The request is answered with null and any stale
        // camera URI is dropped. A denied permission still opens the chooser, without the camera.
        if (params != null && callback != null) {
            // Put back before launching, since onFileChooserResult answers only a stored callback.
            setCallback(valueCallbacksState, callback);
            launchFileChooser(
                    context,
                    callback,
                    params,
                    cameraLauncher,
                    (uri, imageFile) -> storeCapturedUriAfterPermission(capturedCameraUriState, uri, imageFile)
            );
        } else {
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            clearCapturedUri(capturedCameraUriState);
        }

        return Unit.INSTANCE;
    }

    /**
     * The file argument is not kept; only the URI is needed to answer the callback.
     */
    public static final Unit storeCapturedUriAfterPermission(q2 capturedCameraUriState, Uri uri, File file) {
        setCapturedUri(capturedCameraUriState, uri);
        return Unit.INSTANCE;
    }

    public static final Unit onFileChooserRequested(
            Context context,
            ManagedActivityResultLauncher permissionLauncher,
            ManagedActivityResultLauncher cameraLauncher,
            q2 valueCallbacksState,
            q2 capturedCameraUriState,
            q2 fileChooserParamsState,
            ValueCallback valueCallback,
            WebChromeClient.FileChooserParams fileChooserParams
    ) {
        // Removes files from earlier captures before a new temp file may be created.
        clearCameraImages(context);
        ValueCallback oldCallback = getCallback(valueCallbacksState);
        if (oldCallback != null) {
            // An earlier request that is still pending is answered with null before being
            // replaced, so no callback is left unanswered.
            oldCallback.onReceiveValue(null);
        }

        clearCapturedUri(capturedCameraUriState);
        // Callback and params are stored before either launch, because both the permission handler
        // and the result handler read them from the holders.
        setCallback(valueCallbacksState, valueCallback);
        setFileChooserParams(fileChooserParamsState, fileChooserParams);
        var acceptTypes = fileChooserParams.getAcceptTypes();
        if (!acceptsImages(acceptTypes) || hasCameraPermission(context)) {
            launchFileChooser(
                    context,
                    valueCallback,
                    fileChooserParams,
                    cameraLauncher,
                    (uri, imageFile) -> storeCapturedUri(capturedCameraUriState, uri, imageFile)
            );
        } else {
            // The chooser opens later from onCameraPermissionResult, once the user has answered
            // the prompt.
            permissionLauncher.launch("android.permission.CAMERA");
        }

        return Unit.INSTANCE;
    }

    public static final Unit storeCapturedUri(q2 capturedCameraUriState, Uri uri, File file) {
        setCapturedUri(capturedCameraUriState, uri);
        return Unit.INSTANCE;
    }

    public static final void setCallback(q2 valueCallbacksState, ValueCallback<Uri[]> callback) {
        valueCallbacksState.setValue(callback);
    }

    public static final WebChromeClient.FileChooserParams getFileChooserParams(q2 fileChooserParamsState) {
        return (WebChromeClient.FileChooserParams) fileChooserParamsState.getValue();
    }

    public static final void setFileChooserParams(q2 fileChooserParamsState, WebChromeClient.FileChooserParams fileChooserParams) {
        fileChooserParamsState.setValue(fileChooserParams);
    }

    public static final Uri getCapturedUri(q2 capturedCameraUriState) {
        return (Uri) capturedCameraUriState.getValue();
    }

    public static final void setCapturedUri(q2 capturedCameraUriState, Uri uri) {
        capturedCameraUriState.setValue(uri);
    }

    /**
     * A null callback means the request was already answered, so a stray result is ignored.
     * Otherwise the callback is cleared before answering, so the same request is never answered
     * twice.
     */
    public static final Unit onFileChooserResult(q2 valueCallbacksState, q2 capturedCameraUriState, androidx.activity.result.ActivityResult result) {
        ValueCallback callback = getCallback(valueCallbacksState);
        if (callback != null) {
            setCallback(valueCallbacksState, (ValueCallback) null);
            // Every code other than RESULT_OK is treated as cancel or failure.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                Uri[] results;
                // Camera capture is assumed when the result has no data URI and a captured URI was
                // recorded. A camera app returning RESULT_OK with no data yields a one-element
                // array with that URI, while a picked document arrives as data and goes to
                // parseResult.
                if ((data != null ? data.getData() : null) == null && getCapturedUri(capturedCameraUriState) != null) {
                    // Camera capture
                    var uri = getCapturedUri(capturedCameraUriState);
                    results = uri != null ? new Uri[]{uri} : null;
                } else {
                    // Content picked in the chooser
                    results = WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData());
                }
                callback.onReceiveValue(results);
                // Cleared after delivery so a later chooser result with no data is not mistaken
                // for this capture.
                clearCapturedUri(capturedCameraUriState);
            } else {
                // Cancelled or failed
                callback.onReceiveValue(null);
                clearCapturedUri(capturedCameraUriState);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Matches case-sensitively: ["image/png"] and [".jpg"] return true, while ["application/pdf"]
     * and [".JPG"] return false. An empty array also returns true, so a request with no accept
     * types can still get the camera option.
     */
    public static final boolean acceptsImages(String[] acceptTypes) {
        for (String acceptType : acceptTypes) {
            if (StringsKt.startsWith(acceptType, "image/", false) || ImageExtensions.INSTANCE.getImageExtensions().contains(acceptType)) {
                return true;
            }
        }

        return acceptTypes.length == 0;
    }
}
