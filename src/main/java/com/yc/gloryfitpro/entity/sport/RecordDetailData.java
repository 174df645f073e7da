package com.yc.gloryfitpro.entity.sport;

/**
 * A detail sample of a workout as it comes in a downloaded workout file (the "jsonRecordDetail"
 * list, written from RecordDetailDataDao on upload): the sample's time (seconds since 1970 in the
 * file, yyyyMMddHHmmss once converted) and its readings.
 */
public class RecordDetailData {
    private String time;
    private int heartRate;
    private float pace;
    private int speed;
    private int stepFrequency;
    private int trashFrequency;
    private int calorie;
    private int elevation;

    public RecordDetailData() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
