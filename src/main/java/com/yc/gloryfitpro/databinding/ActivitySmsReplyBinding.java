/*
 * Wraps activity_sms_reply: a NestedScrollView, a SwipeRecyclerView list, an add-reply row with
 * its button text, a switch image, a description text and a divider view. Every way of creating a
 * binding ends in bind. bind finds eight children by id in a fixed order and either returns a
 * binding with all of them or throws NullPointerException naming the first missing id. The binding
 * registers no listeners and holds no data besides the view references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivitySmsReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlAddSmsReply;

  @NonNull
  public final ImageView smsReplySwitch;

  @NonNull
  public final TextView tvAddButton;

  @NonNull
  public final TextView tvCustomReplySmsDes;

  /**
   * Declared as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View viewCustomReplySmsLine;

  /**
   * Called only from bind, with each argument already checked for null. Arguments are positional,
   * and several share a type (two ImageViews, two TextViews), so swapping them would still compile
   * but bind the wrong views.
   */
  private ActivitySmsReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull NestedScrollView mNestedScrollView, @NonNull SwipeRecyclerView mRecyclerView, @NonNull RelativeLayout rlAddSmsReply, @NonNull ImageView smsReplySwitch, @NonNull TextView tvAddButton, @NonNull TextView tvCustomReplySmsDes, @NonNull View viewCustomReplySmsLine) {
    this.rootView = rootView;
    this.back = back;
    this.mNestedScrollView = mNestedScrollView;
    this.mRecyclerView = mRecyclerView;
    this.rlAddSmsReply = rlAddSmsReply;
    this.smsReplySwitch = smsReplySwitch;
    this.tvAddButton = tvAddButton;
    this.tvCustomReplySmsDes = tvCustomReplySmsDes;
    this.viewCustomReplySmsLine = viewCustomReplySmsLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters. Attaching is done separately below, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_sms_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early on the first missing view with id set to that view's id. For example,
    // if only view_custom_reply_sms_line is absent, seven lookups succeed and the eighth reports
    // it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      // Other layouts may reuse the id mRecyclerView, but the lookup searches only under this
      // rootView, so another layout's list is never picked up. A view of another class with this
      // id throws ClassCastException on assignment.
      id = R.id.mRecyclerView;
      SwipeRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_add_sms_reply;
      RelativeLayout rlAddSmsReply = ViewBindings.findChildViewById(rootView, id);
      if (rlAddSmsReply == null) {
        break missingId;
      }

      id = R.id.sms_reply_switch;
      ImageView smsReplySwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsReplySwitch == null) {
        break missingId;
      }

      id = R.id.tv_add_button;
      TextView tvAddButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddButton == null) {
        break missingId;
      }

      id = R.id.tv_custom_reply_sms_des;
      TextView tvCustomReplySmsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomReplySmsDes == null) {
        break missingId;
      }

      id = R.id.view_custom_reply_sms_line;
      View viewCustomReplySmsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomReplySmsLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySmsReplyBinding((LinearLayout) rootView, back, mNestedScrollView, mRecyclerView, rlAddSmsReply, smsReplySwitch, tvAddButton, tvCustomReplySmsDes, viewCustomReplySmsLine);
    }
    // Gives the full resource name for the message. An id unknown to the resources throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
