package com.yc.gloryfitpro.ui.customview.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ball of the firmware update screen: filled with water up to the progress, with the percent
 * in the middle while the update runs. The colour follows the update screen's status (see
 * RemaxBleUpdateActivity.updateUIRemax): red for a failure or no network, green otherwise.
 */
public class RemaxWaveBallProgressView extends View {
    private static final int BALL_COLOR = 0xFFF2F2F2;
    private static final int WATER_COLOR = 0xFF2EB872;
    private static final int ERROR_COLOR = 0xFFE2574C;
    /** Status 6: the update runs, so the percent is shown. */
    private static final int STATUS_UPDATING = 6;

    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private int progress;
    private int otaStatus;

    public RemaxWaveBallProgressView(Context context) {
        this(context, null);
    }

    public RemaxWaveBallProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemaxWaveBallProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ballPaint.setColor(BALL_COLOR);
        waterPaint.setColor(WATER_COLOR);
        textPaint.setColor(0xFF222222);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The progress in percent; values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** The update screen's status 0..8; 3 (server error), 4 (no network) and 8 (failed) draw red. */
    public void setOtaStatus(int status) {
        otaStatus = status;
        waterPaint.setColor(status == 3 || status == 4 || status == 8 ? ERROR_COLOR : WATER_COLOR);
        invalidate();
    }

    public int getOtaStatus() {
        return otaStatus;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f;
        canvas.drawCircle(cx, cy, r, ballPaint);

        // Water level from the bottom of the ball, with a gentle wave on top.
        float level = cy + r - 2 * r * progress / 100f;
        float amplitude = progress > 0 && progress < 100 ? r / 12f : 0f;
        wave.reset();
        wave.moveTo(cx - r, level);
        float quarter = r / 2f;
        for (int i = 0; i < 4; i++) {
            float x = cx - r + i * quarter;
            wave.quadTo(x + quarter / 2f, level + (i % 2 == 0 ? -amplitude : amplitude), x + quarter, level);
        }
        wave.lineTo(cx + r, cy + r);
        wave.lineTo(cx - r, cy + r);
        wave.close();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawPath(wave, waterPaint);
        canvas.restore();

        if (otaStatus == STATUS_UPDATING) {
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(progress + "%", cx, baseline, textPaint);
        }
    }
}
