/*
 * Gives typed access to every required view of the fragment_mine_bottom layout, whose top view
 * must be a LinearLayout. inflate creates the views and hands the top one to bind. bind looks up
 * 50 child IDs one by one, binds the included toolbar1 view through FragmentMineTopBinding.bind,
 * and passes all results to the private constructor. FragmentMineBinding.bind calls this bind on
 * its bottom_ui view, so these IDs must exist in that part of the screen too. Any absent ID stops
 * binding at that point with a NullPointerException naming it, so no instance ever holds a null
 * field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentMineBottomBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot. bind casts the passed view to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with ID clTarget must really be one. The generic lookup
   * in bind is assigned to this type, and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final RelativeLayout clTarget;

  @NonNull
  public final TextView friendsAndRelatives;

  /**
   * Each ImageView field from here down to ivRight holds one required ID. A view with that ID that
   * is not an ImageView fails its assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ImageView iconAbout;

  @NonNull
  public final ImageView iconClTargetProgram;

  @NonNull
  public final ImageView iconFeedback;

  @NonNull
  public final ImageView iconFriends;

  @NonNull
  public final ImageView iconHelpCenter;

  @NonNull
  public final ImageView iconPermissions;

  @NonNull
  public final ImageView iconPersonalSetting;

  @NonNull
  public final ImageView iconPhysiological;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ImageView iconSportGoal;

  @NonNull
  public final ImageView iconThirdPartyProgram;

  @NonNull
  public final ImageView iconTrainingProgram;

  @NonNull
  public final ImageView iconUnitProgram;

  @NonNull
  public final ImageView iconWeeklyProgram;

  @NonNull
  public final ImageView ivHasNewVersionApk;

  @NonNull
  public final ImageView ivIconSportGoalRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView physiological;

  /**
   * The RelativeLayout fields from rlAbout through rlWeekly follow the same rule: each required ID
   * must name a RelativeLayout in the layout.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFriends;

  @NonNull
  public final RelativeLayout rlHelpCenter;

  @NonNull
  public final RelativeLayout rlPermissions;

  @NonNull
  public final RelativeLayout rlPersonalSetting;

  @NonNull
  public final RelativeLayout rlPhysiological;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlSportGoal;

  @NonNull
  public final RelativeLayout rlThirdPartyProgram;

  @NonNull
  public final RelativeLayout rlTrainingPlan;

  @NonNull
  public final RelativeLayout rlUnitSettings;

  @NonNull
  public final RelativeLayout rlWeekly;

  @NonNull
  public final TextView sportGoalsValue;

  /**
   * Unlike the other fields, this is a nested binding built by FragmentMineTopBinding.bind from
   * the view found under ID toolbar1. FragmentMineBinding also looks up an ID named toolbar1
   * separately, through its own bind.
   */
  @NonNull
  public final FragmentMineTopBinding toolbar1;

  /**
   * The TextView fields from tvAbout onward are looked up the same way, and each must be a
   * TextView in the layout.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMineSportCal;

  @NonNull
  public final TextView tvMineSportCalValue;

  @NonNull
  public final TextView tvMineSportDuration;

  @NonNull
  public final TextView tvMineSportDurationValue;

  @NonNull
  public final TextView tvMineSportTime;

  @NonNull
  public final TextView tvMineSportTimesValue;

  @NonNull
  public final TextView tvPermissions;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSportGoals;

  @NonNull
  public final TextView tvThirdPartyProgram;

  @NonNull
  public final TextView tvTitleTarget;

  /**
   * Parameters are positional and many share a type, so their order must match the argument list
   * in bind. Swapping two TextView arguments would still compile but wire each field to the
   * other's view.
   */
  private FragmentMineBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clTarget, @NonNull TextView friendsAndRelatives,
      @NonNull ImageView iconAbout, @NonNull ImageView iconClTargetProgram,
      @NonNull ImageView iconFeedback, @NonNull ImageView iconFriends,
      @NonNull ImageView iconHelpCenter, @NonNull ImageView iconPermissions,
      @NonNull ImageView iconPersonalSetting, @NonNull ImageView iconPhysiological,
      @NonNull ImageView iconSettings, @NonNull ImageView iconSportGoal,
      @NonNull ImageView iconThirdPartyProgram, @NonNull ImageView iconTrainingProgram,
      @NonNull ImageView iconUnitProgram, @NonNull ImageView iconWeeklyProgram,
      @NonNull ImageView ivHasNewVersionApk, @NonNull ImageView ivIconSportGoalRight,
      @NonNull ImageView ivRight, @NonNull TextView physiological, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlFriends,
      @NonNull RelativeLayout rlHelpCenter, @NonNull RelativeLayout rlPermissions,
      @NonNull RelativeLayout rlPersonalSetting, @NonNull RelativeLayout rlPhysiological,
      @NonNull RelativeLayout rlSettings, @NonNull RelativeLayout rlSportGoal,
      @NonNull RelativeLayout rlThirdPartyProgram, @NonNull RelativeLayout rlTrainingPlan,
      @NonNull RelativeLayout rlUnitSettings, @NonNull RelativeLayout rlWeekly,
      @NonNull TextView sportGoalsValue, @NonNull FragmentMineTopBinding toolbar1,
      @NonNull TextView tvAbout, @NonNull TextView tvFeedback, @NonNull TextView tvHelp,
      @NonNull TextView tvMineSportCal, @NonNull TextView tvMineSportCalValue,
      @NonNull TextView tvMineSportDuration, @NonNull TextView tvMineSportDurationValue,
      @NonNull TextView tvMineSportTime, @NonNull TextView tvMineSportTimesValue,
      @NonNull TextView tvPermissions, @NonNull TextView tvPersonalInfo,
      @NonNull TextView tvSettings, @NonNull TextView tvSportGoals,
      @NonNull TextView tvThirdPartyProgram, @NonNull TextView tvTitleTarget) {
    // Only stores references, because every check has already happened in bind. bind is the only
    // caller, since this constructor is private.
    this.rootView = rootView;
    this.clTarget = clTarget;
    this.friendsAndRelatives = friendsAndRelatives;
    this.iconAbout = iconAbout;
    this.iconClTargetProgram = iconClTargetProgram;
    this.iconFeedback = iconFeedback;
    this.iconFriends = iconFriends;
    this.iconHelpCenter = iconHelpCenter;
    this.iconPermissions = iconPermissions;
    this.iconPersonalSetting = iconPersonalSetting;
    this.iconPhysiological = iconPhysiological;
    this.iconSettings = iconSettings;
    this.iconSportGoal = iconSportGoal;
    this.iconThirdPartyProgram = iconThirdPartyProgram;
    this.iconTrainingProgram = iconTrainingProgram;
    this.iconUnitProgram = iconUnitProgram;
    this.iconWeeklyProgram = iconWeeklyProgram;
    this.ivHasNewVersionApk = ivHasNewVersionApk;
    this.ivIconSportGoalRight = ivIconSportGoalRight;
    this.ivRight = ivRight;
    this.physiological = physiological;
    this.rlAbout = rlAbout;
    this.rlFeedback = rlFeedback;
    this.rlFriends = rlFriends;
    this.rlHelpCenter = rlHelpCenter;
    this.rlPermissions = rlPermissions;
    this.rlPersonalSetting = rlPersonalSetting;
    this.rlPhysiological = rlPhysiological;
    this.rlSettings = rlSettings;
    this.rlSportGoal = rlSportGoal;
    this.rlThirdPartyProgram = rlThirdPartyProgram;
    this.rlTrainingPlan = rlTrainingPlan;
    this.rlUnitSettings = rlUnitSettings;
    this.rlWeekly = rlWeekly;
    this.sportGoalsValue = sportGoalsValue;
    this.toolbar1 = toolbar1;
    this.tvAbout = tvAbout;
    this.tvFeedback = tvFeedback;
    this.tvHelp = tvHelp;
    this.tvMineSportCal = tvMineSportCal;
    this.tvMineSportCalValue = tvMineSportCalValue;
    this.tvMineSportDuration = tvMineSportDuration;
    this.tvMineSportDurationValue = tvMineSportDurationValue;
    this.tvMineSportTime = tvMineSportTime;
    this.tvMineSportTimesValue = tvMineSportTimesValue;
    this.tvPermissions = tvPermissions;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvSettings = tvSettings;
    this.tvSportGoals = tvSportGoals;
    this.tvThirdPartyProgram = tvThirdPartyProgram;
    this.tvTitleTarget = tvTitleTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own top view, which bind needs for its
    // LinearLayout cast. Passing parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.fragment_mine_bottom, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a null parent combined with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBottomBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after any break the code below the block knows which
    // view was missing.
    int id;
    // Every lookup jumps out of this labeled block on its first null. Control reaches the return
    // at its end only when all 50 lookups succeed.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView for the ID and returns
      // the result typed to the left-hand variable. If several views share an ID, the first one it
      // meets is used.
      id = R.id.clTarget;
      RelativeLayout clTarget = ViewBindings.findChildViewById(rootView, id);
      if (clTarget == null) {
        break missingId;
      }

      // friends_and_relatives is looked up as a TextView, unlike the rl_ rows, so the layout must
      // declare that ID on a TextView.
      id = R.id.friends_and_relatives;
      TextView friendsAndRelatives = ViewBindings.findChildViewById(rootView, id);
      if (friendsAndRelatives == null) {
        break missingId;
      }

      id = R.id.icon_about;
      ImageView iconAbout = ViewBindings.findChildViewById(rootView, id);
      if (iconAbout == null) {
        break missingId;
      }

      id = R.id.icon_clTarget_program;
      ImageView iconClTargetProgram = ViewBindings.findChildViewById(rootView, id);
      if (iconClTargetProgram == null) {
        break missingId;
      }

      id = R.id.icon_feedback;
      ImageView iconFeedback = ViewBindings.findChildViewById(rootView, id);
      if (iconFeedback == null) {
        break missingId;
      }

      id = R.id.icon_friends;
      ImageView iconFriends = ViewBindings.findChildViewById(rootView, id);
      if (iconFriends == null) {
        break missingId;
      }

      id = R.id.icon_help_center;
      ImageView iconHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconHelpCenter == null) {
        break missingId;
      }

      id = R.id.icon_permissions;
      ImageView iconPermissions = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissions == null) {
        break missingId;
      }

      id = R.id.icon_personal_setting;
      ImageView iconPersonalSetting = ViewBindings.findChildViewById(rootView, id);
      if (iconPersonalSetting == null) {
        break missingId;
      }

      id = R.id.icon_physiological;
      ImageView iconPhysiological = ViewBindings.findChildViewById(rootView, id);
      if (iconPhysiological == null) {
        break missingId;
      }

      id = R.id.icon_settings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.icon_sport_goal;
      ImageView iconSportGoal = ViewBindings.findChildViewById(rootView, id);
      if (iconSportGoal == null) {
        break missingId;
      }

      id = R.id.icon_third_party_program;
      ImageView iconThirdPartyProgram = ViewBindings.findChildViewById(rootView, id);
      if (iconThirdPartyProgram == null) {
        break missingId;
      }

      id = R.id.icon_training_program;
      ImageView iconTrainingProgram = ViewBindings.findChildViewById(rootView, id);
      if (iconTrainingProgram == null) {
        break missingId;
      }

      id = R.id.icon_unit_program;
      ImageView iconUnitProgram = ViewBindings.findChildViewById(rootView, id);
      if (iconUnitProgram == null) {
        break missingId;
      }

      id = R.id.icon_weekly_program;
      ImageView iconWeeklyProgram = ViewBindings.findChildViewById(rootView, id);
      if (iconWeeklyProgram == null) {
        break missingId;
      }

      id = R.id.iv_has_new_version_apk;
      ImageView ivHasNewVersionApk = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNewVersionApk == null) {
        break missingId;
      }

      id = R.id.iv_icon_sport_goal_right;
      ImageView ivIconSportGoalRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSportGoalRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first missing ID, so when several are absent
      // only the earliest is reported. For example, if both physiological and rl_weekly were
      // missing, the message would name physiological.
      id = R.id.physiological;
      TextView physiological = ViewBindings.findChildViewById(rootView, id);
      if (physiological == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_friends;
      RelativeLayout rlFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlFriends == null) {
        break missingId;
      }

      id = R.id.rl_help_center;
      RelativeLayout rlHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpCenter == null) {
        break missingId;
      }

      id = R.id.rl_permissions;
      RelativeLayout rlPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissions == null) {
        break missingId;
      }

      id = R.id.rl_personal_setting;
      RelativeLayout rlPersonalSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalSetting == null) {
        break missingId;
      }

      id = R.id.rl_physiological;
      RelativeLayout rlPhysiological = ViewBindings.findChildViewById(rootView, id);
      if (rlPhysiological == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      RelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rl_sport_goal;
      RelativeLayout rlSportGoal = ViewBindings.findChildViewById(rootView, id);
      if (rlSportGoal == null) {
        break missingId;
      }

      id = R.id.rl_third_party_program;
      RelativeLayout rlThirdPartyProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdPartyProgram == null) {
        break missingId;
      }

      // Each step assigns id before its lookup, so on a break id always holds the ID that just
      // failed, never the previous one.
      id = R.id.rl_training_plan;
      RelativeLayout rlTrainingPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainingPlan == null) {
        break missingId;
      }

      id = R.id.rl_unit_settings;
      RelativeLayout rlUnitSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlUnitSettings == null) {
        break missingId;
      }

      id = R.id.rl_weekly;
      RelativeLayout rlWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rlWeekly == null) {
        break missingId;
      }

      id = R.id.sport_goals_value;
      TextView sportGoalsValue = ViewBindings.findChildViewById(rootView, id);
      if (sportGoalsValue == null) {
        break missingId;
      }

      // toolbar1 is fetched as a plain View because it is handed to FragmentMineTopBinding.bind
      // rather than stored directly.
      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining tv_ lookups, so any exception from it surfaces
      // before any later ID here is checked.
      FragmentMineTopBinding binding_toolbar1 = FragmentMineTopBinding.bind(toolbar1);

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // The six tv_mine_sport_ IDs, with and without a value suffix, are each required on their
      // own, so removing any one of them breaks binding even if the others stay.
      id = R.id.tv_mine_sport_cal;
      TextView tvMineSportCal = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSportCal == null) {
        break missingId;
      }

      id = R.id.tv_mine_sport_cal_value;
      TextView tvMineSportCalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSportCalValue == null) {
        break missingId;
      }

      id = R.id.tv_mine_sport_duration;
      TextView tvMineSportDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSportDuration == null) {
        break missingId;
      }

      id = R.id.tv_mine_sport_duration_value;
      TextView tvMineSportDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSportDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_mine_sport_time;
      TextView tvMineSportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSportTime == null) {
        break missingId;
      }

      id = R.id.tv_mine_sport_times_value;
      TextView tvMineSportTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSportTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_permissions;
      TextView tvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tv_personalInfo;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_sport_goals;
      TextView tvSportGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvSportGoals == null) {
        break missingId;
      }

      id = R.id.tv_third_party_program;
      TextView tvThirdPartyProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyProgram == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found.
      id = R.id.tvTitleTarget;
      TextView tvTitleTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTarget == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all ID
      // checks passed.
      return new FragmentMineBottomBinding((LinearLayout) rootView, clTarget, friendsAndRelatives,
          iconAbout, iconClTargetProgram, iconFeedback, iconFriends, iconHelpCenter,
          iconPermissions, iconPersonalSetting, iconPhysiological, iconSettings, iconSportGoal,
          iconThirdPartyProgram, iconTrainingProgram, iconUnitProgram, iconWeeklyProgram,
          ivHasNewVersionApk, ivIconSportGoalRight, ivRight, physiological, rlAbout, rlFeedback,
          rlFriends, rlHelpCenter, rlPermissions, rlPersonalSetting, rlPhysiological, rlSettings,
          rlSportGoal, rlThirdPartyProgram, rlTrainingPlan, rlUnitSettings, rlWeekly,
          sportGoalsValue, binding_toolbar1, tvAbout, tvFeedback, tvHelp, tvMineSportCal,
          tvMineSportCalValue, tvMineSportDuration, tvMineSportDurationValue, tvMineSportTime,
          tvMineSportTimesValue, tvPermissions, tvPersonalInfo, tvSettings, tvSportGoals,
          tvThirdPartyProgram, tvTitleTarget);
    }
    // Runs only on the failure path, where id names the missing view. getResourceName turns it
    // into a full name of the form package:id/entry, such as package:id/rl_weekly when that is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries the resolved name so callers can see which ID is missing, and nothing is
    // returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
