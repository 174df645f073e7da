/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class UserPhysicalInfo {
    private int height;
    private int weight;
    private int age;
    private int gender;
    private int walkStepLength;
    private int runStepLength;
    private int maximalOxygenUptake;
    private int maximalOxygenUptakeTime;
    private int birthYear;
    private int birthMonth;
    private int birthDay;

    public UserPhysicalInfo() {
    }

    public void setBirthday(int year, int month, int day) {
        this.birthYear = year;
        this.birthMonth = month;
        this.birthDay = day;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getWalkStepLength() {
        return walkStepLength;
    }

    public void setWalkStepLength(int walkStepLength) {
        this.walkStepLength = walkStepLength;
    }

    public int getRunStepLength() {
        return runStepLength;
    }

    public void setRunStepLength(int runStepLength) {
        this.runStepLength = runStepLength;
    }

    public int getMaximalOxygenUptake() {
        return maximalOxygenUptake;
    }

    public void setMaximalOxygenUptake(int maximalOxygenUptake) {
        this.maximalOxygenUptake = maximalOxygenUptake;
    }

    public int getMaximalOxygenUptakeTime() {
        return maximalOxygenUptakeTime;
    }

    public void setMaximalOxygenUptakeTime(int maximalOxygenUptakeTime) {
        this.maximalOxygenUptakeTime = maximalOxygenUptakeTime;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }
}
