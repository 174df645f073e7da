package com.yc.gloryfitpro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.login.RemaxGuideActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;

/**
 * The app's entry from the launcher. It shows nothing: on the first start (until the guide has
 * been finished or skipped) it opens the first-run guide, afterwards the main screen, and closes.
 */
public class RemaxLauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<? extends Activity> next = SPDao.getInstance().getFirstOpenApp()
                ? RemaxGuideActivity.class : RemaxMainActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
