package com.yc.gloryfitpro.entity.home;

/**
 * One home tile: its id (0 steps, 1 heart rate, 2 sleep, 3 blood pressure, 4 SpO2, 5 ECG,
 * 6 temperature, 7 stress, 8 fatigue, 9 mood, 10 menstrual cycle; also the index into
 * R.array.function_item) and its status (1 shown, 0 hidden). The stored list's order is the grid's
 * order; it is kept as JSON in SPDao.
 */
public class HomeItemInfo {
    private int id;
    private int status;

    public HomeItemInfo() {
    }

    public HomeItemInfo(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
