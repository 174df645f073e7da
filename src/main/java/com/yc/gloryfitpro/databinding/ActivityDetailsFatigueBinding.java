/*
 * Binds the activity_details_fatigue layout, whose top is a LinearLayout, to typed fields. One
 * field is a nested IncludeDetailsFatigueBinding rather than a view. inflate loads the layout and
 * passes the root to bind. bind looks up the required ids in order and hands the included subtree
 * to that nested binding's bind as soon as it is found. A missing id ends with a
 * NullPointerException naming it; otherwise the private constructor stores everything.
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

/**
 * Backs the fields by the constructor, which is reached only from bind.
 */
public final class ActivityDetailsFatigueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView calendarAhead;

  @NonNull
  public final ImageView calendarBack;

  /**
   * A binding for the included layout, not a View; reach the included views through its own
   * fields.
   */
  @NonNull
  public final IncludeDetailsFatigueBinding include;

  @NonNull
  public final RelativeLayout rlStartTest;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout showDateDialog;

  @NonNull
  public final TextView startTest;

  @NonNull
  public final TextView tvCalendar;

  /**
   * A child LinearLayout found under view_root; it is a different object from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Private; bind supplies only non-null arguments, so the constructor just assigns them.
   */
  private ActivityDetailsFatigueBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView calendarAhead, @NonNull ImageView calendarBack, @NonNull IncludeDetailsFatigueBinding include, @NonNull RelativeLayout rlStartTest, @NonNull ImageView share, @NonNull LinearLayout showDateDialog, @NonNull TextView startTest, @NonNull TextView tvCalendar, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.back = back;
    this.calendarAhead = calendarAhead;
    this.calendarBack = calendarBack;
    this.include = include;
    this.rlStartTest = rlStartTest;
    this.share = share;
    this.showDateDialog = showDateDialog;
    this.startTest = startTest;
    this.tvCalendar = tvCalendar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsFatigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself here, so it returns the layout root; the optional
   * addView afterwards requires a non-null parent.
   */
  @NonNull
  public static ActivityDetailsFatigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_details_fatigue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root whose descendants carry every id below and whose own type is LinearLayout, or the
   * final cast fails.
   */
  @NonNull
  public static ActivityDetailsFatigueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out here with id holding that lookup's id; if back exists but
    // calendar_ahead does not, the error names calendar_ahead.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.calendar_ahead;
      ImageView calendarAhead = ViewBindings.findChildViewById(rootView, id);
      if (calendarAhead == null) {
        break missingId;
      }

      id = R.id.calendar_back;
      ImageView calendarBack = ViewBindings.findChildViewById(rootView, id);
      if (calendarBack == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Delegates the included subtree to the nested binding at once, before rl_start_test and the
      // later ids are checked. Any exception that call throws leaves this method unchanged and
      // skips the missing-id message below.
      IncludeDetailsFatigueBinding binding_include = IncludeDetailsFatigueBinding.bind(include);

      id = R.id.rl_start_test;
      RelativeLayout rlStartTest = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTest == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showDateDialog;
      LinearLayout showDateDialog = ViewBindings.findChildViewById(rootView, id);
      if (showDateDialog == null) {
        break missingId;
      }

      id = R.id.start_test;
      TextView startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.view_root;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the nested binding goes in the include slot,
      // matching the constructor's fifth parameter.
      return new ActivityDetailsFatigueBinding((LinearLayout) rootView, back, calendarAhead, calendarBack, binding_include, rlStartTest, share, showDateDialog, startTest, tvCalendar, viewRoot);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
