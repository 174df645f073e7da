package com.yc.gloryfitpro.utils.chatgpt;

import android.content.Context;
import android.graphics.Bitmap;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.utils.RemaxGetBitmapFromFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where AI watch-face pictures live: every picture the AI service made in files/ai_watch/pictures,
 * and those set as a face on the watch (the history) in files/ai_watch/history.
 */
public final class RemaxAIWatchFiles {
    private static final String PICTURES = "ai_watch/pictures";
    private static final String HISTORY = "ai_watch/history";
    /** Preview size of a history picture. */
    private static final int PREVIEW = 240;

    private RemaxAIWatchFiles() {
    }

    private static Context context() {
        return MyApplication.getContext();
    }

    public static File picturesDir() {
        return dir(PICTURES);
    }

    public static File historyDir() {
        return dir(HISTORY);
    }

    private static File dir(String name) {
        File dir = new File(context().getFilesDir(), name);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Writes a picture the AI service made under its request id; returns the file. */
    public static File savePicture(String qid, byte[] png) throws IOException {
        File file = new File(picturesDir(), "ai_" + qid + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        return file;
    }

    /** Keeps a copy of the picture in the history (same name); returns the copy. */
    public static File addToHistory(File picture) throws IOException {
        File copy = new File(historyDir(), picture.getName());
        Files.copy(picture.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }

    /** The history, newest first, each with its preview; the name shown is the file's number in the history. */
    public static List<AIWatchHistoryInfo> history() {
        File[] files = historyDir().listFiles((d, name) -> name.endsWith(".png"));
        List<AIWatchHistoryInfo> list = new ArrayList<>();
        if (files == null) {
            return list;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()) != 0
                ? Long.compare(b.lastModified(), a.lastModified()) : b.getName().compareTo(a.getName()));
        for (int i = 0; i < files.length; i++) {
            AIWatchHistoryInfo info = new AIWatchHistoryInfo();
            info.setFilePath(files[i].getParent());
            info.setFileName(files[i].getName());
            info.setWatchName(context().getString(com.yc.gloryfitpro.R.string.ai_watch_history_name, files.length - i));
            Bitmap preview = RemaxGetBitmapFromFile.getBitmapFromFile(files[i], PREVIEW, PREVIEW, context());
            info.setBitmap(preview);
            list.add(info);
        }
        return list;
    }
}
