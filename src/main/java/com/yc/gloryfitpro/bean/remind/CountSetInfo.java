package com.yc.gloryfitpro.bean.remind;

/**
 * A number to pick on RemaxCountSetDialog's wheel: the current count, the range min..max walked in
 * steps of scale, the widest value in characters (maxTextLength) and the unit shown beside it.
 */
public class CountSetInfo {
    private int count;
    private int min;
    private int max;
    private int scale = 1;
    private int maxTextLength;
    private String label;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getMaxTextLength() {
        return maxTextLength;
    }

    public void setMaxTextLength(int maxTextLength) {
        this.maxTextLength = maxTextLength;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
