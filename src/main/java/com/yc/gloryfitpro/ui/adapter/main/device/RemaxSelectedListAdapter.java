package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo;

import java.util.List;

/**
 * The added reminder apps: a row per app with its icon and name. The icons come in a second list
 * of the same length and order (an app's icon at the app's position).
 */
public class RemaxSelectedListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<OtherRemindAppInfo> mAppList;
    private final List<OtherRemindAppInfo> mIconList;

    public RemaxSelectedListAdapter(Context context, List<OtherRemindAppInfo> appList, List<OtherRemindAppInfo> iconList) {
        this.mContext = context;
        this.mAppList = appList;
        this.mIconList = iconList;
    }

    @Override
    public int getCount() {
        return mAppList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAppList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Drops the row of position. The caller removes the icon of that position from the icon list
     * itself, before or after.
     */
    public void remove(int position) {
        if (position >= 0 && position < mAppList.size()) {
            mAppList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.selected_app_list_item, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.iv_selected_app_icon);
            holder.name = convertView.findViewById(R.id.tv_selected_app_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OtherRemindAppInfo info = mAppList.get(position);
        holder.name.setText(info.getAppName());
        // The icon list may be shorter only while a removal is half done; such a row shows none.
        holder.icon.setImageDrawable(position < mIconList.size() ? mIconList.get(position).getIcon() : null);
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
