/*
 * Wraps the activity_feedback layout, exposing nineteen views through typed fields. They are two
 * EditTexts, a CheckBox, a Button, four FrameLayouts, four pic and four picDelete ImageViews in
 * numbered slots, plus back, a RelativeLayout and a TextView. Both inflate overloads lead to bind,
 * which checks every id in declaration order before calling the private constructor. If any lookup
 * returns null, bind stops at that id and throws a NullPointerException naming it, so a binding is
 * never created with gaps.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Only bind calls the private constructor, so every view field of an instance is non-null and
 * comes from the same view tree as getRoot.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout clSelectFeedbackType;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  /**
   * The field name and the id differ in case: the view is found under R.id.mCheckbox, so the
   * binding is tied to the id, not to the field name.
   */
  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView pic2;

  @NonNull
  public final ImageView pic3;

  @NonNull
  public final ImageView pic4;

  @NonNull
  public final ImageView picDelete1;

  @NonNull
  public final ImageView picDelete2;

  @NonNull
  public final ImageView picDelete3;

  @NonNull
  public final ImageView picDelete4;

  @NonNull
  public final Button submitFeedback;

  @NonNull
  public final TextView tvSelectQuestionType;

  /**
   * The twenty parameters come in a fixed order that bind mirrors. The numbered pic, picDelete and
   * fl arguments share types, so a swapped pair would compile and silently cross the slots.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout clSelectFeedbackType, @NonNull EditText etContact, @NonNull EditText etContent, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2, @NonNull FrameLayout fl3, @NonNull FrameLayout fl4, @NonNull CheckBox mCheckBox, @NonNull ImageView pic1, @NonNull ImageView pic2, @NonNull ImageView pic3, @NonNull ImageView pic4, @NonNull ImageView picDelete1, @NonNull ImageView picDelete2, @NonNull ImageView picDelete3, @NonNull ImageView picDelete4, @NonNull Button submitFeedback, @NonNull TextView tvSelectQuestionType) {
    this.rootView = rootView;
    this.back = back;
    this.clSelectFeedbackType = clSelectFeedbackType;
    this.etContact = etContact;
    this.etContent = etContent;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.mCheckBox = mCheckBox;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.pic4 = pic4;
    this.picDelete1 = picDelete1;
    this.picDelete2 = picDelete2;
    this.picDelete3 = picDelete3;
    this.picDelete4 = picDelete4;
    this.submitFeedback = submitFeedback;
    this.tvSelectQuestionType = tvSelectQuestionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which is the top of the tree all fields were found
    // in.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the root is added through
    // parent.addView after an unattached inflate.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if pic_3 is missing, the eleven lookups from back to pic_2 succeed and id is left
    // at R.id.pic_3. The remaining seven ids are never checked, and the message names pic_3 alone.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_select_feedback_type;
      RelativeLayout clSelectFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (clSelectFeedbackType == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The four slot containers are looked up one by one, so a layout that drops any of fl1 to
      // fl4 cannot be bound at all.
      id = R.id.fl1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl2;
      FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl3;
      FrameLayout fl3 = ViewBindings.findChildViewById(rootView, id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.fl4;
      FrameLayout fl4 = ViewBindings.findChildViewById(rootView, id);
      if (fl4 == null) {
        break missingId;
      }

      // The id spelled mCheckbox is what gets searched; the field's capital B has no effect on the
      // lookup.
      id = R.id.mCheckbox;
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.pic_1;
      ImageView pic1 = ViewBindings.findChildViewById(rootView, id);
      if (pic1 == null) {
        break missingId;
      }

      id = R.id.pic_2;
      ImageView pic2 = ViewBindings.findChildViewById(rootView, id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.pic_3;
      ImageView pic3 = ViewBindings.findChildViewById(rootView, id);
      if (pic3 == null) {
        break missingId;
      }

      id = R.id.pic_4;
      ImageView pic4 = ViewBindings.findChildViewById(rootView, id);
      if (pic4 == null) {
        break missingId;
      }

      id = R.id.pic_delete_1;
      ImageView picDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (picDelete1 == null) {
        break missingId;
      }

      id = R.id.pic_delete_2;
      ImageView picDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (picDelete2 == null) {
        break missingId;
      }

      id = R.id.pic_delete_3;
      ImageView picDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (picDelete3 == null) {
        break missingId;
      }

      id = R.id.pic_delete_4;
      ImageView picDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (picDelete4 == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      // This field is typed as Button, so the view under submit_feedback must be a Button or a
      // subclass, or this assignment throws ClassCastException.
      Button submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = R.id.tv_select_question_type;
      TextView tvSelectQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQuestionType == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups succeed; the cast requires the
      // layout's root to be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, back, clSelectFeedbackType, etContact, etContent, fl1, fl2, fl3, fl4, mCheckBox, pic1, pic2, pic3, pic4, picDelete1, picDelete2, picDelete3, picDelete4, submitFeedback, tvSelectQuestionType);
    }
    // id still holds the failing lookup, which getResourceName renders as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
