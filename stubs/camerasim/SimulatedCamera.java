/* Stand-in for the phone's camera hardware, which Robolectric does not run (camera2 lists no camera there): a plain frame source for the camera screen. */
package camerasim;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.galtavex.camera.RemaxFrameSource;

import java.io.ByteArrayOutputStream;

/**
 * A camera with a back and a front lens whose every picture is a 640 x 480 JPEG frame (480 x 640
 * from the front lens): a colour ramp with the number of the picture in it. The preview shows
 * nothing. Pictures are told on the main looper; a closed camera takes none.
 */
public class SimulatedCamera implements RemaxFrameSource {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mOpen;
    private boolean mFront;
    private int mTaken;

    @Override
    public void open(TextureView preview, boolean front) {
        mOpen = true;
        mFront = front;
    }

    @Override
    public boolean hasFrontCamera() {
        return true;
    }

    @Override
    public void takePicture(PictureCallback callback) {
        if (!mOpen) {
            mMainHandler.post(() -> callback.onError("the camera is not open"));
            return;
        }
        mTaken++;
        int width = mFront ? 480 : 640;
        int height = mFront ? 640 : 480;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(frame);
        Paint paint = new Paint();
        for (int y = 0; y < height; y += 8) {
            paint.setColor(Color.rgb(255 * y / height, 96, 255 - 255 * y / height));
            canvas.drawRect(0, y, width, y + 8, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(height / 6f);
        canvas.drawText("#" + mTaken, width / 10f, height / 2f, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpeg = out.toByteArray();
        mMainHandler.post(() -> callback.onPicture(jpeg));
    }

    @Override
    public void close() {
        mOpen = false;
    }
}
