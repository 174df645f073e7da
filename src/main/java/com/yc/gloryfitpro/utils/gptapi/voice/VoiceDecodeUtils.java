/*
 * Decodes a block of Opus voice bytes into a PCM file off the main thread, and reports progress to
 * a caller's observer on the main thread. decode wraps doDecode in an Observable. doDecode first
 * writes the bytes to a fixed file in the external cache "chat" folder, then hands that file to
 * the Jieli OpusManager. The manager's callbacks emit a status bean: 0 when decoding starts, 1
 * with the output path on success, and 2 with a message on any failure. Each ending path emits one
 * final bean and then completes; the fixed file names mean each call overwrites the previous
 * call's files.
 */
package com.yc.gloryfitpro.utils.gptapi.voice;

import com.jieli.jl_audio_decode.callback.OnStateCallback;
import com.jieli.jl_audio_decode.exceptions.OpusException;
import com.jieli.jl_audio_decode.opus.OpusManager;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceDecodeUtils {
    private final static int VOICE_CN = 0x601;
    private final static int VOICE_EN = 0x6C9;

    public final static int BODY_RATE = 16000;

    /**
     * Returns one of the two language codes above, choosing the Chinese one only when the app
     * language check reports Chinese.
     */
    public static int voiceCode() {
        return RemaxLanguageUtils.isChinese() ? VOICE_CN : VOICE_EN;
    }

    /**
     * The work runs on the io scheduler and beans are delivered on the Android main thread; the
     * observer passed in receives them and holds the subscription.
     */
    public static void decode(byte[] opusData, DisposableObserver<VoiceDecodeBean> observer) {
        Observable.create((ObservableOnSubscribe<VoiceDecodeBean>) emitter -> doDecode(emitter, opusData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer).isDisposed();

    }

    private static void doDecode(ObservableEmitter<VoiceDecodeBean> emitter, byte[] opusData) {
        // The folder path ends with a slash, so the input and output paths built later are just
        // folder plus file name.
        String folderPath = MyApplication.getContext().getExternalCacheDir() + "/chat/";
        String opusFileName = "tempOpusVoice.opus";
        String pcmFileName = "tempPcmVoice.pcm";

        // If writing fails, decoding is skipped and a status-2 bean is emitted, followed by
        // completion.
        if (saveBytesToOpusFile(opusData, folderPath, opusFileName)) {
            decodeOpusFileToPcm(emitter, folderPath, opusFileName, pcmFileName);
        } else {
            emitter.onNext(new VoiceDecodeBean(2, "BytesToOpusFile错误"));
            emitter.onComplete();
        }
    }


    /**
     * Creates the folder if needed, then writes the whole array. Returns false if the write or the
     * close throws, true otherwise; the result of mkdirs is not checked, so a folder that cannot
     * be made shows up as a failed write.
     */
    private static boolean saveBytesToOpusFile(byte[] data, String folderPath, String fileName) {
        boolean flag = true;

        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(folderPath, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            flag = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
        }

        return flag;
    }

    /**
     * If the OpusManager cannot be constructed, the stream ends at once with a status-2 bean.
     * Otherwise decodeFile reports through the callback, and the success and error handlers both
     * release the manager before emitting their final bean and completing.
     */
    private static void decodeOpusFileToPcm(ObservableEmitter<VoiceDecodeBean> emitter, String folderPath, String opusFileName, String pcmFileName) {
        final OpusManager finalOpusManager;
        try {
            finalOpusManager = new OpusManager();
        } catch (OpusException e) {
            e.printStackTrace();
            UteLog.e("opus初始化失败");
            emitter.onNext(new VoiceDecodeBean(2, "opus初始化失败"));
            emitter.onComplete();
            return;
        }
        String inFilePath = folderPath + opusFileName;
        String outFilePath = folderPath + pcmFileName;
        UteLog.e("开始opus解码 inFile =" + inFilePath + ",outFile  = " + outFilePath + ",opusManager  = " + finalOpusManager);
        finalOpusManager.decodeFile(inFilePath, outFilePath, new OnStateCallback() {
            @Override
            public void onStart() {
                UteLog.e("开始opus解码");
                // Status 0 only signals that decoding began; the stream stays open until
                // onComplete or onError below.
                emitter.onNext(new VoiceDecodeBean(0));
            }

            @Override
            public void onComplete(String outputPath) {
                UteLog.e("解码成功>>>输出路径：s = " + outputPath);
                finalOpusManager.release();
                emitter.onNext(new VoiceDecodeBean(1, outputPath));
                emitter.onComplete();
            }

            @Override
            public void onError(int i, String s) {
                UteLog.e("解码错误：i = " + i + ",s = " + s);
                finalOpusManager.release();
                emitter.onNext(new VoiceDecodeBean(2, "解码错误：i = " + i + ",s = " + s));
                emitter.onComplete();
            }
        });
    }

}
