/*
 * Shows one sport target (distance, duration or calories), chosen by the page number given to
 * newInstance, and reads the stored value from SPDao when init runs. init records the type, sets
 * isCreated, and fills txtUnit and txtValue. The setters later overwrite txtValue only while
 * isCreated holds, and onDestroy clears it. Tapping txtModifyInfo opens
 * RemaxSportTargetEditActivity with the same type, and the loading callbacks show or dismiss a
 * RemaxShowAlphaDialog progress dialog.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentSportTargetBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxSportTargetSetFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxSportTargetEditActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.sport.SportTargetSetFragmentView;
import com.yc.gloryfitpro.utils.RemaxUtils;

public class RemaxTargetSetFragment extends RemaxBaseFragment<FragmentSportTargetBinding, RemaxSportTargetSetFragmentPresenter>
        implements SportTargetSetFragmentView, View.OnClickListener {
    public static final int TARGET_TYPE_DISTANCE = 0;//目标类型：距离
    public static final int TARGET_TYPE_DURATION = 1;//目标类型：时长
    public static final int TARGET_TYPE_CALORIES = 2;//目标类型：卡路里
    /**
     * Bundle key for the target type. If the key is missing, Bundle.getInt returns 0, which is the
     * distance page.
     */
    public static final String ARGS_PAGE = "args_page";
    private static final String TAG = "TargetSetFragment--";

    //当前页面的目标类型
    private int targetType = TARGET_TYPE_DISTANCE;
    //页面是否创建，避免过早调用控件
    private boolean isCreated;

    public static RemaxTargetSetFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        RemaxTargetSetFragment fragment = new RemaxTargetSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RemaxSportTargetSetFragmentPresenter getPresenter() {
        // Builds a new presenter with its own RemaxSportModelImpl on every call.
        return new RemaxSportTargetSetFragmentPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UteLog.d(TAG,"onResume mPage="+targetType);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the setters stop writing to the binding once the fragment is destroyed.
        isCreated=false;
    }


    @Override
    public void init() {
        // Set before the views are filled so that later setter calls are allowed to update
        // txtValue.
        isCreated=true;
        targetType = getArguments().getInt(ARGS_PAGE);
        UteLog.d(TAG,"mPage="+targetType);

        addClickListener(R.id.txtModifyInfo);

        if (targetType==TARGET_TYPE_DISTANCE){//目标距离
            // The unit label follows the stored km/mile preference. The stored target is converted
            // with km2yl only when that preference is not km, so the number always matches its
            // label.
            if (SPDao.getInstance().isKmType()){
                binding.txtUnit.setText(getString(R.string.length_unit_kilometer));
            }else {
                binding.txtUnit.setText(getString(R.string.length_unit_mile));
            }
            binding.txtUnit.setVisibility(View.VISIBLE);
            float distance = SPDao.getInstance().getDistanceTarget();
            if (!SPDao.getInstance().isKmType()){
                distance = RemaxUtils.km2yl(distance);
            }
            // The value is passed through roundingToFloat before display and then printed with
            // float-to-string concatenation.
            float stepF = RemaxUtils.roundingToFloat(2,distance);
            binding.txtValue.setText(stepF + "");

        }else if (targetType==TARGET_TYPE_DURATION){//目标时长
            binding.txtUnit.setVisibility(View.GONE);
            String duration = RemaxUtils.secToDetailHMS(SPDao.getInstance().getDurationTarget());
            binding.txtValue.setText(duration);
        }else {//目标大卡
            binding.txtUnit.setText(getString(R.string.length_unit_kcal));
            binding.txtUnit.setVisibility(View.VISIBLE);
            binding.txtValue.setText(""+SPDao.getInstance().getCaloriesTarget());
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void dismissLoadingRemax() {
        RemaxShowAlphaDialog.dismissProgressDialog();
    }

    @Override
    public void showLoadingRemax() {
        RemaxShowAlphaDialog.startProgressDialog("",mContext);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtModifyInfo) {
            // 处理按钮点击事件
            Intent intent = new Intent(getContext(), RemaxSportTargetEditActivity.class);
            // The edit activity receives the same type constant under key_sport_target_edit_type,
            // so it edits the target this page shows.
            intent.putExtra("key_sport_target_edit_type",targetType);
            startActivity(intent);
        }
    }

    /**
     * Takes a string that is already formatted; no rounding or unit conversion is done here. The
     * call does nothing before init has run or after onDestroy.
     */
    public void setDistanceValue(String value){
        if (isCreated){
            binding.txtValue.setText(value+"");
        }
    }
    public void setDurationValue(String durationStr){
        if (isCreated){
            binding.txtValue.setText(durationStr);
        }
    }
    /**
     * Prints the integer as plain text, the same way init shows the stored calorie target.
     */
    public void setCalorieValue(int value){
        if (isCreated){
            binding.txtValue.setText(value+"");
        }
    }
}
