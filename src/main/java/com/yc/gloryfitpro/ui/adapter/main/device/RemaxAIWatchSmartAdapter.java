/*
 * Renders an AI watch chat as a list of AIWatchSmartDao messages; BaseQuickAdapter inflates
 * item_bd_ai_watch_smart_msg for each row and calls convert to fill it. Role 2 rows hide the sent
 * bubble, the use button and the loader. Every other row shows the question as a sent bubble with
 * the user's avatar. For those rows, the reply state decides whether the receive bubble, its
 * image, the use button or the loading view appear.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxGetBitmapFromFile;

import java.io.File;
import java.util.List;

public class RemaxAIWatchSmartAdapter extends BaseQuickAdapter<AIWatchSmartDao, BaseViewHolder> {
    private Context context;

    public RemaxAIWatchSmartAdapter(Context context, List<AIWatchSmartDao> data) {
        // The layout id handed to the base class is inflated for every row.
        super(R.layout.item_bd_ai_watch_smart_msg, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AIWatchSmartDao item) {
        if (item.getRole() == 2) {

            //聊天消息发送
            holder.setGone(R.id.rlChatSend,true);
            holder.setGone(R.id.tvUse,true);
            holder.setGone(R.id.mk_loader_view,true);

        }else {
            holder.setVisible(R.id.rlChatSend, true);

            holder.setText(R.id.tvSend, String.valueOf(item.getQuestion()));

            // Reply states 0 and 3 hide the whole receive bubble. Any other state shows it, with
            // an image only when both the path and the name are non-empty.
            if (item.getReplyState() == 0 || item.getReplyState() == 3) {
                holder.setGone(R.id.rlChatReceive, true);
            } else {
                holder.setVisible(R.id.rlChatReceive, true);

                if (!TextUtils.isEmpty(item.getPicPath()) && !TextUtils.isEmpty(item.getPicName()) ) {
                    // Builds the file as path + "/" + name and decodes it through
                    // RemaxGetBitmapFromFile, with 512 and 512 as its size arguments.
                    holder.setImageBitmap(R.id.ivReceive, RemaxGetBitmapFromFile.getBitmapFromFile(new File(item.getPicPath() + "/" + item.getPicName()) , 512, 512,context));
                    holder.setVisible(R.id.ivReceive, true);
                } else {
                    holder.setGone(R.id.ivReceive, true);
                }
            }

            //聊天消息接收
            if (item.getReplyState() == 1) {
                holder.setGone(R.id.tvUse, true);
                holder.setVisible(R.id.mk_loader_view,true);
            } else if (item.getReplyState() == 3) {
                holder.setGone(R.id.tvUse, true);
                holder.setGone(R.id.mk_loader_view,true);
            } else {
                holder.setVisible(R.id.tvUse, true);
                holder.setGone(R.id.mk_loader_view,true);
            }

            ImageView imageView = (ImageView) holder.getView(R.id.ivAvatarSend);
            // The avatar path is read from SPDao on every bind, so a changed portrait appears the
            // next time a row is bound.
            String imagePath = SPDao.getInstance().getPersonageHeadPortrait();
            RemaxBitmapUtil.loadUserHeadPortrait(getContext(), imageView, imagePath);
        }
    }


}
