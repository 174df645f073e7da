/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class MoodSensorInterfaceInfo {
    private int moodInterfaceSwitch;
    private int pressureInterfaceSwitch;
    private int fatigueInterfaceSwitch;

    public MoodSensorInterfaceInfo() {
    }

    public int getMoodInterfaceSwitch() {
        return moodInterfaceSwitch;
    }

    public void setMoodInterfaceSwitch(int moodInterfaceSwitch) {
        this.moodInterfaceSwitch = moodInterfaceSwitch;
    }

    public int getPressureInterfaceSwitch() {
        return pressureInterfaceSwitch;
    }

    public void setPressureInterfaceSwitch(int pressureInterfaceSwitch) {
        this.pressureInterfaceSwitch = pressureInterfaceSwitch;
    }

    public int getFatigueInterfaceSwitch() {
        return fatigueInterfaceSwitch;
    }

    public void setFatigueInterfaceSwitch(int fatigueInterfaceSwitch) {
        this.fatigueInterfaceSwitch = fatigueInterfaceSwitch;
    }
}
