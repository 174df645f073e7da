/* Stand-in for the motion-sensing game host library (com.tenmeter.smlibrary, not served by any registry): the list of the host's games; a tap goes to the item click listener. */
package com.tenmeter.smlibrary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IGameListItemClickListener;
import com.tenmeter.smlibrary.utils.SMGameClient;

import java.util.ArrayList;
import java.util.List;

public class SMGameListNewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMGameClient client = SMGameClient.getInstance();
        final List<SMGameInfo> games = client.getGameList();
        List<String> names = new ArrayList<>();
        for (SMGameInfo game : games) {
            names.add(String.valueOf(game.getGname()));
        }

        FrameLayout root = new FrameLayout(this);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("zh".equals(client.getLanguage()) ? "暂无游戏" : "No games");
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setEmptyView(empty);
        list.setOnItemClickListener((parent, view, position, id) -> {
            IGameListItemClickListener listener = SMGameClient.getInstance().getGameListItemClickListener();
            if (listener != null) {
                listener.gameItemClick(SMGameListNewActivity.this, games.get(position));
            }
        });
        setContentView(root);
    }
}
