/*
 * Manages a list of at most five SOS emergency contacts: it loads them from the presenter, shows
 * them in a list that supports swipe menus and dragging, and adds new ones from the system
 * contacts picker. Adding a contact, deleting one from its swipe menu, and releasing a drag each
 * change the shared mSosCallInfoList. Each then saves the list through the presenter, refreshes
 * the adapter and sends the whole list to the device, or shows a not-connected dialog if no device
 * is connected. Opening the picker needs the contacts permission; without it a dialog either
 * requests the permission or opens the permission settings screen. The presenter drives the
 * loading dialog and error toasts through the view callbacks at the end.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.databinding.ActivitySosCallBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxSosCallModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxSosCallPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxSosCallRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.SosCallView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * sos设置
 */
public class RemaxSosCallActivity extends RemaxBaseActivity<ActivitySosCallBinding, RemaxSosCallPresenter> implements SosCallView {
    /**
     * Application context, used to build the adapter and to open the permission settings screen.
     */
    private Context mContext;
    private RemaxSosCallRecyclerAdapter mAdapter;
    /**
     * Shared by the adapter setup, the menu, drag and state listeners, and the picker result; it
     * is reassigned in init and again on every delete.
     */
    private List<SosCallInfoDao> mSosCallInfoList = new ArrayList<>();
    /**
     * Created on the first loading request and reused by later ones.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;
    /**
     * The cap is enforced only by hiding the add icon in updateContactUi; onActivityResult itself
     * does not check the count.
     */
    private final int MAX_COUNT = 5;//最多5个联系人

    @Override
    public RemaxSosCallPresenter getPresenter() {
        return new RemaxSosCallPresenter(new RemaxSosCallModelImpl(), this);
    }

    @Override
    public void init() {
        mContext = this.getApplicationContext();
        // Clicks on these three views are routed to onClick.
        addClickListener(new int[]{R.id.back, R.id.iv_sos_call_add, R.id.tv_go_setting_sos});
        // The list must be loaded before the adapter is built, since the adapter is constructed
        // with it.
        mSosCallInfoList = mPresenter.querySosCallInfoDao();
        mAdapter = new RemaxSosCallRecyclerAdapter(mContext, mSosCallInfoList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        //RecyclerView的分割线
        binding.mRecyclerView.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(this, 8)));
        //设置拖动
        binding.mRecyclerView.setLongPressDragEnabled(true);
        //设置滑动删除
        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemMoveListener(mItemMoveListener);
        binding.mRecyclerView.setOnItemStateChangedListener(mStateChangedListener);
        binding.mRecyclerView.setAdapter(mAdapter);

        // Sets the initial visibility from the loaded list.
        updateContactUi();
    }

    /**
     * 设置添加按钮可见性，设置recyclerview是否需要显示
     */
    private void updateContactUi() {
        // An empty list shows the placeholder text and the setup link, and hides the list.
        // INVISIBLE keeps the add icon's space in the layout.
        if (mSosCallInfoList.size() <= 0) {
            binding.tvSosNoContact.setVisibility(View.VISIBLE);
            binding.tvGoSettingSos.setVisibility(View.VISIBLE);
            binding.ivSosCallAdd.setVisibility(View.INVISIBLE);
            binding.mRecyclerView.setVisibility(View.GONE);
        } else {
            binding.tvSosNoContact.setVisibility(View.GONE);
            binding.tvGoSettingSos.setVisibility(View.GONE);
            binding.ivSosCallAdd.setVisibility(View.VISIBLE);
            binding.mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Applied after the branch above, so with 5 contacts the icon is first made visible and
        // then hidden; with 4 it stays visible.
        if (mSosCallInfoList.size() >= MAX_COUNT)
            binding.ivSosCallAdd.setVisibility(View.INVISIBLE);//最多添加5个
    }

    @Override
    public void onClick(View view) {
        // The add icon and the empty-state link both lead to addContacts.
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.iv_sos_call_add || i == R.id.tv_go_setting_sos) {
            //添加联系人
            addContacts();
        }
    }

    /**
     * 动态请求权限：读取联系人权限
     */
    private void addContacts() {
        // With permission, the picker opens with request code 0, which onActivityResult matches;
        // without it, the explanation dialog is shown instead.
        if (RemaxUtePermissionsUtils.getInstance().checkPermissionContacts(this)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        } else {
            //申请读取联系人权限
            showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_sos_call), 69);
        }
    }

    /**
     * 弹窗告诉用户是否允许
     */
    private void showNormalDialogRemax(String content, int permission) {
        // The dialog is shown first; its buttons and text are filled in afterwards.
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // For this code the confirm button requests READ_CONTACTS, and on a grant it opens
                // the same picker as addContacts. A denial does nothing further.
                if (permission == 69) {
                    String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS};
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("6", RemaxSosCallActivity.this, PERMISSIONS, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean granted) {
                            if (granted){
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_PICK);
                                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(intent, 0);
                            }
                        }
                    });
                }
                // Dismissed as soon as the request starts, without waiting for the permission
                // callback.
                dialogInterface.dismiss();
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (permission == 69) {
                    // Cancel opens the app's permission settings screen instead of only closing
                    // the dialog.
                    startActivity(new Intent(mContext, RemaxPermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });
        dialog.setComment1(content);
        // Replaces the button labels and message text for the permission case.
        if (permission == 69) {
            dialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), content);
        }
    }

    /**
     * 侧滑菜单的创建器，当某个Item侧滑的时候，会调用该Creator的onCreateMenu()为其创建菜单；
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // The delete item is as wide as the titleHeight dimension and fills the row's height.
        int width = getResources().getDimensionPixelSize(R.dimen.titleHeight);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackgroundColorResource(R.color.transparent)
                .setImage(R.drawable.icon_sos_call_delete)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // In right-to-left layouts the delete item goes in the left menu, so it stays on the
        // trailing edge.
        if (RemaxLanguageUtils.getInstance().isRtl(getApplicationContext())) {
            leftMenu.addMenuItem(deleteItem);
        } else {
            rightMenu.addMenuItem(deleteItem);
        }//判断语言，左右边要调转
    };


    /**
     * RecyclerView的Item的Menu点击监听
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 先关闭菜单
            menuBridge.closeMenu();
            // Both directions are accepted because the creator places the delete item on either
            // side, depending on layout direction.
            int direction = menuBridge.getDirection();
            UteLog.e("点击删除 position =" + adapterPosition + ", menuPosition =" + menuBridge.getPosition());
            // 左侧/右侧列表菜单。
            if (direction == SwipeRecyclerView.LEFT_DIRECTION || direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // Deletes from the adapter's own list, so adapterPosition indexes the rows as
                // shown. The steps are save, refresh, update visibility, then sync. The visibility
                // update can bring back the add icon when the count drops below five, or show the
                // empty state.
                mSosCallInfoList = mAdapter.getList();
                mSosCallInfoList.remove(adapterPosition);
                mPresenter.saveSosCallInfoDao(mSosCallInfoList);
                mAdapter.notifyData(mSosCallInfoList);
                updateContactUi();
                syncSosCallToBle(mSosCallInfoList);
            }
        }

    };


    /**
     * Item拖拽监听。
     */
    private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // 不同的ViewHolder不能拖拽
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType())
                return false;
            // Each step over a neighbour swaps one pair, so dragging row 0 to row 2 swaps 0 with 1
            // and then 1 with 2. Saving waits until the finger is released.
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            Collections.swap(mSosCallInfoList, fromPosition, toPosition);//互换位置
            mAdapter.notifyItemMoved(fromPosition, toPosition);//刷新
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    /**
     * 上一次的Item操作状态，松手时据此判断是否刚拖拽过
     */
    private int lastActionState = -1;

    /**
     * Item拖拽状态改变监听
     */
    private OnItemStateChangedListener mStateChangedListener = (viewHolder, actionState) -> {
        // The last non-idle state is recorded so that on release only a drag leads to a save; a
        // swipe needs none here because deletion is handled by the menu click.
        if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
            UteLog.i("状态：正在拖拽");
            lastActionState = OnItemStateChangedListener.ACTION_STATE_DRAG;
        } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
            UteLog.i("状态：滑动删除");
            lastActionState = OnItemStateChangedListener.ACTION_STATE_SWIPE;
        } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
            UteLog.i("状态：手指松开");
            //需要注意保存下列表
            if (lastActionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                // The order is saved once per drag rather than on every swap, then sent to the
                // device.
                mAdapter.notifyData(mSosCallInfoList);
                mPresenter.saveSosCallInfoDao(mSosCallInfoList);
                syncSosCallToBle(mSosCallInfoList);
            }
        }
    };

    /**
     * 选择联系人后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is cancelled and data is null, selectContactsInfo returns a bean with no
        // phone set, so the empty-phone check returns early.
        if (requestCode == 0) {
            SosCallInfoDao sosCallInfoDao = selectContactsInfo(data);
            if (TextUtils.isEmpty(sosCallInfoDao.getPhone())) return;
            // A contact without a display name is stored under its phone number.
            if (TextUtils.isEmpty(sosCallInfoDao.getName())) {
                //取不到名字就默认给号码
                sosCallInfoDao.setName(sosCallInfoDao.getPhone());
            }
            //判断联系人是否已存在，则不添加
            for (int i = 0; i < mSosCallInfoList.size(); i++) {
                // Duplicates are found by exact string match, so the same number written with
                // different spacing or prefixes counts as new.
                if (sosCallInfoDao.getPhone().equals(mSosCallInfoList.get(i).getPhone())) {
                    RemaxToastUtils.showShort(this,RemaxStringUtil.getInstance().getStringResources(R.string.number_already_exists));
                    return;
                }
            }
            // Appended at the end, then the same save, refresh, visibility and sync steps as a
            // delete.
            mSosCallInfoList.add(sosCallInfoDao);
            mPresenter.saveSosCallInfoDao(mSosCallInfoList);
            mAdapter.notifyData(mSosCallInfoList);
            updateContactUi();
            syncSosCallToBle(mSosCallInfoList);
        }
    }

    /**
     * 取得选择人的SosCallInfo
     */
    private SosCallInfoDao selectContactsInfo(Intent data) {
        // Used for the second query, which reads the contact's phone numbers.
        ContentResolver reContentResolverol = getContentResolver();
        SosCallInfoDao sosCallInfoDao = new SosCallInfoDao();

        if (data == null) {
            return sosCallInfoDao;
        }

        Uri contactData = data.getData();
        if (contactData == null) {
            return sosCallInfoDao;
        }

        String name = null;
        String phoneNumber = null;
        // Queries the picked contact's URI and reads only the first row.
        Cursor cursor = managedQuery(contactData, null, null, null,
                null);
        if (cursor.moveToFirst()) {
            //获取联系人姓名
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            String idContact = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            UteLog.d("1hasPhone = " + hasPhone);

            // The Phone table is filtered by contact id. The loop overwrites phoneNumber, so the
            // last row wins: for a contact with a mobile and a home number, whichever is returned
            // last is kept. A contact without a number keeps a null phone, and the caller then
            // drops it.
            if (hasPhone == 1) {
                Cursor phones = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + idContact, null, null);
                while (phones.moveToNext()) {
                    phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }

            UteLog.d("name = " + name + ",phoneNumber = " + phoneNumber);

            sosCallInfoDao.setName(name);
            sosCallInfoDao.setPhone(phoneNumber);
        }
        return sosCallInfoDao;
    }

    /**
     * 同步sos紧急联系人到ble端
     *
     * @param sosCallInfoList 联系人列表
     */
    private void syncSosCallToBle(List<SosCallInfoDao> sosCallInfoList) {
        // The full list is sent on every change, not just the edited entry.
        if (isConnected()) {
            mPresenter.syncSosCallInfo(sosCallInfoList);
        } else {
            //弹窗显示未连接设备
            RemaxShowAlphaDialog.show(1, RemaxSosCallActivity.this);
        }
    }

    //------------------------------------Dialog回调---------------------------------------------
    @Override
    public void showLoadingRemax() {

        // Shown only while the activity is resumed. The reused builder creates a new dialog on
        // each call.
        if (isActivityResume) {
            if (mGetAccountBalanceDialog == null) {
                mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
            }
            mGetAccountBalanceDialog.create().show();
            mGetAccountBalanceDialog.setMessage("");
        }
    }

    @Override
    public void dismissLoadingRemax() {
        // Does nothing if loading was never shown.
        if (mGetAccountBalanceDialog != null) {
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    @Override
    public void showError(String error) {
        // Empty or null error messages produce no toast.
        if (!TextUtils.isEmpty(error))
            RemaxToastUtils.showShort(this,error);
    }
}
