/*
 * View holder that caches child views by id and offers chainable setters for common widget
 * properties. Every setter goes through getView, which finds a view with findViewById the first
 * time and serves it from a SparseArray afterwards. Each setter then applies one change and
 * returns this, so calls can be chained. The context is used for the layout inflater, drawables
 * and dimensions.
 */
package com.yc.gloryfitpro.ui.adapter.main.sport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

public class RemaxBaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache from view id to the child found under mConvertView, filled lazily by getView.
     */
    private SparseArray<View> mViews;
    private Context mContext;
    private View mConvertView;

    public RemaxBaseRecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static RemaxBaseRecyclerViewHolder createViewHolder(Context context, View itemView) {
        return new RemaxBaseRecyclerViewHolder(context, itemView);
    }

    /**
     * Inflates with the parent for layout parameters but with attachToRoot false, since
     * RecyclerView attaches the item view itself.
     */
    public static RemaxBaseRecyclerViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RemaxBaseRecyclerViewHolder(context, itemView);
    }

    /**
     * A null lookup result is stored but still counts as a miss, so a missing id is searched again
     * on each call. The cast is unchecked: a wrong target type fails with ClassCastException where
     * the caller assigns the result.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public RemaxBaseRecyclerViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * A drawableId of 0 clears all compound drawables; otherwise the drawable goes to the left of
     * the text.
     */
    public RemaxBaseRecyclerViewHolder setTextDrawable(int viewId, String text, int drawableId) {
        TextView view = getView(viewId);
        view.setText(text);
        if (drawableId == 0) {
            view.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(drawableId);
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set here to its minimum size; an unbounded drawable would draw with zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
            view.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2));  //自定义间距
        }
        return this;
    }

    public RemaxBaseRecyclerViewHolder setText(int viewId, int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setImageResource(int viewId, int iconId) {
        ImageView view = getView(viewId);
        view.setImageResource(iconId);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Resolves the color through RemaxStringUtil, unlike setTextColor, which takes a color value
     * directly.
     */
    public RemaxBaseRecyclerViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        view.setTextColor(RemaxStringUtil.getInstance().getColorRes(textColorRes));
        return this;
    }

    /**
     * The value goes straight to View.setAlpha, where 0 is fully transparent and 1 is fully
     * opaque.
     */
    public RemaxBaseRecyclerViewHolder setAlpha(int viewId, float value) {
        getView(viewId).setAlpha(value);
        return this;
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout space.
     */
    public RemaxBaseRecyclerViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Turns every pattern that Linkify.ALL covers in the current text into links.
     */
    public RemaxBaseRecyclerViewHolder linkify(int viewId) {
        TextView view = getView(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * Applies to each id given; with no ids nothing changes. The subpixel flag is ORed in, so
     * flags already set on the paint stay set.
     */
    public RemaxBaseRecyclerViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public RemaxBaseRecyclerViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max. With max
     * 100, setting 150 first would store 100, while setting max 200 first keeps 150.
     */
    public RemaxBaseRecyclerViewHolder setProgress(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * View.setTag with a key requires the key to be an application resource id; other keys make it
     * throw IllegalArgumentException.
     */
    public RemaxBaseRecyclerViewHolder setTag(int viewId, int key, Object tag) {
        View view = getView(viewId);
        view.setTag(key, tag);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setMax(int viewId, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * Sets max before the rating, as setProgress with a max does.
     */
    public RemaxBaseRecyclerViewHolder setRating(int viewId, float rating, int max) {
        RatingBar view = getView(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setTag(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, or the cast throws ClassCastException.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public RemaxBaseRecyclerViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

}
