/*
 * Launches an activity under Robolectric, configured by system properties. If a screen finishes
 * while starting another, it follows the chain to the next screen. It then clicks views by their
 * resource-id names, prints every visible text and saves a PNG of the window. Control flows
 * through start() in a fixed order: choose the activity, parse the extras, follow the chain,
 * perform the clicks, then print texts and take the screenshot. The screenshot is named after the
 * last activity class, so a later run that ends on the same screen overwrites it.
 */
package com.yc.gloryfitpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app here the way Android does: Robolectric creates the manifest's application, then
 * the launcher activity (or the activity named by -Dstart=fully.qualified.Name, with Intent extras
 * from -Dextras=key=value,...). Clicks the views named by -Dclick=id_name,... in turn, prints the
 * texts the screen shows and what a click started, and saves target/screenshots/Name.png.
 * Run: mvn -B test -Dtest=AppStarter [-Dstart=...] [-Dextras=...] [-Dclick=...]
 * (not a test: Surefire runs only *Test classes by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String start = System.getProperty("start", "");
        if (start.isEmpty()) {
            // With no start property, the package's launcher activities are queried. The first
            // match is used, and get(0) throws if there is none.
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            start = launchers.get(0).activityInfo.name;
        }
        // asSubclass throws ClassCastException when the named class is not an Activity, before
        // anything is built.
        Class<? extends Activity> activityClass = Class.forName(start).asSubclass(Activity.class);
        intent.setClassName(RuntimeEnvironment.getApplication(), start);
        // Each pair splits at its first '=', so "a=b=c" gives key "a" with value "b=c". Pairs
        // without '=' are skipped, including the single empty string that an unset property splits
        // into.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (!pair.contains("=")) {
                continue;
            }
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            // An optional minus sign followed by digits becomes an int; for example, "count=3"
            // gives int 3. Integer.parseInt throws NumberFormatException for such values beyond
            // the int range, such as "9999999999". Only exactly "true" or "false" become booleans;
            // everything else stays a string.
            if (value.matches("-?\\d+")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Intent opened;
        // The chain is followed only while the current screen is finishing and has started
        // another. A screen that finishes without starting anything ends the loop and is the one
        // reported and drawn.
        while (activity.isFinishing() && (opened = shadowOf(activity).getNextStartedActivity()) != null) {
            // a screen that only hands on (the launcher) is followed to the one it opens
            System.out.println("== " + activity.getClass().getSimpleName() + " opened " + opened.getComponent().getClassName());
            activityClass = Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(activityClass, opened).setup().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("== application: " + activity.getApplication().getClass().getName());
        System.out.println("== screen: " + activity.getClass().getName());
        for (String name : System.getProperty("click", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            // An unknown name makes getIdentifier return 0, which matches no view here, so "no
            // such view" is printed and the next name is tried.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = activity.findViewById(id);
            System.out.println("== click " + name + (view == null ? ": no such view" : ""));
            if (view != null) {
                // Clicks all go to the final screen. An activity that a click starts is only
                // printed, not followed the way the startup chain is.
                view.performClick();
                ShadowLooper.idleMainLooper();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    System.out.println("   started: " + next);
                }
            }
        }
        System.out.println("== texts shown:");
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // If layout has not given the decor view a size, 1080 by 1920 is used so that createBitmap
        // receives positive dimensions.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // The path is relative to the JVM's working directory. The file name is the simple class
        // name, so two activities with the same simple name in different packages share one file.
        File png = new File(dir, activityClass.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE is skipped along with its whole
     * subtree, so texts inside a hidden or gone container are never printed; empty texts are
     * skipped as well.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
