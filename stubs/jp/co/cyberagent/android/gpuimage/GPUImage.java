/*
 * Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage.GPUImage, 1.x layout): the real
 * class renders through OpenGL ES 2, which no machine here has. This one keeps the image and the filter
 * and computes the filtered bitmap on the CPU. No preview is drawn into the GLSurfaceView.
 * Only the members the app calls.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import java.io.IOException;
import java.io.InputStream;

public class GPUImage {

    public enum ScaleType { CENTER_INSIDE }

    private final Context mContext;
    private GPUImageFilter mFilter = new GPUImageFilter();
    private Bitmap mImage;

    public GPUImage(final Context context) {
        mContext = context;
    }

    /** The real class draws its preview into this view with OpenGL; here nothing is drawn. */
    public void setGLSurfaceView(final GLSurfaceView view) {
    }

    /** Placement of the preview in the view; the filtered bitmap keeps the image's size either way. */
    public void setScaleType(final ScaleType scaleType) {
    }

    public void setFilter(final GPUImageFilter filter) {
        mFilter = filter;
    }

    public void setImage(final Bitmap bitmap) {
        mImage = bitmap;
    }

    /** Reads the image behind the uri; a uri that can't be read (Uri.EMPTY) leaves no image. */
    public void setImage(final Uri uri) {
        mImage = null;
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                mImage = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** A new bitmap: the image with the current filter applied; null while no image is set. */
    public Bitmap getBitmapWithFilterApplied() {
        if (mImage == null) {
            return null;
        }
        Bitmap result = mImage.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        mFilter.filterPixels(pixels);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
