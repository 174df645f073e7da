/*
 * Shows on each onResume whether the app is exempt from battery optimisation, so the status is
 * read on first display and again after returning from a settings page. The battery row first
 * tries the per-app exemption request and falls back to the general optimisation list when no
 * activity handles that request. The details row opens this app's system info page.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityBackgroundPermissionsBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

/**
 * Keeping the app alive in the background: shows whether battery optimisation still applies to
 * the app and opens the system pages that change it.
 */
public class RemaxBackgroundPermissionsActivity extends RemaxBaseBindingActivity<ActivityBackgroundPermissionsBinding> {

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.rl_ignore_battery_optimization, R.id.rl_app_details);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on return from the system page.
        binding.ignoreBatteryOptimizationStatus.setText(isIgnoringBatteryOptimizations()
                ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open)
                : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
    }

    private boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(getPackageName());
    }

    @Override
    public void onClick(View v) {
        // Builds a "package:" URI naming this app; both per-app system pages take it.
        Uri packageUri = Uri.fromParts("package", getPackageName(), null);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_ignore_battery_optimization) {
            try {
                startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri));
            } catch (ActivityNotFoundException e) {
                // The fallback page lists all apps and needs no URI.
                startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
            }
        } else if (v.getId() == R.id.rl_app_details) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri));
        }
    }
}
