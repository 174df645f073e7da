/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

import java.util.List;

public class SciSleepData {
    private List<SleepDetailData> sleepDetailList;

    public SciSleepData() {
    }

    public List<SleepDetailData> getSleepDetailList() {
        return sleepDetailList;
    }

    public void setSleepDetailList(List<SleepDetailData> sleepDetailList) {
        this.sleepDetailList = sleepDetailList;
    }

    public static class SleepDetailData {
        private int sleepType;
        private int startTime;
        private int endTime;
        private int sleepTime;

        public SleepDetailData() {
        }

        public int getSleepType() {
            return sleepType;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(int sleepTime) {
            this.sleepTime = sleepTime;
        }
    }
}
