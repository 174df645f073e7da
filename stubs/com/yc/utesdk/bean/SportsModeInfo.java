/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

/** Ordered by the position the watch lists the sport at. */
public class SportsModeInfo implements Comparable<SportsModeInfo> {
    private int sportsMode;
    private int displayStatus;
    private int position;

    public SportsModeInfo() {
    }

    @Override
    public int compareTo(SportsModeInfo other) {
        return Integer.compare(position, other.position);
    }

    public int getSportsMode() {
        return sportsMode;
    }

    public void setSportsMode(int sportsMode) {
        this.sportsMode = sportsMode;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
