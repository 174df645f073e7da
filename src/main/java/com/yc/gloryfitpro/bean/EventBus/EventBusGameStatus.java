package com.yc.gloryfitpro.bean.EventBus;

/**
 * The motion-sensing game state the watch reported (notify 634); 0 means the game was left on the
 * watch.
 */
public class EventBusGameStatus {
    private final int gameStatus;

    public EventBusGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getGameStatus() {
        return gameStatus;
    }
}
