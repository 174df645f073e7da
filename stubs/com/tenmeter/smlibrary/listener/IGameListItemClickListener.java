/* Stand-in for the motion-sensing game host library (com.tenmeter.smlibrary, not served by any registry): told when a game in the list is tapped. */
package com.tenmeter.smlibrary.listener;

import android.app.Activity;

import com.tenmeter.smlibrary.entity.SMGameInfo;

public interface IGameListItemClickListener {

    void gameItemClick(Activity activity, SMGameInfo gameInfo);
}
