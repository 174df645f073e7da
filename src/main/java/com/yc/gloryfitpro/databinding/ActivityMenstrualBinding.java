/*
 * Binds the activity_menstrual layout's LinearLayout root to ten required children: four image
 * views, four text views, a button and a RemaxMenstruationMonthDateView. Both inflate overloads
 * inflate the layout without letting the inflater attach it and pass the result to bind, which
 * resolves each id in order and builds the binding only when every lookup succeeds. The first
 * missing id ends binding with a NullPointerException naming it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxMenstruationMonthDateView;

/**
 * All references are final and fixed at bind time, so the binding keeps the same views for its
 * lifetime.
 */
public final class ActivityMenstrualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnBackToday;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * The one field of a class from this project; it is matched by id alone, so the element with id
   * monthDateView must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RemaxMenstruationMonthDateView monthDateView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView tvSeleteCalendar;

  @NonNull
  public final TextView tvSeleteMenstrual;

  @NonNull
  public final TextView weekText;

  /**
   * Argument order must match the call at the end of bind; four ImageView and four TextView
   * parameters could be swapped there without a compile error.
   */
  private ActivityMenstrualBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnBackToday, @NonNull TextView dateText, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RemaxMenstruationMonthDateView monthDateView, @NonNull ImageView setting, @NonNull TextView tvSeleteCalendar, @NonNull TextView tvSeleteMenstrual, @NonNull TextView weekText) {
    this.rootView = rootView;
    this.back = back;
    this.btnBackToday = btnBackToday;
    this.dateText = dateText;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.monthDateView = monthDateView;
    this.setting = setting;
    this.tvSeleteCalendar = tvSeleteCalendar;
    this.tvSeleteMenstrual = tvSeleteMenstrual;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root; attaching, if asked
    // for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menstrual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss; each result is cast to the field's
   * declared type.
   */
  @NonNull
  public static ActivityMenstrualBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_back_today;
      Button btnBackToday = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToday == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Ids here mix monthDateView in camel case with underscored ids; R.id names must match the
      // layout text exactly.
      id = R.id.monthDateView;
      RemaxMenstruationMonthDateView monthDateView = ViewBindings.findChildViewById(rootView, id);
      if (monthDateView == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tv_selete_calendar;
      TextView tvSeleteCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvSeleteCalendar == null) {
        break missingId;
      }

      id = R.id.tv_selete_menstrual;
      TextView tvSeleteMenstrual = ViewBindings.findChildViewById(rootView, id);
      if (tvSeleteMenstrual == null) {
        break missingId;
      }

      id = R.id.week_text;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      return new ActivityMenstrualBinding((LinearLayout) rootView, back, btnBackToday, dateText, ivLeft, ivRight, monthDateView, setting, tvSeleteCalendar, tvSeleteMenstrual, weekText);
    }
    // Example: if setting were absent, the six ids before it resolve, id remains R.id.setting, and
    // the message ends in :id/setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
