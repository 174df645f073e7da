/*
 * Shows the contact-sync screen and gates entry to the contact picker on the contacts read
 * permission. init registers the back and open buttons and fills a tip with a contact limit.
 * Tapping open starts RemaxContactsSelectActivity when the permission check passes. Otherwise a
 * two-button dialog either requests READ_CONTACTS and opens the picker once it is granted, or
 * sends the user to RemaxPermissionSettingsActivity.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.databinding.ActivityContactsBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.utesdk.ble.open.DeviceMode;

public class RemaxContactsActivity extends RemaxBaseBindingActivity<ActivityContactsBinding> {


    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.btn_open});
        // The limit defaults to 100 contacts.
        int contacts = 100;
        // Both conditions must hold to lower the limit to 70. An RK-platform device without
        // feature bit 0x80000 keeps 100.
        if(DevicePlatform.getInstance().isRKPlatform() && DeviceMode.isHasFunction_6(0x80000)){
            contacts = 70;
        }
        // The tip string is used as a format pattern with the limit as its single integer
        // argument.
        String maxTip = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.contacts_sync_tip_2), contacts);
        binding.tvMaxContactTip.setText(maxTip);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }else if(id == R.id.btn_open){
            boolean checkPermissionContacts = RemaxUtePermissionsUtils.getInstance().checkPermissionContacts(this);
            if(checkPermissionContacts){
                Intent intent = new Intent(RemaxContactsActivity.this, RemaxContactsSelectActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else {
               // Type 69 selects the permission branch in both button handlers and the relabelling
               // below.
               showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_contacts), 69);
            }
        }
    }

    private void showNormalDialogRemax(String message, int type) {
        RemaxNoTitleDoubleDialog  noTitleDoubleDialog = new RemaxNoTitleDoubleDialog(RemaxContactsActivity.this);
        noTitleDoubleDialog.show();
        noTitleDoubleDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(type == 69){
                    String [] contacts = {Manifest.permission.READ_CONTACTS};
                    // The picker opens only when the callback reports true. A false result leaves
                    // the user on this screen with nothing else shown.
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("6",RemaxContactsActivity.this, contacts, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean res) {
                            if(res){
                                Intent intent = new Intent(RemaxContactsActivity.this, RemaxContactsSelectActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    });
                }

                // The dialog is dismissed right after the request is issued, without waiting for
                // the permission result.
                dialog.dismiss();
            }
        });

        noTitleDoubleDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(type == 69){
                    //跳转权限设置页面
                    startActivity(new Intent(RemaxContactsActivity.this, RemaxPermissionSettingsActivity.class));
                }
                // The cancel button also opens the permission settings screen for type 69 instead
                // of only closing the dialog.
                dialog.dismiss();
            }
        });

        noTitleDoubleDialog.setComment1(message);
        // For the permission dialog, updateMessage sets permission-specific labels for both
        // buttons and sets the message again. Other types keep the confirm and cancel labels set
        // above.
        if(type == 69){
            noTitleDoubleDialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), message);
        }
    }

}
