/*
 * Holds one day of workouts in the shape Gson writes for the OSS day file. Callers fill a
 * ValueBean per workout through its setters, gather them into a list, pass that list to setValue,
 * then call toString for the JSON text. Nothing is read back, because both classes expose setters
 * only. The GPS points and detail records are embedded whole from lists of GPSDataDao and
 * RecordDetailDataDao, so those classes' fields end up in the file too.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;

import java.util.List;

/**
 * Content of one workout day file on OSS: {"value":[...]}, one entry per workout.
 */
public class SportOssData {
    /**
     * Left null until setValue is called. Gson omits null fields by default, so toString on a
     * fresh object gives {} rather than {"value":null}.
     */
    private List<ValueBean> value;

    /**
     * Keeps a reference to the caller's list, so entries added to that list afterwards still
     * appear in the next toString.
     */
    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call with no naming policy, so the JSON keys are exactly the
        // Java field names, such as startTime, sportType and jsonGpsParams. Renaming a field
        // changes the file format.
        return new Gson().toJson(this);
    }

    /**
     * Every int and float field starts at 0 and is written as 0 when its setter is never called,
     * while the two String times and the two lists are dropped while null. A run with only times,
     * steps and distance set still carries swimType 0, floorsUp 0 and the other numbers as 0.
     */
    public static class ValueBean {
        private String startTime;
        private String endTime;
        private int sportType;
        private int totalTime;
        private int sportsTime;
        /**
         * distance and calories are the only float fields, so Gson writes them with a fraction,
         * such as 0.0 or 1.5, while the int fields come out without one.
         */
        private float distance;
        private float calories;
        private int steps;
        private int count;
        private int hrmMin;
        private int hrmMax;
        private int hrmAve;
        private int speed;
        private int avgStride;
        private int stepFrequency;
        private int avgPace;
        private int avgCadence;
        private int maxCadence;
        private int targetPercent;
        private int targetPercentType;
        private int longestStreak;
        private int trippedInteger;
        private int swimType;
        private int swimPullTimes;
        private int swimPullRate;
        private int tripTimes;
        private int swimPoolLength;
        private int swimAverageSwolf;
        private int totalRiseHeight;
        private int totalDropHeight;
        private int altitude;
        private int highestAltitude;
        private int lowestAltitude;
        private int floorsUp;
        private int floorsDown;
        private int pullTime;
        private int freeTime;
        /**
         * Written as a nested JSON array of GPSDataDao objects using whatever fields that class
         * declares; a null list is omitted and an empty list becomes [].
         */
        private List<GPSDataDao> jsonGpsParams;
        /**
         * Handled the same way as jsonGpsParams, with RecordDetailDataDao objects as the elements.
         */
        private List<RecordDetailDataDao> jsonRecordDetail;

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public void setSportsTime(int sportsTime) {
            this.sportsTime = sportsTime;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public void setCalories(float calories) {
            this.calories = calories;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHrmMin(int hrmMin) {
            this.hrmMin = hrmMin;
        }

        public void setHrmMax(int hrmMax) {
            this.hrmMax = hrmMax;
        }

        public void setHrmAve(int hrmAve) {
            this.hrmAve = hrmAve;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void setAvgStride(int avgStride) {
            this.avgStride = avgStride;
        }

        public void setStepFrequency(int stepFrequency) {
            this.stepFrequency = stepFrequency;
        }

        public void setAvgPace(int avgPace) {
            this.avgPace = avgPace;
        }

        public void setLongestStreak(int longestStreak) {
            this.longestStreak = longestStreak;
        }

        public void setTrippedInteger(int trippedInteger) {
            this.trippedInteger = trippedInteger;
        }

        public void setSwimType(int swimType) {
            this.swimType = swimType;
        }

        public void setSwimPullTimes(int swimPullTimes) {
            this.swimPullTimes = swimPullTimes;
        }

        public void setSwimPullRate(int swimPullRate) {
            this.swimPullRate = swimPullRate;
        }

        public void setTripTimes(int tripTimes) {
            this.tripTimes = tripTimes;
        }

        public void setSwimPoolLength(int swimPoolLength) {
            this.swimPoolLength = swimPoolLength;
        }

        public void setSwimAverageSwolf(int swimAverageSwolf) {
            this.swimAverageSwolf = swimAverageSwolf;
        }

        public void setTotalRiseHeight(int totalRiseHeight) {
            this.totalRiseHeight = totalRiseHeight;
        }

        public void setTotalDropHeight(int totalDropHeight) {
            this.totalDropHeight = totalDropHeight;
        }

        public void setAltitude(int altitude) {
            this.altitude = altitude;
        }

        public void setHighestAltitude(int highestAltitude) {
            this.highestAltitude = highestAltitude;
        }

        public void setLowestAltitude(int lowestAltitude) {
            this.lowestAltitude = lowestAltitude;
        }

        public void setFloorsUp(int floorsUp) {
            this.floorsUp = floorsUp;
        }

        public void setFloorsDown(int floorsDown) {
            this.floorsDown = floorsDown;
        }

        public void setPullTime(int pullTime) {
            this.pullTime = pullTime;
        }

        public void setFreeTime(int freeTime) {
            this.freeTime = freeTime;
        }

        public void setJsonGpsParams(List<GPSDataDao> jsonGpsParams) {
            this.jsonGpsParams = jsonGpsParams;
        }

        public void setJsonRecordDetail(List<RecordDetailDataDao> jsonRecordDetail) {
            this.jsonRecordDetail = jsonRecordDetail;
        }
    }
}
