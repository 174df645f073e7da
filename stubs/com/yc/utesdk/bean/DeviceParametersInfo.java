/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class DeviceParametersInfo {
    private int bodyGender;
    private int bodyAge;
    private int bodyHeight;
    private float bodyWeight;
    private int celsiusFahrenheitValue;
    private int raiseHandBrightScreenSwitch;
    private int offScreenTime;
    private int stepTask;

    public DeviceParametersInfo() {
    }

    public int getBodyGender() {
        return bodyGender;
    }

    public void setBodyGender(int bodyGender) {
        this.bodyGender = bodyGender;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public int getBodyHeight() {
        return bodyHeight;
    }

    public void setBodyHeight(int bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public float getBodyWeight() {
        return bodyWeight;
    }

    public void setBodyWeight(float bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public int getCelsiusFahrenheitValue() {
        return celsiusFahrenheitValue;
    }

    public void setCelsiusFahrenheitValue(int celsiusFahrenheitValue) {
        this.celsiusFahrenheitValue = celsiusFahrenheitValue;
    }

    public int getRaiseHandBrightScreenSwitch() {
        return raiseHandBrightScreenSwitch;
    }

    public void setRaiseHandBrightScreenSwitch(int raiseHandBrightScreenSwitch) {
        this.raiseHandBrightScreenSwitch = raiseHandBrightScreenSwitch;
    }

    public int getOffScreenTime() {
        return offScreenTime;
    }

    public void setOffScreenTime(int offScreenTime) {
        this.offScreenTime = offScreenTime;
    }

    public int getStepTask() {
        return stepTask;
    }

    public void setStepTask(int stepTask) {
        this.stepTask = stepTask;
    }
}
