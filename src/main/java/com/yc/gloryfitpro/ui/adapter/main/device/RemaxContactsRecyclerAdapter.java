/*
 * Shows contacts grouped under letter headers taken from each entry's pinyin, and lets the user
 * tick contacts up to RemaxContactsSelectActivity.MAX_CONTACTS. notifyData must supply two lists.
 * list holds the rows on screen, and allList is the set that selection counts and limits are
 * checked against. A checkbox tap either flips getChecked on the displayed entry or, when a limit
 * blocks it, calls onContactSelectUpperLimit. In both cases the row is rebound and
 * ContactsSelectListener.onContactSelect receives the displayed list.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.listener.ContactsSelectListener;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxContactsSelectActivity;
import com.yc.gloryfitpro.ui.widget.CircleTextImage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * class: 联系人列表适配器
 **/


public class RemaxContactsRecyclerAdapter extends RecyclerView.Adapter<RemaxContactsRecyclerAdapter.MyViewHolder> {
    /**
     * Rows on screen; the position passed to onBindViewHolder indexes into this list.
     */
    private List<ContactsInfoDao> list = new ArrayList<>();
    /**
     * Selection counts read getChecked from these entries, so a toggle on a displayed row is only
     * seen here if the caller passed the same objects in both lists.
     */
    private List<ContactsInfoDao> allList = new ArrayList<>();
    private Context mContext;
    /**
     * Optional callback; every use below checks it for null first.
     */
    private ContactsSelectListener mListener;

    public RemaxContactsRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_recycle_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String name = list.get(position).getName();
        String phone = list.get(position).getPhone();
        holder.tv_name.setText(name);
        holder.tv_phone.setText(phone);
        holder.iv_avatar.setText4CircleImage(name);
        // The first row always shows its letter header. A later row shows one only when its letter
        // differs from the row above: "An" then "Bai" shows B, while "Bai" then "Ben" hides it.
        if (position == 0) {
            String alpha = getAlpha(list.get(position).getPinYin());
            //首个联系人
            holder.alpha_line.setVisibility(View.VISIBLE);
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alpha.setText(alpha);
        } else if (position >= 1) {
            //其他联系人
            String lessAlpha = getAlpha(list.get(position - 1).getPinYin());
            String nowAlpha = getAlpha(list.get(position).getPinYin());
            if (!lessAlpha.equals(nowAlpha)) {
                holder.alpha_line.setVisibility(View.VISIBLE);
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(nowAlpha);
            } else {
                holder.alpha_line.setVisibility(View.GONE);
                holder.alpha.setVisibility(View.GONE);
            }
        }
        // The divider under a row is hidden when the next row starts a new letter group and shown
        // inside a group. The last row skips this step, so its divider keeps the visibility it
        // already had.
        if (position < list.size() - 1) {
            String nowAlpha = getAlpha(list.get(position).getPinYin());
            String moreAlpha = getAlpha(list.get(position + 1).getPinYin());
            if (!moreAlpha.equals(nowAlpha)) {
                holder.item_line.setVisibility(View.GONE);
            } else {
                holder.item_line.setVisibility(View.VISIBLE);
            }
        }
        // The checked state is drawn through the background drawable, chosen again on every bind
        // because views are recycled.
        if (list.get(position).getChecked()) {
            holder.mCheckbox.setBackgroundResource(R.drawable.icon_contact_checkbox_press);
        } else {
            holder.mCheckbox.setBackgroundResource(R.drawable.icon_contact_checkbox_normal);
        }
        holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When every one of the first MAX_CONTACTS entries in allList is checked, a tapped
                // contact can only be unticked. It must already be selected, matched by name and
                // phone; otherwise the limit callback fires and nothing changes.
                if (isAllSelect()) {
                    //前 MAX_CONTACTS 个联系人已全部选中，再次点击时需判断已选列表中是否包含该联系人：若包含可取消，若不包含则不能再添加
                    ContactsInfoDao dao = list.get(position);
                    if (isSelected(dao)) {
                        //当前选中列表中包含该联系人
                        list.get(position).setChecked(!list.get(position).getChecked());//将其取消选中
                    } else {
                        //不包含不能再添加，提示不能超过上限
                        if (mListener != null) {
                            mListener.onContactSelectUpperLimit();
                        }
                    }
                } else {
                    // Otherwise every checked entry in allList is counted. At or above
                    // MAX_CONTACTS a ticked row may still be unticked, but an unticked one
                    // triggers the limit callback.
                    int selectedCount = isSelectedCount();
                    if (selectedCount >= RemaxContactsSelectActivity.MAX_CONTACTS) {
                        //超限后
                        if (list.get(position).getChecked()) {
                            //已选中的可以取消选中
                            list.get(position).setChecked(!list.get(position).getChecked());
                        } else {
                            //提示不能再添加了
                            if (mListener != null) {
                                mListener.onContactSelectUpperLimit();
                            }
                        }
                    } else {
                        //超限前，继续添加选择
                        list.get(position).setChecked(!list.get(position).getChecked());
                    }
                }
                // Rebinds only this row. A non-null payload is passed, but the payload overload is
                // not overridden here, so RecyclerView's default runs the full bind above.
                notifyItemChanged(position, "ute");
                if (mListener != null) {
                    // The listener receives the displayed list with its updated flags, not
                    // allList.
                    mListener.onContactSelect(list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces both fields with new ArrayLists filled from the arguments. Later changes to the
     * caller's list objects are therefore not seen, though the contained entries are the same
     * objects. A full refresh follows.
     */
    public void notifyData(List<ContactsInfoDao> mList, List<ContactsInfoDao> allList) {
        if (list != null) {
            list = new ArrayList<>();
        }
        this.list.addAll(mList);
        if (this.allList != null) {
            this.allList = new ArrayList<>();
        }
        this.allList.addAll(allList);
        notifyDataSetChanged();
    }

    //前 MAX_CONTACTS 个联系人是否全部已选中：true，不可再添加
    private boolean isAllSelect() {
        // True when every entry at an index below MAX_CONTACTS is checked; later entries are
        // ignored. An empty allList gives true. If MAX_CONTACTS were 3, checked flags T,T,F,F
        // would give false because of the third entry.
        boolean isAll = true;
        int size = allList.size();
        for (int i = 0; i < size; i++) {
            if (!allList.get(i).getChecked() && i < RemaxContactsSelectActivity.MAX_CONTACTS) {
                isAll = false;
            }
        }
        return isAll;
    }

    //计算当前选中项数量
    private int isSelectedCount() {
        // Counts every checked entry in allList, whatever its position.
        int nums = 0;
        int size = allList.size();
        for (int i = 0; i < size; i++) {
            if (allList.get(i).getChecked()) {
                nums++;
            }
        }
        return nums;
    }

    //判断当前点击的这一项是否存在于在已选联系人中
    private boolean isSelected(ContactsInfoDao itemDao) {
        // Finds a checked allList entry whose name and phone both equal the item's. An empty name
        // or phone on either side never matches, so such items always return false.
        boolean isExist = false;
        String phone = itemDao.getPhone();
        String name = itemDao.getName();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getChecked()) {
                String allListPhone = allList.get(i).getPhone();
                String allListName = allList.get(i).getName();
                if (!TextUtils.isEmpty(allListPhone) && !TextUtils.isEmpty(allListName)) {
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name)) {
                        if (phone.equals(allListPhone) && name.equals(allListName)) {
                            isExist = true;
                            break;
                        }
                    }
                }
            }
        }
        return isExist;
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public View myView;
        public CircleTextImage iv_avatar;
        public TextView tv_name;
        public View item_line, alpha_line;
        public TextView alpha;
        public TextView tv_phone;
        public CheckBox mCheckbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            item_line = itemView.findViewById(R.id.item_line);
            alpha_line = itemView.findViewById(R.id.alpha_line);
            alpha = itemView.findViewById(R.id.alpha);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            mCheckbox = itemView.findViewById(R.id.mCheckbox);
        }
    }

    /**
     * 获取拼音首字母
     *
     * @param src 拼音
     * @return 大写首字母，非字母时返回 #
     */
    private String getAlpha(String src) {
        // Takes the first non-space character after trimming and upper-cases it only if it is an
        // ASCII letter. " zhang" gives "Z"; "123", null or blank give "#", as does any non-ASCII
        // letter.
        if (src == null) {
            return "#";
        }
        if (src.trim().length() == 0) {
            return "#";
        }
        char c = src.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop callbacks.
     */
    public void setOnContactSelectListener(ContactsSelectListener listener) {
        this.mListener = listener;
    }
}
