/* Stand-in for the motion-sensing game host library (com.tenmeter.smlibrary, not served by any registry): told whether a game was started. */
package com.tenmeter.smlibrary.listener;

public interface IGameOpenListener {

    void openResult(boolean success);
}
