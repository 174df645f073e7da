/*
 * Holds one night of sleep as a single span plus its list of stage spans, with no logic of its
 * own. Nothing here checks that the stages fall inside bedtime..wakeUpTime, are in order or do not
 * overlap.
 */
package com.yc.gloryfitpro.bean.health;

import java.util.ArrayList;
import java.util.List;

/**
 * One night's sleep for Health Connect: bedtime and wake-up time in epoch seconds, and its
 * stages (sleepState is the app's sleep type: 1 deep, 2 light, 3 awake, 4 REM).
 */
public class HealthConnectSleepInfo {
    private long bedtime;
    private long wakeUpTime;
    /**
     * Starts as an empty list, so a new object can take stages straight away and getStages returns
     * a list; setStages swaps in the caller's list, null included.
     */
    private List<Stage> stages = new ArrayList<>();

    public long getBedtime() {
        return bedtime;
    }

    public void setBedtime(long bedtime) {
        this.bedtime = bedtime;
    }

    public long getWakeUpTime() {
        return wakeUpTime;
    }

    public void setWakeUpTime(long wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }

    public List<Stage> getStages() {
        return stages;
    }

    public void setStages(List<Stage> stages) {
        this.stages = stages;
    }

    /**
     * Static nested class, so a Stage is made without an outer sleep object and is then added to a
     * night's stage list.
     */
    public static class Stage {
        private long startTime;
        private long endTime;
        private int sleepState;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getSleepState() {
            return sleepState;
        }

        public void setSleepState(int sleepState) {
            this.sleepState = sleepState;
        }
    }
}
