/* Stand-in for the motion-sensing game host library (com.tenmeter.smlibrary, not served by any registry): the screen a game runs in (no game is run by this stand-in, so it is not opened). */
package com.tenmeter.smlibrary.activity;

import android.app.Activity;

import com.tenmeter.smlibrary.utils.SMGameClient;

public class SMGameH5Activity extends Activity {

    /** Closes the running game and this screen. */
    public void jsCloseGame() {
        SMGameClient.getInstance().closeGame();
        finish();
    }
}
