/*
 * Shows one tappable row per preset question string and reports a tap to an optional listener with
 * the row view, its position at tap time and the question text. The listener field is read on
 * every tap, so it may be set or replaced at any time, even after rows are bound.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;

import java.util.List;

/**
 * An agent's sample questions; tapping one hands its text to the listener (as the object).
 */
public class RemaxAIAgentPresetQuestionAdapter extends RecyclerView.Adapter<RemaxAIAgentPresetQuestionAdapter.MyViewHolder> {
    private final List<String> list;
    private OnItemClickListener listener;

    public RemaxAIAgentPresetQuestionAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_agent_preset_question, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String question = list.get(position);
        holder.tvQuestion.setText(question);
        // The null check runs when the row is tapped, not when it is bound, so a listener set
        // later still receives taps on rows that are already on screen.
        holder.tvQuestion.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it follows inserts and moves made since
                // binding; it is RecyclerView.NO_POSITION (-1) once the row has left the adapter.
                // The text is the one captured at bind.
                listener.onItemClick(holder.itemView, holder.getAdapterPosition(), question);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The obj argument is the question String from the list, passed as Object, so a receiver casts
     * it back.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object obj);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvQuestion;

        MyViewHolder(View view) {
            super(view);
            tvQuestion = view.findViewById(R.id.tv_preset_question);
        }
    }
}
