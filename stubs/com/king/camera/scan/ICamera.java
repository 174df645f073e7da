/* Stand-in for ZXingLite 3.x (com.king.camera.scan, not served by any registry): the camera of a scan. */
package com.king.camera.scan;

import java.io.File;

public interface ICamera {

    /**
     * The camera in use. The phone camera is not rebuilt here: its frames come from the image file
     * the system property "camera.scan.image" names, and that file is returned (null while no
     * such file is set or the camera is stopped).
     */
    File getCamera();
}
