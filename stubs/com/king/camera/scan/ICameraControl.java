/* Stand-in for ZXingLite 3.x (com.king.camera.scan, not served by any registry): camera controls. */
package com.king.camera.scan;

public interface ICameraControl {

    /** Zooms the preview to ratio (1 = no zoom). */
    void zoomTo(float ratio);
}
