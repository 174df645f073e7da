/*
 * Gathers every summary figure of one workout into a single flat bean, from steps and heart rate
 * to swim, jump-rope, altitude and floor counts. No field depends on another here. The class
 * derives nothing and checks nothing, so min, max and average pairs, the sport type and the
 * type-specific fields can hold any combination the setters are given.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * One workout (from the watch, the phone's GPS or the cloud).
 */
public class SportDataDao {
    /**
     * Boxed, so it is null until set; every other numeric field is primitive and starts at 0.
     */
    private Long id;
    private String calendar; // yyyyMMdd
    /**
     * Both dates are text, so ordering two workouts by start compares strings. Because of the
     * fixed yyyyMMddHHmmss width, string order matches time order.
     */
    private String startDate; // start, yyyyMMddHHmmss; identifies the workout
    private String endDate;
    /**
     * Nothing in this class links sportsType to which of the later fields are meaningful; a swim
     * or jump-rope field can be set for any type.
     */
    private int sportsType;
    private int step;
    /**
     * distance and calories are float, so fractional values survive; step and the heart fields are
     * whole ints.
     */
    private float distance;
    private float calories;
    /**
     * The three heart values are not kept in order, so a maxHeart below minHeart is accepted. A 0
     * read back is also the default, so it cannot tell an unset value from a reading of 0.
     */
    private int heart;
    private int maxHeart;
    private int minHeart;
    private int count;
    /**
     * Whole seconds, so 1 h 5 min is 3900 and any sub-second time is lost.
     */
    private int duration; // seconds
    /**
     * pace and the three speed fields are float while realSpeed is an int. Code moving values
     * between them must convert, and int conversion truncates, so 7.9 becomes 7.
     */
    private float pace;
    private float verSpeed;
    private float maxSpeed;
    private float minSpeed;
    private int realSpeed;
    private int frequency;
    private int stride;
    /**
     * longestStreak, curConsecutiveTimes and tripped are separate counters; none is computed from
     * another here.
     */
    private int longestStreak;
    private int curConsecutiveTimes;
    private int tripped;
    private int jumpRopeFrequency;
    /**
     * The swim fields are independent ints; swimAverageSwolf is stored as given, not worked out
     * from tripTimes or duration.
     */
    private int swimType;
    private int swimPoolLength;
    private int tripTimes;
    private int swimAverageSwolf;
    /**
     * altitude sits beside highestAltitude and lowestAltitude without being checked against them.
     * totalRiseHeight and totalDropHeight are not derived from the altitude values either.
     */
    private int altitude;
    private int highestAltitude;
    private int lowestAltitude;
    private int totalRiseHeight;
    private int totalDropHeight;
    /**
     * Floor counts are separate from the rise and drop heights; setting one does not change the
     * other.
     */
    private int floorsUp;
    private int floorsDown;
    /**
     * pullTime and freeTime are plain ints with no unit given here, unlike duration.
     */
    private int pullTime;
    private int freeTime;
    /**
     * Starts false, so a newly built workout reads as not yet uploaded until
     * setIsUpdateStrava(true) is called.
     */
    private boolean isUpdateStrava; // already uploaded to Strava

    public SportDataDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getSportsType() {
        return sportsType;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public float getVerSpeed() {
        return verSpeed;
    }

    public void setVerSpeed(float verSpeed) {
        this.verSpeed = verSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public int getRealSpeed() {
        return realSpeed;
    }

    public void setRealSpeed(int realSpeed) {
        this.realSpeed = realSpeed;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getLongestStreak() {
        return longestStreak;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public int getCurConsecutiveTimes() {
        return curConsecutiveTimes;
    }

    public void setCurConsecutiveTimes(int curConsecutiveTimes) {
        this.curConsecutiveTimes = curConsecutiveTimes;
    }

    public int getTripped() {
        return tripped;
    }

    public void setTripped(int tripped) {
        this.tripped = tripped;
    }

    public int getJumpRopeFrequency() {
        return jumpRopeFrequency;
    }

    public void setJumpRopeFrequency(int jumpRopeFrequency) {
        this.jumpRopeFrequency = jumpRopeFrequency;
    }

    public int getSwimType() {
        return swimType;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public int getSwimPoolLength() {
        return swimPoolLength;
    }

    public void setSwimPoolLength(int swimPoolLength) {
        this.swimPoolLength = swimPoolLength;
    }

    public int getTripTimes() {
        return tripTimes;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public int getSwimAverageSwolf() {
        return swimAverageSwolf;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getHighestAltitude() {
        return highestAltitude;
    }

    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    public int getLowestAltitude() {
        return lowestAltitude;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    public int getTotalRiseHeight() {
        return totalRiseHeight;
    }

    public void setTotalRiseHeight(int totalRiseHeight) {
        this.totalRiseHeight = totalRiseHeight;
    }

    public int getTotalDropHeight() {
        return totalDropHeight;
    }

    public void setTotalDropHeight(int totalDropHeight) {
        this.totalDropHeight = totalDropHeight;
    }

    public int getFloorsUp() {
        return floorsUp;
    }

    public void setFloorsUp(int floorsUp) {
        this.floorsUp = floorsUp;
    }

    public int getFloorsDown() {
        return floorsDown;
    }

    public void setFloorsDown(int floorsDown) {
        this.floorsDown = floorsDown;
    }

    public int getPullTime() {
        return pullTime;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public boolean getIsUpdateStrava() {
        return isUpdateStrava;
    }

    public void setIsUpdateStrava(boolean isUpdateStrava) {
        this.isUpdateStrava = isUpdateStrava;
    }
}
