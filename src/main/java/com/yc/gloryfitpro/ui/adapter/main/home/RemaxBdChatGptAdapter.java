package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.List;

public class RemaxBdChatGptAdapter extends BaseQuickAdapter<ChatGptDao, BaseViewHolder> {
    private Context context;

    public RemaxBdChatGptAdapter(Context context, List<ChatGptDao> data) {
        super(R.layout.item_bd_chatgpt_msg, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ChatGptDao item) {

        if (item.getRole() == 2) {//回复
            viewHolder.setGone(R.id.rlChatSend, true);
            viewHolder.setVisible(R.id.rlChatReceive, true);
            viewHolder.setVisible(R.id.tvTodo, false);
            viewHolder.setVisible(R.id.tvShare, false);
            viewHolder.setText(R.id.tvReceive, String.valueOf(item.getPrompt()));
            return;
        }

        //发送问题
        viewHolder.setVisible(R.id.rlChatSend, true);
        // String.valueOf shows a null question as the text "null".
        viewHolder.setText(R.id.tvSend, String.valueOf(item.getQuestion()));
        // The reply bubble is hidden when the state is 0 or the prompt is empty. In state 1 with
        // some prompt text, the bubble shows but the actions stay hidden.
        if (item.getReplyState() == 0 || TextUtils.isEmpty(item.getPrompt())) {
            //未回复
            viewHolder.setGone(R.id.rlChatReceive, true);
        }else{
            //回复完成
            viewHolder.setVisible(R.id.rlChatReceive, true);
            viewHolder.setText(R.id.tvReceive, String.valueOf(item.getPrompt()));
        }
        if (item.getReplyState() == 1) {
            //正在回复
            viewHolder.setVisible(R.id.tvTodo, false);
            viewHolder.setVisible(R.id.tvShare, false);
        } else {
            //回复完成
            viewHolder.setVisible(R.id.tvTodo, true);
            viewHolder.setVisible(R.id.tvShare, true);
        }
        TextView tvTodo = viewHolder.getView(R.id.tvTodo);
        if (item.getIsNote()) {
            viewHolder.setText(R.id.tvTodo, RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_todo_noremind));
            Drawable drawableTop = RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_todo_remove);
            // setCompoundDrawables draws nothing unless the drawable has bounds. The icon goes in
            // the left slot, because it is the first argument.
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvTodo.setCompoundDrawables(drawableTop, null, null, null);
        } else {
            viewHolder.setText(R.id.tvTodo, RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_todo_remind));
            Drawable drawableTop = RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_todo_add);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvTodo.setCompoundDrawables(drawableTop, null, null, null);
        }

        ImageView ivAvatarSend = viewHolder.getView(R.id.ivAvatarSend);
        String headPortrait = SPDao.getInstance().getPersonageHeadPortrait();
        RemaxBitmapUtil.loadUserHeadPortrait(getContext(), ivAvatarSend, headPortrait);

    }
}
