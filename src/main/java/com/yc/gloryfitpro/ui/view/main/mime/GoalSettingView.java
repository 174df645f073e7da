package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Daily goals screen: the watch's answer to a new goal.
 */
public interface GoalSettingView extends BaseView {

    /**
     * @param result whether the watch took the goal
     * @param type   which goal was set: 2 exercise time, 3 calories, 4 steps, 5 distance
     * @param todayStepsTarget        steps
     * @param todayCaloriesTarget     kcal
     * @param todayDistanceTarget     metres
     * @param todayExerciseTimeTarget minutes
     */
    void setMotionGoalResult(boolean result, int type, int todayStepsTarget, int todayCaloriesTarget, int todayDistanceTarget, int todayExerciseTimeTarget);
}
