package com.yc.gloryfitpro.ui.adapter.scan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索到的设备列表: one row per watch, its name, address and signal strength.
 */
public class RemaxLeDeviceListAdapter extends BaseAdapter {
    private final Context mContext;
    private List<UteScanDevice> mLeDevices = new ArrayList<>();

    public RemaxLeDeviceListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows the given devices. With sort true they are ordered by signal, strongest first (the
     * closest watch on top); otherwise in the order found. The list is copied, so later changes to
     * the caller's list show only on the next call.
     */
    public void setSortDevice(boolean sort, List<UteScanDevice> devices) {
        List<UteScanDevice> list = devices == null ? new ArrayList<>() : new ArrayList<>(devices);
        if (sort) {
            Collections.sort(list, (a, b) -> Integer.compare(b.getRssi(), a.getRssi()));
        }
        mLeDevices = list;
        notifyDataSetChanged();
    }

    public UteScanDevice getDevice(int position) {
        return mLeDevices.get(position);
    }

    @Override
    public int getCount() {
        return mLeDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return mLeDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_device, parent, false);
            holder = new ViewHolder();
            holder.deviceName = convertView.findViewById(R.id.device_name);
            holder.deviceAddress = convertView.findViewById(R.id.device_address);
            holder.deviceRssi = convertView.findViewById(R.id.device_rssi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UteScanDevice device = mLeDevices.get(position);
        String name;
        try {
            name = device.getDevice().getName();
        } catch (SecurityException e) {
            // Android 12 and later without BLUETOOTH_CONNECT: the name may not be read.
            name = null;
        }
        holder.deviceName.setText(name == null ? "" : name);
        holder.deviceAddress.setText(device.getDevice().getAddress());
        holder.deviceRssi.setText(device.getRssi() + " dBm");
        return convertView;
    }

    private static class ViewHolder {
        TextView deviceName;
        TextView deviceAddress;
        TextView deviceRssi;
    }
}
