/*
 * Stand-in for GPUImage for Android's tone-curve filter (jp.co.cyberagent.android.gpuimage.
 * GPUImageToneCurveFilter, 1.x layout): the real one applies the curves in a shader through OpenGL,
 * which no machine here has. This one reads the curves of a Photoshop .acv stream and maps each colour
 * channel through them on the CPU, linear between the curve's points.
 */
package jp.co.cyberagent.android.gpuimage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {

    /** Per channel (red, green, blue): input value 0..255 -> output value. */
    private final int[][] mChannelMaps = {identity(), identity(), identity()};

    /**
     * An .acv stream holds big-endian shorts: version, number of curves, then per curve its point
     * count and the points as (output, input) pairs. The first curve applies to all three channels,
     * the next three to red, green and blue; each channel goes through its own curve first.
     */
    public void setFromCurveFileInputStream(final InputStream input) {
        try {
            DataInputStream data = new DataInputStream(input);
            data.readShort();
            int curveCount = data.readShort();
            int[][] curves = new int[curveCount][];
            for (int c = 0; c < curveCount; c++) {
                int pointCount = data.readShort();
                int[] outputs = new int[pointCount];
                int[] inputs = new int[pointCount];
                for (int p = 0; p < pointCount; p++) {
                    outputs[p] = data.readShort();
                    inputs[p] = data.readShort();
                }
                curves[c] = curveMap(inputs, outputs);
            }
            int[] all = curveCount > 0 ? curves[0] : identity();
            for (int channel = 0; channel < 3; channel++) {
                int[] own = channel + 1 < curveCount ? curves[channel + 1] : identity();
                for (int v = 0; v < 256; v++) {
                    mChannelMaps[channel][v] = all[own[v]];
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    void filterPixels(final int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            pixels[i] = (argb & 0xff000000)
                    | mChannelMaps[0][(argb >> 16) & 0xff] << 16
                    | mChannelMaps[1][(argb >> 8) & 0xff] << 8
                    | mChannelMaps[2][argb & 0xff];
        }
    }

    private static int[] identity() {
        int[] map = new int[256];
        for (int v = 0; v < 256; v++) {
            map[v] = v;
        }
        return map;
    }

    /** Points taken in the order given (rising inputs); flat before the first and after the last. */
    private static int[] curveMap(final int[] inputs, final int[] outputs) {
        if (inputs.length == 0) {
            return identity();
        }
        int[] map = new int[256];
        int last = inputs.length - 1;
        for (int v = 0; v < 256; v++) {
            int value;
            if (v <= inputs[0]) {
                value = outputs[0];
            } else if (v >= inputs[last]) {
                value = outputs[last];
            } else {
                int p = 1;
                while (inputs[p] < v) {
                    p++;
                }
                value = outputs[p - 1] + (outputs[p] - outputs[p - 1]) * (v - inputs[p - 1])
                        / (inputs[p] - inputs[p - 1]);
            }
            map[v] = Math.max(0, Math.min(255, value));
        }
        return map;
    }
}
