package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.ChatMsgBean;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.List;

public class RemaxChatGPTAdapter extends BaseMultiItemQuickAdapter<ChatMsgBean, BaseViewHolder>
        implements DraggableModule {
    private final String TAG = "ChatGPTAdapter";
    private Context context;

    public RemaxChatGPTAdapter(Context context, List<ChatMsgBean> data) {
        super(data);
        // Type codes: 0 is a question the user sent and 1 is a reply.
        addItemType(0, R.layout.item_chatgpt_msg_send);
        addItemType(1, R.layout.item_chatgpt_msg_received);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ChatMsgBean item) {
        // Items whose type is neither 0 nor 1 have nothing bound.
        if (item.getType() == 0) {
            //发送问题
            viewHolder.setText(R.id.tvSend, item.getContent());
            // The avatar is reloaded from the stored head-portrait value on every bind of a sent
            // row.
            ImageView ivAvatarSend = viewHolder.getView(R.id.ivAvatarSend);
            String headPortrait = SPDao.getInstance().getPersonageHeadPortrait();
            RemaxBitmapUtil.loadUserHeadPortrait(getContext(), ivAvatarSend, headPortrait);
        } else if (item.getType() == 1) {
            // An id of 0 marks a reply still being written. The actions are hidden and tvReceive
            // shows the item's own content.
            if (item.getId() == 0) {//正在回复
                viewHolder.setText(R.id.tvReceive, item.getContent());
                viewHolder.setVisible(R.id.tvTodo, false);
                viewHolder.setVisible(R.id.tvShare, false);
            } else {
                // Rows are recycled, so the actions are made visible here explicitly after an
                // in-progress bind has hidden them.
                viewHolder.setVisible(R.id.tvTodo, true);
                viewHolder.setVisible(R.id.tvShare, true);
                //回复问题
                viewHolder.setText(R.id.tvReceive, item.getContent());
                TextView tvTodo = viewHolder.getView(R.id.tvTodo);
                // When isTodo is true the action reads as "no remind" with the remove icon. When
                // it is false it reads as "remind" with the add icon.
                if (item.isTodo()) {
                    viewHolder.setText(R.id.tvTodo, RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_todo_noremind));
                    Drawable drawableTop = RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_todo_remove);
                    // setCompoundDrawables needs explicit bounds to draw. The icon goes in the
                    // left slot.
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    tvTodo.setCompoundDrawables(drawableTop, null, null, null);
                } else {
                    viewHolder.setText(R.id.tvTodo, RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_todo_remind));
                    Drawable drawableTop = RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_todo_add);
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    tvTodo.setCompoundDrawables(drawableTop, null, null, null);
                }
            }
        }
    }
}
