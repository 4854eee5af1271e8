/*
 * Holds scanner decoding options behind chainable setters that return the same instance. Defaults
 * are the shared DecodeHints.defaultHints map, multiDecode on, full-area scan off, an area ratio
 * of 0.8 and zero offsets. fullAreaScan, hints and areaRectRatio have setters; the remaining
 * fields are read through getters.
 */
package app.scan;

import android.graphics.Rect;

import androidx.annotation.FloatRange;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {
    /**
     * The default map is assigned by reference, so every new instance starts with the same hints
     * object.
     */
    private Map<DecodeHintType, Object> hints = DecodeHints.defaultHints;
    private boolean multiDecode = true;
    private boolean supportLuminanceInvert;
    private boolean supportLuminanceInvertMultiDecode = false;
    private boolean supportVerticalCode;
    private boolean supportVerticalCodeMultiDecode = false;
    private Rect analyzeAreaRect = null;
    private boolean fullAreaScan = false;
    private float areaRectRatio = 0.8f;
    private int areaRectVerticalOffset = 0;
    private int areaRectHorizontalOffset = 0;

    public DecodeConfig() {
    }

    public DecodeConfig setFullAreaScan(boolean enabled) {
        fullAreaScan = enabled;
        return this;
    }

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        // The caller's map is kept by reference, so later changes to that map show through
        // getHints.
        this.hints = hints;
        return this;
    }

    public boolean isSupportVerticalCode() {
        return supportVerticalCode;
    }

    public int getAreaRectHorizontalOffset() {
        return areaRectHorizontalOffset;
    }

    public float getAreaRectRatio() {
        return areaRectRatio;
    }

    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public int getAreaRectVerticalOffset() {
        return areaRectVerticalOffset;
    }

    public boolean isSupportLuminanceInvert() {
        return supportLuminanceInvert;
    }

    public DecodeConfig setAreaRectRatio(@FloatRange(from = 0.5f, to = 1.0f) float ratio) {
        this.areaRectRatio = ratio;
        return this;
    }

    public Rect getAnalyzeAreaRect() {
        return analyzeAreaRect;
    }

    public boolean isSupportVerticalCodeMultiDecode() {
        return supportVerticalCodeMultiDecode;
    }

    public boolean isSupportLuminanceInvertMultiDecode() {
        return supportLuminanceInvertMultiDecode;
    }

    public boolean isFullAreaScan() {
        return fullAreaScan;
    }

    public boolean isMultiDecode() {
        return multiDecode;
    }

    @Override
    public String toString() {
        // Renders every field as name=value pairs inside braces.
        return "DecodeConfig{" +
                "hints=" + hints +
                ", isMultiDecode=" + multiDecode +
                ", isSupportLuminanceInvert=" + supportLuminanceInvert +
                ", isSupportLuminanceInvertMultiDecode=" + supportLuminanceInvertMultiDecode +
                ", isSupportVerticalCode=" + supportVerticalCode +
                ", isSupportVerticalCodeMultiDecode=" + supportVerticalCodeMultiDecode +
                ", analyzeAreaRect=" + analyzeAreaRect +
                ", isFullAreaScan=" + fullAreaScan +
                ", areaRectRatio=" + areaRectRatio +
                ", areaRectVerticalOffset=" + areaRectVerticalOffset +
                ", areaRectHorizontalOffset=" + areaRectHorizontalOffset +
                '}';
    }
}
