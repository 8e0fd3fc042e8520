// Stand-in: the material-camera library that the support SDK ships in its own package is not in the tree; this is a
// small replacement with the members its callers use: capture goes to the device's camera app.
// Not the project's own code.
package co.lorbemex.android.libs.materialcamera;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Starts a video capture for a fragment, whose onActivityResult receives the result under the
 * given request code. Its settings are the fields the callers set (save directory e, quality s,
 * frame rate o, preferred height p and aspect q, size limit r, encoding bit rate m, allow retry c);
 * the capture itself is the device's camera app.
 */
public class MaterialCamera {

    private final Fragment fragment;

    public boolean c = true;
    public boolean d;
    public String e;
    public boolean g;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public int m = -1;
    public boolean n;
    public int o = -1;
    public int p = -1;
    public float q = -1f;
    public long r = -1;
    public int s = -1;

    public MaterialCamera(Fragment fragment) {
        this.fragment = fragment;
    }

    public MaterialCamera saveDir(String dir) {
        e = dir;
        return this;
    }

    public MaterialCamera videoEncodingBitRate(int rate) {
        m = rate;
        return this;
    }

    public MaterialCamera quality(int quality) {
        s = quality;
        return this;
    }

    public MaterialCamera videoFrameRate(int rate) {
        o = rate;
        return this;
    }

    public MaterialCamera videoPreferredAspect(float aspect) {
        q = aspect;
        return this;
    }

    public MaterialCamera allowRetry(boolean allow) {
        c = allow;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (r > 0) {
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, r);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public void a(int requestCode) {
        start(requestCode);
    }
}
