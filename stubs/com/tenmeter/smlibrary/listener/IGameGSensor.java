/* Stand-in for the motion-sensing game host library (com.tenmeter.smlibrary, not served by any registry): what a running game asks of the motion sensor, and that it closed. */
package com.tenmeter.smlibrary.listener;

public interface IGameGSensor {

    void openGSensor(int status);

    void closeGSensor(int status);

    /** The game was closed. */
    void closeGame();

    void jsVirtualKeys(int key);
}
