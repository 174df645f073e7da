/*
 * Binds layout activity_ai_agent_chat_history: an ImageView, a SwipeRecyclerView and a TextView,
 * all under a LinearLayout root. inflate creates the tree and delegates to bind. bind resolves the
 * three ids in turn and either returns a binding whose fields are all set or throws for the first
 * id that is absent.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAiAgentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final TextView tvNoTodo;

  /**
   * Private, so the only path to an instance is bind, which passes only views it found.
   */
  private ActivityAiAgentChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull SwipeRecyclerView mRecyclerView, @NonNull TextView tvNoTodo) {
    this.rootView = rootView;
    this.back = back;
    this.mRecyclerView = mRecyclerView;
    this.tvNoTodo = tvNoTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAgentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent supplies layout params here, so the root's layout_ attributes from the XML are not
    // turned into params, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAgentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_agent_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAgentChatHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Besides the return, the only way out of the labeled block is a break to the throw below,
    // with id set to the view just searched. Example: a layout lacking tv_no_todo passes the first
    // two checks and throws naming tv_no_todo.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      SwipeRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_todo;
      TextView tvNoTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTodo == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout.
      return new ActivityAiAgentChatHistoryBinding((LinearLayout) rootView, back, mRecyclerView, tvNoTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
