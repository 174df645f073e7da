package com.yc.gloryfitpro.ui.customview.home;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hold to talk. Pressing starts recording the phone's microphone (16 kHz mono PCM) and shows a
 * dialog; releasing stops it and hands the file to onFinishedRecord. The text recognised in it is
 * put in the dialog (updateRecordTextToEdittext), where it can be edited and sent (onSend).
 * When the watch records instead (init(true)), the dialog shows the watch's recording and the
 * audio comes from the watch; only the recognised text goes through this button.
 */
public class RecordButton extends AppCompatButton {
    private static final String TAG = "RecordButton";
    /** Recordings shorter than this (ms) are dropped. */
    private static final int MIN_RECORD_MS = 1000;

    public interface OnFinishedRecordListener {
        /** Recording ended: the PCM file (null for the watch) and its length in seconds. */
        void onFinishedRecord(boolean isDevice, String audioPath, int time);

        /** The user sends the (recognised, maybe edited) text. */
        void onSend(boolean isDevice, String content);

        /** While true, pressing does not start a recording. */
        default boolean isChatGpting() {
            return false;
        }

        default void cancel(boolean isDevice) {
        }

        default void startRecord(boolean isDevice) {
        }
    }

    private OnFinishedRecordListener listener;
    private boolean isDevice;
    private Dialog dialog;
    private TextView tvState;
    private EditText etText;
    private Button btSend;
    private volatile boolean recording;
    private AudioRecord audioRecord;
    private Thread recordThread;
    private File audioFile;
    private long startTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    /** Who records next: the watch (true) or the phone's microphone (false). */
    public void init(boolean isDevice) {
        this.isDevice = isDevice;
    }

    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null && listener.isChatGpting()) {
                    RemaxToastUtils.showShort(getContext(), getContext().getString(R.string.data_currently_being_transmitted));
                    return true;
                }
                init(false);
                initDialogAndStartRecord();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                if (recording) {
                    finishRecord();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelRecord();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Shows the dialog and starts recording (the phone's microphone unless the watch records). */
    public void initDialogAndStartRecord() {
        showDialog();
        etText.setText("");
        btSend.setEnabled(false);
        startTime = System.currentTimeMillis();
        if (isDevice) {
            recording = true;
            tvState.setText(R.string.record_voice_watch_recording);
        } else if (startMicrophone()) {
            tvState.setText(R.string.record_voice_recording);
        } else {
            tvState.setText(R.string.record_voice_no_microphone);
            return;
        }
        if (listener != null) {
            listener.startRecord(isDevice);
        }
    }

    /** Stops recording and hands the recording on; a too short phone recording is dropped. */
    public void finishRecord() {
        if (!recording) {
            return;
        }
        long length = System.currentTimeMillis() - startTime;
        stopMicrophone();
        if (!isDevice && length < MIN_RECORD_MS) {
            tvState.setText(R.string.record_voice_too_short);
            if (audioFile != null) {
                audioFile.delete();
            }
            return;
        }
        if (tvState != null) {
            tvState.setText(R.string.record_voice_recognising);
        }
        if (listener != null) {
            listener.onFinishedRecord(isDevice, isDevice || audioFile == null ? null : audioFile.getAbsolutePath(), (int) (length / 1000));
        }
    }

    /** Drops the recording and closes the dialog. */
    public void cancelRecord() {
        stopMicrophone();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.cancel(isDevice);
        }
        isDevice = false;
    }

    /**
     * Shows what was recognised: result 1 puts the text in the dialog's field to be sent, any other
     * result shows the text as the failure.
     */
    public void updateRecordTextToEdittext(String text, int result) {
        showDialog();
        if (result == 1 && !TextUtils.isEmpty(text)) {
            etText.setText(text);
            etText.setSelection(text.length());
            tvState.setText(R.string.record_voice_recognised);
            btSend.setEnabled(true);
        } else {
            etText.setText("");
            tvState.setText(getContext().getString(R.string.record_voice_failed, text == null ? "" : text));
            btSend.setEnabled(false);
        }
    }

    /** The text in the dialog's field (what would be sent). */
    public String getRecordText() {
        return etText == null ? "" : etText.getText().toString();
    }

    private void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(getContext(), R.style.shareDialog);
            dialog.setContentView(R.layout.dialog_record_voice);
            dialog.setCanceledOnTouchOutside(false);
            tvState = dialog.findViewById(R.id.tv_record_state);
            etText = dialog.findViewById(R.id.et_record_text);
            btSend = dialog.findViewById(R.id.bt_record_send);
            Button btCancel = dialog.findViewById(R.id.bt_record_cancel);
            btSend.setOnClickListener(v -> send());
            btCancel.setOnClickListener(v -> cancelRecord());
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void send() {
        String content = etText.getText().toString().trim();
        if (content.isEmpty()) {
            return;
        }
        dialog.dismiss();
        boolean fromDevice = isDevice;
        isDevice = false;
        if (listener != null) {
            listener.onSend(fromDevice, content);
        }
    }

    private boolean startMicrophone() {
        int rate = VoiceDecodeUtils.BODY_RATE;
        int size = Math.max(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), rate / 5);
        File dir = new File(getContext().getCacheDir(), "chat");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        audioFile = new File(dir, "record.pcm");
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            audioRecord.startRecording();
        } catch (SecurityException | IllegalStateException | IllegalArgumentException e) {
            UteLog.e(TAG, "cannot record: " + e);
            releaseRecorder();
            return false;
        }
        recording = true;
        AudioRecord record = audioRecord;
        File out = audioFile;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[size];
            try (FileOutputStream stream = new FileOutputStream(out)) {
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        stream.write(buffer, 0, read);
                    } else if (read < 0) {
                        break;
                    }
                }
            } catch (IOException e) {
                UteLog.e(TAG, "recording failed: " + e);
            }
        }, "record-button");
        recordThread.start();
        return true;
    }

    private void stopMicrophone() {
        recording = false;
        if (recordThread != null) {
            try {
                recordThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMicrophone();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDetachedFromWindow();
    }
}
