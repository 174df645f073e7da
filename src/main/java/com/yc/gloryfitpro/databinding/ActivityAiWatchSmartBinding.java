/*
 * Binds eleven child views of layout activity_ai_watch_smart under a LinearLayout root: five
 * ImageViews, a RecordButton, an EditText, a LinearLayout, a RelativeLayout and two RecyclerViews.
 * inflate creates the tree and hands its root to bind. bind finds every view by id and fails with
 * a NullPointerException at the first one absent. Once built, the binding does not change: every
 * field is final and set once in the private constructor.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.RecordButton;

public final class ActivityAiWatchSmartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as RecordButton, so the layout must use that class for btVoice, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RecordButton btVoice;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llAiWatchTip;

  @NonNull
  public final RelativeLayout rlAiStyle;

  @NonNull
  public final RecyclerView rvAiStyle;

  @NonNull
  public final RecyclerView rvChatList;

  /**
   * Parameters arrive in the same order bind looks the views up. Only bind calls this.
   */
  private ActivityAiWatchSmartBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecordButton btVoice, @NonNull EditText etText, @NonNull ImageView ivExpand, @NonNull ImageView ivKeyboard, @NonNull ImageView ivSend, @NonNull ImageView ivVoice, @NonNull LinearLayout llAiWatchTip, @NonNull RelativeLayout rlAiStyle, @NonNull RecyclerView rvAiStyle, @NonNull RecyclerView rvChatList) {
    this.rootView = rootView;
    this.back = back;
    this.btVoice = btVoice;
    this.etText = etText;
    this.ivExpand = ivExpand;
    this.ivKeyboard = ivKeyboard;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.llAiWatchTip = llAiWatchTip;
    this.rlAiStyle = rlAiStyle;
    this.rvAiStyle = rvAiStyle;
    this.rvChatList = rvChatList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiWatchSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiWatchSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root itself. Attaching
    // happens below, so bind still gets that root.
    View root = inflater.inflate(R.layout.activity_ai_watch_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiWatchSmartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups, each guarded, where a null at any step skips the rest. Example: if ivSend is
    // missing, back through ivKeyboard are found, id becomes R.id.ivSend, and ivVoice onward are
    // never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btVoice;
      // The search result is cast to RecordButton on assignment, so a view of another class under
      // this id throws instead of yielding null.
      RecordButton btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_ai_watch_tip;
      LinearLayout llAiWatchTip = ViewBindings.findChildViewById(rootView, id);
      if (llAiWatchTip == null) {
        break missingId;
      }

      id = R.id.rl_ai_style;
      RelativeLayout rlAiStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlAiStyle == null) {
        break missingId;
      }

      id = R.id.rv_ai_style;
      RecyclerView rvAiStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvAiStyle == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      // Only reached when all eleven views were found. rootView itself must be a LinearLayout for
      // the cast.
      return new ActivityAiWatchSmartBinding((LinearLayout) rootView, back, btVoice, etText, ivExpand, ivKeyboard, ivSend, ivVoice, llAiWatchTip, rlAiStyle, rvAiStyle, rvChatList);
    }
    // Resolves id to its resource name so the exception text names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
