/* Stand-in for ZXingLite 3.x (com.king.camera.scan, not served by any registry): a screen that starts the camera when it opens and hands each analyzed frame to its callbacks. */
package com.king.camera.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.king.camera.scan.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
    /** The view the camera image is shown in: the layout's view with id "previewView". */
    protected View previewView;
    private ImageCameraScan<T> mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initUI();
    }

    /** The screen's layout; 0 makes a plain full-screen preview. */
    public int getLayoutId() {
        return 0;
    }

    /** Finds the preview, sets up the scan and starts the camera. */
    public void initUI() {
        int id = getResources().getIdentifier("previewView", "id", getPackageName());
        previewView = id != 0 ? findViewById(id) : null;
        if (previewView == null && getLayoutId() == 0) {
            ImageView preview = new ImageView(this);
            preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setContentView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            previewView = preview;
        }
        mCameraScan = new ImageCameraScan<>(previewView);
        initCameraScan(mCameraScan);
        mCameraScan.startCamera();
    }

    /** Gives the scan its analyzer and this screen as its callback. */
    public void initCameraScan(CameraScan<T> cameraScan) {
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    public CameraScan<T> getCameraScan() {
        return mCameraScan;
    }

    /** The analyzer run on each camera frame. */
    public abstract Analyzer<T> createAnalyzer();

    @Override
    protected void onDestroy() {
        if (mCameraScan != null) {
            mCameraScan.stopCamera();
        }
        super.onDestroy();
    }
}
