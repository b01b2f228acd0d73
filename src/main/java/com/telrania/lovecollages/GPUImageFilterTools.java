package com.telrania.lovecollages;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * The effects: each type is a tone curve, read from its Photoshop curve file (.acv) in the assets.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        ACV_AIMEI("aimei.acv"),
        ACV_DANHUANG("danhuang.acv"),
        ACV_DANLAN("danlan.acv"),
        ACV_FUGU("fugu.acv"),
        ACV_GAOLENG("gaoleng.acv"),
        ACV_HUAIJIU("huaijiu.acv"),
        ACV_JIAOPIAN("jiaopian.acv"),
        ACV_KEAI("keai.acv"),
        ACV_LOMO("lomo.acv"),
        ACV_MORENJIAQIANG("morenjiaqiang.acv"),
        ACV_NUANXIN("nuanxin.acv"),
        ACV_QINGXIN("qingxin.acv"),
        ACV_RIXI("rixi.acv"),
        ACV_WENNUAN("wennuan.acv"),
        ACV_CURVES01("curves01.acv"),
        ACV_CURVES02("curves02.acv"),
        ACV_CURVES03("curves03.acv"),
        ACV_AQUA("aqua.acv"),
        ACV_ARROW("arrow.acv"),
        ACV_BERRY("berry.acv"),
        ACV_GREEN("green.acv"),
        ACV_MIXED("mixed.acv"),
        ACV_YELLOW("yellow.acv"),
        ACV_ZEEBRA("zeebra.acv");

        private final String mCurveFile;

        FilterType(String curveFile) {
            mCurveFile = curveFile;
        }
    }

    /**
     * A new tone-curve filter with the curves of the type's asset. The callers have no try, so an
     * unreadable asset is reported here and the filter keeps straight curves.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        try (InputStream curves = context.getAssets().open(type.mCurveFile)) {
            filter.setFromCurveFileInputStream(curves);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filter;
    }

    /**
     * Made for each filter the editor sets; nothing in the app adjusts a filter's strength yet.
     */
    public static class FilterAdjuster {

        private final GPUImageFilter mFilter;

        public FilterAdjuster(GPUImageFilter filter) {
            mFilter = filter;
        }
    }
}
