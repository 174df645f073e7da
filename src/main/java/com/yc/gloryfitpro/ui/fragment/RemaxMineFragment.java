/*
 * Drives the profile tab. It shows the signed-in user's nickname, ID and avatar from SPDao, or
 * login prompts when no one is signed in, sends taps on the listed rows to their screens, and
 * reshapes the collapsing header as the app bar scrolls. The personal-info and cycle screens
 * report back through one ActivityResultLauncher created in init. A PERSONAGE_DATA_CHANGE result
 * triggers a presenter sync when connected and always redraws the header. Workout events of type 1
 * ask the presenter for sport history, and updateSportSummaryData fills the summary texts. Each
 * onResume redraws the update badge, the header and the cycle row.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.appbar.AppBarLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentMineBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxMainMineModelImpl;
import com.yc.gloryfitpro.presenter.main.RemaxMainMinePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxUnitSetActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxMenstrualActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxMenstrualSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxFeedbackActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxGoldSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxHelpActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPersonageActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxSystemSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxThirdPartyProgramActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxTrainingGoalActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxTrainingPlanActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxWeekReportActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.MainMineView;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxMineFragment extends RemaxBaseFragment<FragmentMineBinding, RemaxMainMinePresenter> implements MainMineView, AppBarLayout.OnOffsetChangedListener{
    /**
     * Result code the launcher callback treats as "personal data changed". Screens launched
     * through resultLauncher must return this exact value to trigger a refresh.
     */
    public static final int PERSONAGE_DATA_CHANGE = 0x1;
    /**
     * Stays null until initActivityResult runs from init. The profile branches of onClick call
     * launch without a null check, so init must run before any click is handled.
     */
    ActivityResultLauncher<Intent> resultLauncher = null;
    protected static final String TAG = "FragmentMine";
    /**
     * Last offset handled by offsetChangeView. It starts at 0, so a first callback at 0 (fully
     * expanded) is skipped and the header keeps its inflated sizes.
     */
    private int verticalOffset;

    @Override
    public RemaxMainMinePresenter getPresenter() {
        return new RemaxMainMinePresenter(new RemaxMainMineModelImpl(), this);
    }

    @Override
    protected boolean registerEventBus() {
        // Opting in lets onWatchEventBusWorkout receive workout events.
        return true;
    }

    @Override
    public void init() {

        initScrollView();

        addClickListener(new int[]{R.id.person_head, R.id.rl_personal_setting, R.id.person_name, R.id.person_id, R.id.clTarget, R.id.rl_unit_settings,R.id.rl_weekly, R.id.rl_training_plan, R.id.rl_third_party_program, R.id.rl_feedback,
                R.id.rl_permissions, R.id.rl_settings, R.id.rl_physiological, R.id.rl_help_center});

        // AndroidX rejects registration once the fragment is STARTED, so this call belongs in
        // setup and not in a click handler or onResume.
        initActivityResult();

        upDateHeadPortrait();
        isWWeeklyVisible();
    }

    private void initActivityResult() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    UteLog.e("MineFragment result.getResultCode = " + result.getResultCode());
                    // RESULT_OK (-1) and RESULT_CANCELED (0) are only logged here. Only code 1
                    // reaches the sync and the redraw.
                    if (result.getResultCode() == PERSONAGE_DATA_CHANGE) {
                        // The device sync needs a connection, but the header redraw below runs
                        // either way so local changes show at once.
                        if (isConnected()) {
                            mPresenter.syncUserPhysicalInfo();
                        }
                        upDateHeadPortrait();
                    }
                });
    }

    /**
     * Called from init, onResume and the result callback, so the header follows login state and
     * edits made on other screens. The avatar is loaded in both branches from the stored key.
     */
    private void upDateHeadPortrait() {
        if (SPDao.getInstance().isLogin()) {
            String nick = SPDao.getInstance().getPersonageNicks();
            // String.valueOf shows a null nickname as the text "null" instead of throwing.
            binding.toolbar1.personName.setText(String.valueOf(nick));
            String useId = SPDao.getInstance().getUserId();
            binding.toolbar1.personId.setText("ID: " + useId);
        } else {
            binding.toolbar1.personName.setText(getString(R.string.login_your_account));
            binding.toolbar1.personId.setText(getString(R.string.please_login));
        }

        String headKey = SPDao.getInstance().getPersonageHeadPortrait();
        UteLog.i("用户头像 = " + headKey);
        RemaxBitmapUtil.loadUserHeadPortrait(getContext(), binding.toolbar1.personHead, headKey);
    }

    private void initScrollView() {
        // Registers this fragment so onOffsetChanged runs on every app-bar scroll step.
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        //判断是否登录
        if (view.getId() == R.id.person_name || view.getId() == R.id.person_id) {
            // The name and ID rows check login first. The avatar and personal-settings rows below
            // open the profile without that check.
            if (SPDao.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, RemaxPersonageActivity.class);
                resultLauncher.launch(intent);
            } else {
                startActivity(new Intent(mContext, RemaxLoginActivity.class));
            }
        } else if (view.getId() == R.id.person_head || view.getId() == R.id.rl_personal_setting) {         //个人信息设置
            Intent intent = new Intent(mContext, RemaxPersonageActivity.class);
            resultLauncher.launch(intent);
        } else if (view.getId() == R.id.clTarget) {    //设置目标
            Intent intent = new Intent(mContext, RemaxGoldSettingActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_unit_settings) {
            Intent intent = new Intent(mContext, RemaxUnitSetActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_weekly) {
            Intent intent = new Intent(mContext, RemaxWeekReportActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_training_plan) {  //点击训练计划
            // The goal-setup screen comes first until a training setting has been saved. After
            // that the plan screen opens directly.
            if (!SPDao.getInstance().hasSetTrainingSetting()) {  //没有设置过则先进入设置页面
                Intent intent = new Intent(mContext, RemaxTrainingGoalActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, RemaxTrainingPlanActivity.class);
                startActivity(intent);
            }

        } else if (view.getId() == R.id.rl_third_party_program) {
            Intent intent = new Intent(mContext, RemaxThirdPartyProgramActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_feedback) {  //反馈建议
            Intent intent = new Intent(mContext, RemaxFeedbackActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_permissions) {
            Intent intent = new Intent(mContext, RemaxPermissionSettingsActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_settings) {
            Intent intent = new Intent(mContext, RemaxSystemSettingsActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_help_center) {
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                accessHelpDocumentWeb();
            } else {
                // Code 2 maps to the no-network message in showAlphaDismissDialogRemax.
                showAlphaDismissDialogRemax(2);
            }
        } else if (view.getId() == R.id.rl_physiological) {        //生理周期
            // The first-open flag picks the settings screen over the cycle screen. Both go through
            // resultLauncher, so either can send back PERSONAGE_DATA_CHANGE.
            boolean isFirstOpen = SPDao.getInstance().getFirstOpenMenstrual();
            // Both branches below replace this Intent.
            Intent intent = new Intent();
            if (isFirstOpen) {
                 intent = new Intent(mContext, RemaxMenstrualSettingActivity.class);
            } else {
                 intent = new Intent(mContext, RemaxMenstrualActivity.class);
            }
            if (mContext != null) {
                if (resultLauncher != null) {
                    resultLauncher.launch(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redone on each resume so the badge follows the stored new-version flag.
        binding.bottomUi.ivHasNewVersionApk.setVisibility(SPDao.getInstance().getIsAppHadNewVersion() ? View.VISIBLE : View.GONE);
        upDateHeadPortrait();
        isShowPhysiological();
    }

    /**
     * The cycle row is hidden only on the RK platform when RkSupportUtils reports no support. It
     * is shown on every other platform.
     */
    private void isShowPhysiological() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            if (RkSupportUtils.isSupPhysiologicalFun()) {
                binding.bottomUi.rlPhysiological.setVisibility(View.VISIBLE);
            } else {
                binding.bottomUi.rlPhysiological.setVisibility(View.GONE);
            }
        } else {
            binding.bottomUi.rlPhysiological.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a notice code to a message on the auto-closing dialog. A code not listed leaves the
     * message unset. This fragment only passes 2.
     */
    private void showAlphaDismissDialogRemax(int whatNotice) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(mContext);
        RemaxCustomAutoQuitDialog dialog = builder.create();
        dialog.show();
        switch (whatNotice) {
            case 2:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 42:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.please_login));
                break;
            case 1:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting));
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 18:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.please_install) + " " + RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind));
                break;
        }
    }

    private void accessHelpDocumentWeb() {
        Intent intent3 = new Intent(mContext, RemaxHelpActivity.class);
        startActivity(intent3);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and down to -totalScrollRange when fully
        // collapsed.
        offsetChangeView(appBarLayout.getTotalScrollRange(), verticalOffset);
    }

    /**
     * With density 2 and range 200, offset -100 gives a collapse fraction of 0.5. The list margin
     * becomes 10px, the head padding 10px, the background alpha 127, the avatar 100+10=110px and
     * the nickname 30+2=32px.
     */
    private void offsetChangeView(int totalScrollRange, int verticalOffset) {
        if (this.verticalOffset == verticalOffset)
            return;
        this.verticalOffset = verticalOffset;
        // Fraction of collapse, from 0 when expanded to 1 when collapsed. alpha below is its
        // complement.
        float property = Math.abs(verticalOffset) * 1.0f / totalScrollRange;

        //工具栏的渐隐渐显
        float alpha = 1.0f - property;
        float alpha2 = alpha;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.mNestedScrollView.getLayoutParams();
        // The scroll view is pushed down by up to 10dp as the header collapses, while the head
        // padding shrinks by the same amount.
        params.topMargin = (int) (dp2px(10) * property);
        binding.mNestedScrollView.setLayoutParams(params);
        binding.toolbar1.rlPersonHead.setPadding(0, (int) (dp2px(10) * alpha2), 0, 0);
        //背景色渐变
        int alphaValue = (int) (255 * property);
        // The toolbar fades from transparent white to opaque white as the header collapses.
        binding.toolbarLayout.setBackgroundColor(Color.argb(alphaValue, 0xFF, 0xFF, 0xFF));

        //头像大小变化
        ViewGroup.LayoutParams params1 = binding.toolbar1.personHead.getLayoutParams();
        // The avatar shrinks from 50dp+10dp when expanded to 50dp when collapsed. Height and width
        // stay equal.
        params1.height = dp2px(50) + (int) (dp2px(10) * alpha2);
        params1.width = dp2px(50) + (int) (dp2px(10) * alpha2);
        binding.toolbar1.personHead.setLayoutParams(params1);

        //昵称大小变化
        int fixedNickTextSize = dp2px(15);
        int nickTextSize = fixedNickTextSize + (int) (dp2px(2) * alpha2);
        // The size is given in pixels because dp2px already converted it. It runs from 15dp+2dp
        // down to 15dp.
        binding.toolbar1.personName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nickTextSize);
    }

    /**
     * Returns 0 while mContext is null, so any size built from it collapses to 0. A fractional
     * result is truncated toward zero.
     */
    private int dp2px(int dp) {
        if (mContext != null) {
            Resources r = mContext.getResources();
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
            return (int) px;
        }
        return 0;
    }

    private void isWWeeklyVisible() {
        // Locale.toString gives forms such as "en_US" or "zh_CN_#Hans". Substring tests pass if a
        // listed code appears anywhere in the string.
        String currentLanguage = Locale.getDefault().toString();
        if (currentLanguage.contains("zh_CN") || currentLanguage.contains("zh_TW") || currentLanguage.contains("zh_MO") || currentLanguage.contains("zh_HK")
                || currentLanguage.contains("en") || currentLanguage.contains("de") || currentLanguage.contains("fr") || currentLanguage.contains("it")
                || currentLanguage.contains("es") || currentLanguage.contains("hi") || currentLanguage.contains("ar")) {
            binding.bottomUi.rlWeekly.setVisibility(View.VISIBLE);
        } else {
            binding.bottomUi.rlWeekly.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout watchCommand) {
        UteLog.i(TAG, " onWatchEventBusWorkout eventType = " + watchCommand.getEventType());
        // Only type 1 reloads the history here. Other types, such as the type 2 handled by the
        // sport tab, are ignored.
        if (watchCommand.getEventType() == 1) {
            mPresenter.getAllSportHistoryData();
        }
    }

    @Override
    public void updateSportSummaryData(String times, String calorie, String duration) {
        // The three values arrive already formatted and are shown as given.
        binding.bottomUi.tvMineSportTimesValue.setText(times);
        binding.bottomUi.tvMineSportCalValue.setText(calorie);
        binding.bottomUi.tvMineSportDurationValue.setText(duration);
    }
}
