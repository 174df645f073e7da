/*
 * An activity where the user picks a distance, duration or calorie goal and then starts a sport
 * session. Three tabs are bound to a ViewPager of display fragments. Selecting a tab, or receiving
 * a TargetSet event, rebuilds one shared scroll picker from a preset list. Each build reads the
 * saved target from SPDao, puts it at the head of the list if it is not a preset, and writes any
 * picked value back. Starting the session first checks foreground location permission. If the
 * device is connected, the presenter asks whether a workout is already running before the sport
 * screen opens with the sport type and the current goal kind.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySportTargetSetBinding;
import com.yc.gloryfitpro.entity.sport.TargetSet;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxSportTargetSetActivityPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxCommunityAdapter;
import com.yc.gloryfitpro.ui.customview.sport.RemaxScrollViewAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxTargetSetFragment;
import com.yc.gloryfitpro.ui.view.main.sport.SportTargetSetActivityView;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 运动目标选择界面，距离、时长、热量  选择界面。选择后开启GPS运动
 */
public class RemaxSportTargetSetActivity extends RemaxBaseActivity<ActivitySportTargetSetBinding, RemaxSportTargetSetActivityPresenter> implements SportTargetSetActivityView {

    private final static String TAG = "SportTargetSetActivity--";
    /**
     * Read from the intent extra "key_sport_type" (default 0); it decides the map or non-map
     * screen in realStartMapSport and is forwarded unchanged.
     */
    private int sportType;
    /**
     * Goal kind shown in the picker: 0 distance, 1 duration, 2 calorie. Whichever generate method
     * ran last sets it, and it is sent as "key_sport_target_type".
     */
    private int currentPos = 0;
    /**
     * The three fragments are created with indexes 0, 1 and 2, matching the tab and currentPos
     * codes, and only display the chosen value.
     */
    private RemaxTargetSetFragment distanceFragment;
    private RemaxTargetSetFragment durationFragment;
    private RemaxTargetSetFragment calorieFragment;

    @Override
    public void init() {
        // The start button is the only registered click; onClick handles it.
        addClickListener(new int[]{R.id.txtStartSport});
        binding.toolbar.setOnLeftIconClickEvent(view -> finish());
        sportType = getIntent().getIntExtra("key_sport_type", 0);
        List<Fragment> fList = new ArrayList<>();
        distanceFragment = RemaxTargetSetFragment.newInstance(0);
        durationFragment = RemaxTargetSetFragment.newInstance(1);
        calorieFragment = RemaxTargetSetFragment.newInstance(2);
        // The tab position picks which goal list refills the shared scroll picker, so the picker
        // always shows the list of the selected tab.
        binding.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    generateDistance();
                } else if (1 == tab.getPosition()) {
                    generatorDuration();
                } else {
                    generateCalorie();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        String[] titleIndicators = new String[]{getString(R.string.txt_distance), getString(R.string.map_duration), getString(R.string.home_Heat)};
        // Exactly three tabs are added, one per entry of titleIndicators.
        for (int i = 0; i < 3; i++) {
            binding.mTabLayout.addTab(titleIndicators[i]);
        }
        binding.mTabLayout.setupWithViewPager(binding.mViewPager);
        fList.add(distanceFragment);
        fList.add(durationFragment);
        fList.add(calorieFragment);
        // Fragments are added in the same order as the tab titles, so page n matches tab n and its
        // currentPos code.
        RemaxCommunityAdapter adapter = new RemaxCommunityAdapter(getSupportFragmentManager(), fList, Arrays.asList(titleIndicators));
        binding.mViewPager.setAdapter(adapter);
        // Swiping pages updates the selected tab, which fires onTabSelected and rebuilds the
        // picker for the new page.
        binding.mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.mTabLayout.getTabLayout()));
        binding.mTabLayout.setupWithViewPager(binding.mViewPager);
    }

    @Override
    public RemaxSportTargetSetActivityPresenter getPresenter() {
        // The presenter gets this activity as its view and reports back through
        // onDeviceOperatorState.
        return new RemaxSportTargetSetActivityPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void showLoadingRemax() {
        RemaxShowAlphaDialog.startProgressDialog("", mContext);
    }

    @Override
    public void dismissLoadingRemax() {
        RemaxShowAlphaDialog.dismissProgressDialog();
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true subscribes the activity to EventBus so that goalSet receives TargetSet
        // events.
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txtStartSport) {//开启运动
            //获取定位权限
            if (RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(this)) {
                startMapSport();
            } else {
                String dialogMsg = RemaxStringUtil.getInstance().getStringResources(R.string.permission_location_for_map);
                // Request code 56 selects the location-permission flow and button texts in
                // showNormalDialogRemax.
                showNormalDialogRemax(dialogMsg, 56);
            }
        }
    }

    private void generateDistance() {
        currentPos = 0;
        // value and floatValue must stay parallel and ascending: binarySearch needs sorted input,
        // and an index found in floatValue is used directly in originDatas.
        String[] value = {"1.00", "2.00", "3.00", "4.00", "5.00", "6.00", "7.00", "10.00", "15.00", "30.00",};
        Float[] floatValue = {1f, 2f, 3f, 4f, 5f, 6f, 7f, 10f, 15f, 30f};
        List<String> originDatas = new ArrayList<>(Arrays.asList(value));
        float oldTarget = SPDao.getInstance().getDistanceTarget();
        //oldTarget一定是公制，需要转换为当前的英制或者公制
        oldTarget = RemaxUtils.roundingToFloat(2, (!SPDao.getInstance().isKmType()) ? RemaxUtils.km2yl(oldTarget) : oldTarget);
        // A hit needs exact float equality. A stored metric 2.5 gives a negative result, so "2.5"
        // is inserted at position 0 and index becomes 0.
        int index = Arrays.binarySearch(floatValue, oldTarget);
        if (index < 0) {
            originDatas.add(0, String.valueOf(oldTarget));// 在第一个位置添加了新的数据，所以步长必须为0，否则数据就逝去。
            index = 0;
        }
        String[] goalValues = originDatas.toArray(new String[originDatas.size()]);
        distanceFragment.setDistanceValue(RemaxUtils.formatSimpleData(Float.parseFloat(goalValues[index])));
        // A copy is needed because index may be reassigned above and the lambda needs an
        // effectively final value.
        int pos = index;
        // Deferred to the view's message queue so the adapter is built with the scroll view's
        // height after layout.
        binding.scrollView.post(() -> {
            RemaxScrollViewAdapter scrollViewAdapter = new RemaxScrollViewAdapter(getApplicationContext(), binding.scrollView.getHeight(), originDatas) {};
            binding.scrollView.setAdatper(scrollViewAdapter);

            //从中间的目标值开始显示
            Flowable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // After a 200 ms delay on the main thread, the picker scrolls to the saved
                        // target: the matched preset, or the inserted custom entry at 0.
                        binding.scrollView.setPosition(pos);
                    });

            binding.scrollView.setOnItemClickListener((v, positon) -> {
                float picked = Float.parseFloat(goalValues[positon]);
                // Converts back to km before saving. In imperial mode the picked value is divided
                // by km2yl(1f), the imperial amount per km.
                SPDao.getInstance().setDistanceTarget(SPDao.getInstance().isKmType() ? picked : picked / RemaxUtils.km2yl(1f));
                distanceFragment.setDistanceValue(RemaxUtils.formatSimpleData(Float.parseFloat(goalValues[positon])));
            });
        });

    }

    private void generatorDuration() {
        currentPos = 1;
        // Preset durations in seconds, ascending for binarySearch: 600 to 10800.
        int[] value = new int[]{10 * 60, 20 * 60, 30 * 60, 40 * 60, 50 * 60, 60 * 60, 60 * 60 * 2, 60 * 60 * 3,};

        List<String> originDatas = new ArrayList<>();
        int oldTarget = SPDao.getInstance().getDurationTarget();
        int index = Arrays.binarySearch(value, oldTarget);
        if (index < 0) {
            // The saved value is formatted as hours, minutes and seconds. For example, 5400 gives
            // 5400/3600=1, (5400%3600)/60=30 and 5400%60=0. It is added before the presets, so it
            // lands at position 0.
            originDatas.add(RemaxUtils.formatData((oldTarget / 3600 + "")) + ":" + RemaxUtils.formatData((oldTarget % 3600) / 60 + "") + ":" + RemaxUtils.formatData(oldTarget % 60 + ""));// 在第一个位置添加了新的数据，所以步长必须为0，否则数据就逝去。
            index = 0;
        }


        // Presets are appended after any custom entry. When the saved value is a preset, nothing
        // was inserted, so its index in value matches its position here.
        for (int i = 0; i < value.length; i++) {
            originDatas.add(RemaxUtils.formatData(value[i] / 3600 + "") + ":" + RemaxUtils.formatData((value[i] % 3600) / 60 + "") + ":" + RemaxUtils.formatData(value[i] % 60 + ""));
        }

        String[] goalValues = originDatas.toArray(new String[originDatas.size()]);
        durationFragment.setDurationValue(goalValues[index]);
        int pos = index;
        binding.scrollView.post(() -> {
            RemaxScrollViewAdapter scrollViewAdapter = new RemaxScrollViewAdapter(getApplicationContext(), binding.scrollView.getHeight(), originDatas) {};
            binding.scrollView.setAdatper(scrollViewAdapter);
            //从中间的目标值开始显示
            Flowable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        binding.scrollView.setPosition(pos);
                    });
            binding.scrollView.setOnItemClickListener((v, positon) -> {
                durationFragment.setDurationValue(goalValues[positon]);
                // The picked "h:m:s" string is parsed back to seconds before saving.
                SPDao.getInstance().setDurationTarget(timeToSecond(goalValues[positon]));
            });
        });
    }

    private void generateCalorie() {
        UteLog.i(TAG, "运动目标设置 generateCalorie");
        currentPos = 2;
        // value and intValue must stay parallel and ascending, as in the distance lists.
        String[] value = new String[]{"50", "100", "200", "300", "400", "500", "600", "700", "800", "1000", "2000"};
        int[] intValue = new int[]{50, 100, 200, 300, 400, 500, 600, 700, 800, 1000, 2000};
        List<String> originDatas = new ArrayList<>(Arrays.asList(value));
        int oldTarget = SPDao.getInstance().getCaloriesTarget();
        UteLog.i(TAG, "运动目标设置 caloTarget=" + oldTarget);
        int index = Arrays.binarySearch(intValue, oldTarget);
        if (index < 0) {
            // A non-preset saved target, for example 250, becomes the first entry and is selected.
            originDatas.add(0, String.valueOf(oldTarget));// 在第一个位置添加了新的数据，所以步长必须为0，否则数据就逝去。
            index = 0;
        }
        String[] goalValues = originDatas.toArray(new String[originDatas.size()]);
        // Every entry is an integer string, so parseInt cannot fail on these values.
        calorieFragment.setCalorieValue(Integer.parseInt(goalValues[index]));
        //从中间的目标值开始显示
        int pos = index;
        binding.scrollView.post(() -> {
            RemaxScrollViewAdapter scrollViewAdapter = new RemaxScrollViewAdapter(getApplicationContext(), binding.scrollView.getHeight(), originDatas) {};
            binding.scrollView.setAdatper(scrollViewAdapter);

            Flowable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        binding.scrollView.setPosition(pos);
                    });

            binding.scrollView.setOnItemClickListener((v, positon) -> {
                calorieFragment.setCalorieValue(Integer.parseInt(goalValues[positon]));
                SPDao.getInstance().setCaloriesTarget(Integer.parseInt(goalValues[positon]));
            });
        });
    }

    /**
     * Expects exactly three colon-separated numeric fields. For example, "01:30:00" gives
     * 1*3600+30*60+0=5400, and a string with fewer fields throws ArrayIndexOutOfBoundsException.
     */
    private int timeToSecond(String time) {
        String h = time.split(":")[0];
        String m = time.split(":")[1];
        String s = time.split(":")[2];
        return Integer.valueOf(h) * 3600 + Integer.valueOf(m) * 60 + Integer.valueOf(s);
    }

    @Subscribe
    public void goalSet(TargetSet targetSet) {
        UteLog.i(TAG, "编辑界面返回值 " + targetSet.type);
        if (targetSet.type == 0) {
            generateDistance();
        } else if (targetSet.type == 1) {
            generatorDuration();
        } else {
            generateCalorie();
        }
    }

    @Override
    public void onDeviceOperatorState(boolean isOperator) {
        UteLog.i(TAG,"查询结果 isWorkoutStart="+isOperator);
        if (isOperator) {
            RemaxToastUtils.show(mContext, R.string.workout_ing, 0);
        } else {
            realStartMapSport();
        }
    }

    /**
     * 开启gps地图运动
     */
    private void startMapSport() {
        // The device is queried only when connected. Otherwise the session starts at once.
        if (isConnected()) {
            mPresenter.getDeviceOperatorState();
        } else {
            realStartMapSport();
        }
    }

    /**
     * 真实开始GPS运动
     */
    private void realStartMapSport() {
        Intent intent;
        // GPS sports open a map screen, chosen by the stored in-China flag. Other sports open the
        // non-map screen.
        if (RemaxSportUtil.isGpsSport2(sportType)) {
            if (SPDao.getInstance().getUserInChina()) {
                intent = new Intent(this, RemaxSportMapActivity.class);
            } else {
                intent = new Intent(this, RemaxSportGoogleMapActivity.class);
            }
        } else {
            intent = new Intent(MyApplication.getContext(), RemaxSportNoMapActivity.class);
        }
        intent.putExtra("key_sport_type", sportType);
        // Tells the sport screen it was opened from goal setting and which goal kind (currentPos)
        // applies.
        intent.putExtra("key_sport_is_from_target", true);
        intent.putExtra("key_sport_target_type", currentPos);
        startActivity(intent);
    }

    private void showNormalDialogRemax(String message, int requestCode) {
        // The dialog is shown first and its buttons and texts are set afterwards.
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (requestCode == 56) {
                    // On API 30 and above, foreground location is requested first and background
                    // location only after that is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //android 11 , 先申请foreground , 再申请background
                        String[] location = RemaxUtePermissionsUtils.getInstance().locationPermissionsForeground();
                        RemaxPermissoinUploadUtil.getInstance().requestPermission("2", RemaxSportTargetSetActivity.this, location, new RemaxPermissoinUploadUtil.PermissionCallback() {
                            @Override
                            public void OnPermissionCallback(boolean b) {
                                // If foreground location is denied, nothing further happens.
                                if (b) {
                                    UteLog.d(TAG, "先申请前台定位 ="+b);
                                    //申请后台定位权限
                                    String[] background = RemaxUtePermissionsUtils.getInstance().locationPermissionsBackground();
                                    RemaxPermissoinUploadUtil.getInstance().requestPermission("2", RemaxSportTargetSetActivity.this, background, new RemaxPermissoinUploadUtil.PermissionCallback() {
                                        @Override
                                        public void OnPermissionCallback(boolean b) {
                                            UteLog.d(TAG, "再申请后台定位 ="+b);
                                            // The session starts whatever the background result
                                            // is, because foreground location was already granted.
                                            startMapSport();
                                        }
                                    });
                                }
                            }
                        });

                    } else {
                        // Below API 30, the background permission set is requested in one step.
                        String[] location = RemaxUtePermissionsUtils.getInstance().locationPermissionsBackground();
                        RemaxPermissoinUploadUtil.getInstance().requestPermission("2", RemaxSportTargetSetActivity.this, location, new RemaxPermissoinUploadUtil.PermissionCallback() {
                            @Override
                            public void OnPermissionCallback(boolean b) {
                                // When the request is denied, foreground location is checked
                                // separately, so a foreground-only grant still starts the session.
                                boolean hasForeground = b ? false : RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(RemaxSportTargetSetActivity.this);
                                if (b || hasForeground) {
                                    startMapSport();
                                }
                            }
                        });
                    }
                }
                dialogInterface.dismiss();
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (requestCode == 56) {
                    // Cancel opens the in-app permission settings screen instead of just closing
                    // the dialog.
                    startActivity(new Intent(RemaxSportTargetSetActivity.this, RemaxPermissionSettingsActivity.class));
                }
                dialogInterface.dismiss();
            }
        });
        dialog.setComment1(message);
        if (requestCode == 56) {
            // For code 56 the button labels and message are replaced with the permission-dialog
            // texts.
            dialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), message);
        }
    }
}
