/*
 * Supplies the custom share screen with its pickable backgrounds, text colors and installed share
 * targets, builds the metric rows of one stored workout, and renders the final share image. The
 * list getters keep no state and build fresh lists on each call. getShareData reads a workout
 * record through the model and pushes its sport name and formatted start time to the view. It then
 * builds three display rows, chosen by sport type, whose units follow the stored metric or
 * imperial setting. screenShotImage stacks two laid-out views into one bitmap for sharing.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.PhotoColorItem;
import com.yc.gloryfitpro.entity.sport.SharePlatform;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.ShareCustomFragmentView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxShareCustomFragmentPresenter extends RemaxBasePresenter<RemaxSportModelImpl, ShareCustomFragmentView> {
    public RemaxShareCustomFragmentPresenter(RemaxSportModelImpl model, ShareCustomFragmentView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Disposes any pending model work tied to this presenter; the list getters and
        // getShareData run synchronously and never touch mCompositeDisposable.
        mCompositeDisposable.clear();
    }

    //背景图片
    public List<Integer> getBgResList() {
        // Index 0 holds a camera icon while indexes 1 to 7 hold background drawables, so not every
        // position in this list is a background.
        List<Integer> list = new ArrayList<Integer>() {{
            add(R.drawable.ic_share_camera);
            add(R.drawable.bg_share_1);
            add(R.drawable.bg_share_2);
            add(R.drawable.bg_share_3);
            add(R.drawable.bg_share_4);
            add(R.drawable.bg_share_5);
            add(R.drawable.bg_share_6);
            add(R.drawable.bg_share_7);
        }};
        return list;
    }

    //颜色列表
    public List<PhotoColorItem> getColorList() {
        // Five entries carry fixed hex color strings; the sixth passes null instead of a color, so
        // code reading PhotoColorItem values must accept a null color.
        List<PhotoColorItem> list = new ArrayList<PhotoColorItem>() {
            {
                add(new PhotoColorItem("#FFFFFF"));
                add(new PhotoColorItem("#333333"));
                add(new PhotoColorItem("#F7B500"));
                add(new PhotoColorItem("#44D7B6"));
                add(new PhotoColorItem("#32C5FF"));
                add(new PhotoColorItem(null));
            }
        };
        return list;
    }

    //已安装分享平台列表
    public List<SharePlatform> getSharePlatformList() {
        // Probes a fixed sequence of package names and adds an entry only for those installed, so
        // the list order follows the probe order. Some entries carry an explicit activity class
        // name to target a specific share screen, others only the package; labels come from
        // PackageManager except where a fixed string is passed.
        PackageManager pm = MyApplication.getContext().getPackageManager();

        List<SharePlatform> list = new ArrayList<>();
        ApplicationInfo whatsApp = getApplicationInfo(pm, "com.whatsapp");
        if (whatsApp != null) {
            list.add(new SharePlatform(whatsApp.packageName, pm.getApplicationLabel(whatsApp).toString(), R.drawable.ic_share_whatsapp));
        }

        ApplicationInfo instagram = getApplicationInfo(pm, "com.instagram.android");
        if (instagram != null) {
            // This entry uses a fixed label rather than the one PackageManager reports.
            list.add(new SharePlatform(instagram.packageName, "com.instagram.share.handleractivity.ShareHandlerActivity", "Instagram", R.drawable.ic_share_instagram));
        }
        ApplicationInfo facebook = getApplicationInfo(pm, "com.facebook.katana");
        if (facebook != null)
            list.add(new SharePlatform(facebook.packageName, "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias", pm.getApplicationLabel(facebook).toString(), R.drawable.ic_share_facebook));

        ApplicationInfo twitter = getApplicationInfo(pm, "com.twitter.android");
        if (twitter != null) {
            list.add(new SharePlatform(twitter.packageName, "com.twitter.composer.ComposerActivity", pm.getApplicationLabel(twitter).toString(), R.drawable.ic_share_twitter));
        }

        ApplicationInfo snapchat = getApplicationInfo(pm, "com.snapchat.android");
        if (snapchat != null) {
            list.add(new SharePlatform(snapchat.packageName, pm.getApplicationLabel(snapchat).toString(), R.drawable.ic_share_snapchat));
        }

        ApplicationInfo wechat = getApplicationInfo(pm, "com.tencent.mm");
        if (wechat != null) {
            // One installed package yields two entries with the same package but different target
            // activities, each with its own label and icon.
            list.add(new SharePlatform(wechat.packageName, "com.tencent.mm.ui.tools.ShareImgUI", pm.getApplicationLabel(wechat).toString(), R.drawable.ic_share_wechat));
            list.add(new SharePlatform(wechat.packageName, "com.tencent.mm.ui.tools.ShareToTimeLineUI", "朋友圈", R.drawable.ic_share_wechat_moments));
        }

        // The save-to-local entry and the trailing more entry are added unconditionally, so the
        // list holds at least two items even when no probed package is installed; the more entry
        // has a null package name.
        list.add(new SharePlatform("保存到本地",  R.drawable.ic_share_save,true));
        //其他
        list.add(new SharePlatform(null, RemaxStringUtil.getInstance().getStringResources(R.string.more_info),
                R.drawable.ic_share_more));

        return list;
    }


    /**
     * Returns null for a package that is not installed: PackageManager.getApplicationInfo throws
     * NameNotFoundException in that case, and the catch turns any exception into a null result
     * after printing its stack trace. A null pm is replaced by the application's own
     * PackageManager.
     */
    private ApplicationInfo getApplicationInfo(PackageManager pm, String packageName) {
        if (pm == null) pm = MyApplication.getContext().getPackageManager();
        ApplicationInfo whatsApp = null;
        try {
            whatsApp = pm.getApplicationInfo(packageName, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return whatsApp;
    }

    /**
     * 合成拼图
     */
    public Bitmap screenShotImage(View view, View rlPhotoMap) {
        if (null == view) {
            return null;
        }
        // The bitmap is as wide as the wider view and as tall as both heights together, e.g. a
        // 1080x600 view over a 1000x800 map gives 1080x1400. Bitmap.createBitmap throws if either
        // computed size is zero, so both views must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), rlPhotoMap.getWidth()), view.getHeight() + rlPhotoMap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // Shifting the origin down by the first view's height makes rlPhotoMap draw directly
        // beneath it instead of over it.
        canvas.translate(0, view.getHeight());
        rlPhotoMap.draw(canvas);
        return bitmap;
    }


    /**
     * Besides returning the rows, this updates the view's sport name and date header through
     * updateViewDataRemax.
     */
    public List<SportHistoryDetailItemData> getShareData(int sportId, String key) {
        SportDataDao sportDataDao = mModel.getSportHistoryData(sportId, key);
        return updateViewDataRemax(sportDataDao);
    }

    private List<SportHistoryDetailItemData> updateViewDataRemax(SportDataDao sportHistoryData) {
        // The sport name and a date-time string with seconds go to the view before the detail rows
        // are built.
        String startDate = RemaxCalendarUtil.displayDateTimeSecond(sportHistoryData.getStartDate());
        int sportsType = sportHistoryData.getSportsType();
        String sportName = RemaxSportUtil.getInstance().getSportTypeName(sportsType);

        mView.updateSportTypeAndCalendar(sportName, startDate);
        //下面表格数据
        List<SportHistoryDetailItemData> list = getItemData(sportHistoryData);

        return list;
    }

    private List<SportHistoryDetailItemData> getItemData(SportDataDao sportHistoryData) {
        int sportsTypeId = sportHistoryData.getSportsType();
        String startDate = RemaxCalendarUtil.displayDateTimeSecond(sportHistoryData.getStartDate());
        // Detail records are looked up by the workout's start date and are used here only to
        // average the heart rate when the summary holds none.
        List<RecordDetailDataDao> list = mModel.getSportHistoryRecordDetailData(sportHistoryData.getStartDate());

        List<SportHistoryDetailItemData> sportHistoryDetailDataList = new ArrayList<>();
        SportHistoryDetailItemData valuesBeanDate = new SportHistoryDetailItemData(1, "", 0, "", "");

        float distance = sportHistoryData.getDistance();
        String distanceUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
        // Distance is divided by 1000 for the kilometer label and passed through a string before
        // rounding, e.g. 5234 becomes "5.234" and then its two-decimal value.
        String distanceStr = distance / 1000F + "";
        distanceStr = String.valueOf(RemaxUtils.roundingToFloat(2, Float.parseFloat(distanceStr))); //四舍五入保留小数点后2位
        float pace = sportHistoryData.getPace();
        float verSpeed = sportHistoryData.getVerSpeed();
        float kmSpeed = RemaxSportUtil.getKmSpeed(verSpeed);
        // The int cast truncates pace before formatting, e.g. 330.9 becomes 330.
        String paceStr = RemaxSportUtil.getMinutePace((int) pace);
        String speedUnit = RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit);
        String avg_pace = "/"+RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);

        // When the stored unit setting is not kilometers, distance, pace, speed and their unit
        // labels are recomputed with the mile conversions, overwriting the metric values above;
        // duration, steps, calories and counts stay as they are.
        boolean myKmType = SPDao.getInstance().isKmType();
        if (!myKmType) {
            distanceUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
            distanceStr = distance / 1000F + "";
            // The mile value is converted from the kilometer figure rather than the raw distance,
            // so the division by 1000 has to happen first.
            float ylkm = RemaxUtils.km2yl(Float.parseFloat(distanceStr));
            distanceStr = ylkm + "";
            distanceStr = String.valueOf(RemaxUtils.roundingToFloat(2, Float.parseFloat(distanceStr))); //四舍五入保留小数点后2位

            //公里配速转英里配速
            pace = RemaxUtils.kmPace2ylPace(pace);
            paceStr = RemaxSportUtil.getMinutePace((int) pace);//英里配速
            kmSpeed = RemaxUtils.kmSpeed2ylSpeed(kmSpeed);
            speedUnit = RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit_mile);
            avg_pace = "/"+RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
        }
        String duration = RemaxUtils.secToDetailHMS(sportHistoryData.getDuration());
        int step = sportHistoryData.getStep();
        float calories = sportHistoryData.getCalories();

        // Holds the heart rate from the summary; a stored 0 is treated as missing and replaced by
        // the average over the detail records.
        int speed = sportHistoryData.getHeart();
        if (speed == 0) {
            speed = RemaxSportUtil.getInstance().getAvgHeartRate(list);
        }
        int count = sportHistoryData.getCount();

        //距离、时间、平均配速
        if (RemaxSportUtil.isDistanceSport(sportsTypeId)) {//跑步，徒步,室内跑
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(2, RemaxStringUtil.getInstance().
                    getStringResources(R.string.home_Distance), R.drawable.icon_sport_detail_duration, distanceStr, distanceUnit));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().
                    getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(7, RemaxStringUtil.getInstance().
                    getStringResources(R.string.average_pace), R.drawable.icon_sport_detail_avg_pace, "" + paceStr, avg_pace));
        } else if (RemaxSportUtil.isRidingNoGpsSport(sportsTypeId) || RemaxSportUtil.isRidingGpsSport(sportsTypeId)) {//骑行
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(2, RemaxStringUtil.getInstance().
                    getStringResources(R.string.home_Distance), R.drawable.icon_sport_detail_duration, distanceStr, distanceUnit));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().
                    getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));

            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().
                    getStringResources(R.string.average_speed), R.drawable.icon_sport_detail_avg_speed, "" + kmSpeed, speedUnit));
        } else if (RemaxSportUtil.isJumpRopeSport(sportsTypeId)) {//跳绳
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(9, RemaxStringUtil.getInstance().
                    getStringResources(R.string.jump_rope_count), R.drawable.icon_sport_main_jump_rope_count, "" + count,
                    RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count)));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().
                    getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().
                    getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
        } else if (RemaxSportUtil.isSwimSport(sportsTypeId)) { //游泳
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().
                    getStringResources(R.string.swim_pull_times), R.drawable.icon_sport_detail_swim_count, count + "", ""));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().
                    getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().
                    getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
        } else if(RemaxSportUtil.isEllipticalTrainerSport(sportsTypeId)){//椭圆机
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().
                    getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().
                    getStringResources(R.string.foot_unit_steps_s), R.drawable.icon_sport_detail_steps, "" + step, RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().
                    getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
        } else { //其他运动
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().
                    getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().
                    getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));
            sportHistoryDetailDataList.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().
                    getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + speed, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
        }
        return sportHistoryDetailDataList;
    }

}
