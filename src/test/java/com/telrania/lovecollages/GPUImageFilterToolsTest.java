/*
 * Checks that every GPUImageFilterTools.FilterType changes a two-pixel photo, and that no two
 * types change it the same way. Each type's filter is applied in turn through one GPUImage, and
 * the resulting pixel pairs are collected in a set. A set smaller than the number of types means
 * two types gave the same output. The original pair being in the set means some type left the
 * photo unchanged.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/** The effects list: each filter type, applied to a photo, gives its own picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GPUImageFilterToolsTest {

    @Test
    public void eachTypeFiltersThePhotoDifferently() {
        Context context = RuntimeEnvironment.getApplication();
        // One warm and one cool pixel, so a filter has two unlike colours to transform.
        Bitmap photo = Bitmap.createBitmap(new int[]{Color.rgb(200, 120, 60), Color.rgb(60, 128, 200)},
                2, 1, Bitmap.Config.ARGB_8888);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(photo);

        Set<List<Integer>> results = new HashSet<>();
        for (GPUImageFilterTools.FilterType type : GPUImageFilterTools.FilterType.values()) {
            // setFilter replaces the previous filter on the same GPUImage, so each result comes
            // from one type only.
            gpuImage.setFilter(GPUImageFilterTools.createFilterForType(context, type));
            Bitmap filtered = gpuImage.getBitmapWithFilterApplied();
            results.add(Arrays.asList(filtered.getPixel(0, 0), filtered.getPixel(1, 0)));
        }

        assertEquals(GPUImageFilterTools.FilterType.values().length, results.size());
        assertFalse(results.contains(Arrays.asList(photo.getPixel(0, 0), photo.getPixel(1, 0))));
    }
}
