package com.yc.gloryfitpro.ui.view.scan;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The code-scan screen. It reads codes with the camera on its own, so the presenter has nothing to
 * tell it beyond what every view takes.
 */
public interface CaptureView extends BaseView {
}
