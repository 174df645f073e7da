package com.yc.gloryfitpro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yc.gloryfitpro.R;

/**
 * Image loading through Glide (urls, file paths, resources), with guards for screens that have
 * already gone away.
 */
public class RemaxBitmapUtil {

    /**
     * True when context belongs to an activity that is finishing or destroyed, or is null; Glide
     * must not be started for such a context.
     */
    public static boolean isActivityDestroy(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = findActivity(context);
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The user's avatar: a url or a file path; empty shows the default avatar, and so does a
     * failed load.
     */
    public static void loadUserHeadPortrait(Context context, ImageView imageView, String path) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            imageView.setImageResource(R.drawable.mine_default_head);
            return;
        }
        if (isActivityDestroy(context)) {
            return;
        }
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().placeholder(R.drawable.mine_default_head).error(R.drawable.mine_default_head))
                .into(imageView);
    }

    /**
     * Any image Glide can load (url, file path, Uri, resource id); null or empty leaves the view
     * as it is.
     */
    public static void loadBitmap(Context context, Object model, ImageView imageView) {
        if (imageView == null || model == null || (model instanceof String && TextUtils.isEmpty((String) model))) {
            return;
        }
        if (isActivityDestroy(context)) {
            return;
        }
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * An image with rounded corners of radius px (center-cropped first); placeholder is a drawable
     * shown while loading, 0 for none.
     */
    public static void loadImgFillet(ImageView imageView, Object model, int radius, int placeholder) {
        if (imageView == null || model == null) {
            return;
        }
        Context context = imageView.getContext();
        if (isActivityDestroy(context)) {
            return;
        }
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
