/*
 * Shows one day of the training plan from the week-day layout, with either a rest panel or a
 * training panel visible. The training panel has steps, a progress ring and a distance labelled in
 * the unit set in preferences. The current instance lives in a static field set by onCreate and
 * cleared by onDestroy. init binds the views inside onCreateView, so the update methods assume the
 * view has been created.
 */
package com.yc.gloryfitpro.ui.fragment.mime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.customview.mime.RemaxTrainCircleProgressView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.sport.RemaxDistanceUtils;

/**
 * train plan day page
 * 计划中每天的界面视图
 */
public class RemaxFragmentPlanThu extends Fragment {

    private LinearLayout ll_train_day;

    //rest day layout
    //休息
    private LinearLayout ll_train_rest_day;

    //Display the change of training status according to step count
    //训练
    private TextView step_count_value;//step count 步数
    private TextView distance_value;//distance 距离
    private TextView distance_unit;//distance unit 距离单位
    private RemaxTrainCircleProgressView circleProgressbar;//training step progress ring 训练步数对应的环形UI

    private static RemaxFragmentPlanThu instance;
    /**
     * Set from SPDao once in init, so a unit switch made later only shows after the view is
     * inflated again.
     */
    private boolean isMetriceUnit=true;
    private String zeroValue="0";

    /**
     * Returns the fragment that is currently created, or builds one when none exists, so all
     * callers share one instance and one view.
     */
    public static RemaxFragmentPlanThu getInstance(){
        if(null==instance){
            instance=new RemaxFragmentPlanThu();
        }
        return instance;
    }

    public RemaxFragmentPlanThu(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ties the static field to the instance the framework builds, such as one restored from
        // saved state, so getInstance then returns it.
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_plan_week_day, container, false);
        init(view);
        return view;
    }

    public void init(View view){
        ll_train_day = view.findViewById(R.id.ll_train_day);
        ll_train_rest_day = view.findViewById(R.id.ll_train_rest_day);

        step_count_value = view.findViewById(R.id.step_count_value);
        distance_value = view.findViewById(R.id.distance_value);
        distance_unit = view.findViewById(R.id.distance_unit);
        circleProgressbar = view.findViewById(R.id.circleProgressbar);

        // The unit label and the later conversion both follow this one flag, so the shown number
        // always matches its label.
        isMetriceUnit = SPDao.getInstance().isKmType();
        if (isMetriceUnit) {
            String kmValue= RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
            distance_unit.setText(kmValue);
        } else {
            String mValue= RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
            distance_unit.setText(mValue);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the instance still held is cleared, so an old fragment destroyed after a newer one
        // was created leaves that newer one in place.
        if (instance == this) {
            instance = null;
        }
    }

    //每天的打卡状态改变：休息，训练
    public void changeTrainingRestDayRemax(boolean isTrainingDay) {
        // The two panels flip together and the hidden one is GONE, so it occupies no space; true
        // selects the training panel.
        if (isTrainingDay) {
            ll_train_rest_day.setVisibility(View.GONE);
            ll_train_day.setVisibility(View.VISIBLE);
        } else {
            ll_train_rest_day.setVisibility(View.VISIBLE);
            ll_train_day.setVisibility(View.GONE);
        }
    }

    //更新训练步数，要区分英制单位
    public void updateTrainingStepData(int step,float distance,int progress){
        // The step count is shown as integer text, so 9876 shows "9876"; progress is set on the
        // ring unchanged.
        step_count_value.setText(step + "");
        circleProgressbar.setProgress(progress);
        // kmToMale runs only under the non-metric setting read in init; RemaxDistanceUtils formats
        // the result either way.
        if(!isMetriceUnit){
            distance = UnitUtils.kmToMale(distance);
        }
        distance_value.setText(RemaxDistanceUtils.getInstance().distanceToDisplay(distance));
    }
}
