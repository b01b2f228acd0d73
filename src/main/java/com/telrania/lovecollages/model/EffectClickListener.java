/*
 * Callback that is handed the GPUImage filter built for the currently selected effect row.
 */
package com.telrania.lovecollages.model;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public interface EffectClickListener {
    void onEffectClicked(final GPUImageFilter filter);
}
