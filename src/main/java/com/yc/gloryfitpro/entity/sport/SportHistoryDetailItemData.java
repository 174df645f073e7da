package com.yc.gloryfitpro.entity.sport;

/**
 * One figure of a workout in the detail grid and the share card: a label, the value as text, its
 * unit (may be empty) and the drawable id of its icon. type is the kind of figure (1 duration,
 * 3 calories/steps, 4 heart rate, 7 pace, 8 speed or swim figures, ...), kept for the share card.
 */
public class SportHistoryDetailItemData {
    private int type;
    private String label;
    private int drawable;
    private String value;
    private String unit;

    public SportHistoryDetailItemData(int type, String label, int drawable, String value, String unit) {
        this.type = type;
        this.label = label;
        this.drawable = drawable;
        this.value = value;
        this.unit = unit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
