/*
 * Sets item offsets for a RecyclerView: a top gap of mSpace, or all four sides from a given Rect.
 * When grouping is on, the item that starts each group of count items gets a larger top gap.
 */
package com.yc.gloryfitpro.utils.remind;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.utils.RemaxDensityUtil;

public class RemaxSpaceItemDecoration extends RecyclerView.ItemDecoration {


    private int mSpace;
    private Rect mOutRect;

    private boolean isGroup = false;
    private int count = 5;
    private int type = 0;

    public RemaxSpaceItemDecoration(int mSpace) {
        this.mSpace = mSpace;
    }

    public RemaxSpaceItemDecoration(Rect mOutRect) {
        this.mOutRect = mOutRect;
    }
    public RemaxSpaceItemDecoration(int type , int mSpace,boolean isGroup,int count) {
        this.type = type;
        this.mSpace = mSpace;
        this.isGroup = isGroup;
        this.count = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSpace;
        // A Rect from the second constructor replaces the mSpace top as well, since its top is
        // copied last.
        if (mOutRect != null) {
            outRect.left = mOutRect.left;
            outRect.right = mOutRect.right;
            outRect.bottom = mOutRect.bottom;
            outRect.top = mOutRect.top;
        }

        // Grouping is set only by the four-argument constructor. An item whose adapter position is
        // a multiple of count gets a larger top: 10 dp converted to pixels for type 1, otherwise
        // three times mSpace, e.g. 24 for mSpace 8.
        int pos=parent.getChildAdapterPosition(view);
        if(type==1 && isGroup &&  pos % count == 0){
            outRect.top=RemaxDensityUtil.dip2px(10);
        }
       else if(isGroup && pos%count==0){
            outRect.top=mSpace*3;
        }

    }
}
