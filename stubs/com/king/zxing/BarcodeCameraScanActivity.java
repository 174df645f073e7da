/* Stand-in for ZXingLite 3.x (com.king.zxing, not served by any registry): the camera scan screen for QR and bar codes, with an optional viewfinder view. */
package com.king.zxing;

import android.view.View;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScanActivity;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<Result> {
    /** The layout's view with id "viewfinderView" (the frame over the preview), null when it has none. */
    protected View viewfinderView;

    @Override
    public void initUI() {
        int id = getResources().getIdentifier("viewfinderView", "id", getPackageName());
        viewfinderView = id != 0 ? findViewById(id) : null;
        super.initUI();
    }
}
