/*
 * Stand-in for GPUImage for Android's base filter (jp.co.cyberagent.android.gpuimage.GPUImageFilter,
 * 1.x layout): the real one runs its vertex and fragment shaders through OpenGL, which no machine here
 * has. This one passes pixels through unchanged (what the app's own shader pair does); subclasses
 * change pixels on the CPU in filterPixels.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

    public GPUImageFilter() {
    }

    /** The shaders need OpenGL: they are not run. */
    public GPUImageFilter(final String vertexShader, final String fragmentShader) {
    }

    /** Filters ARGB pixels in place; the base filter leaves them as they are. */
    void filterPixels(final int[] pixels) {
    }
}
