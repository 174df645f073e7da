package com.yc.gloryfitpro.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.IntConsumer;

import okhttp3.ResponseBody;

/**
 * Saving a downloaded body: it is written into a ".part" file beside the target and renamed when
 * whole, so a broken download never leaves a file that looks whole.
 */
public class RemaxDownloadUtils {

    private RemaxDownloadUtils() {
    }

    /** The temporary file the download of target is written to. */
    public static File partFile(File target) {
        return new File(target.getPath() + ".part");
    }

    /**
     * Writes body into the part file of target (removed again when writing fails) and closes body.
     *
     * @param progress when not null and the length is known, hears each new percent below 100
     * @return the number of bytes written
     */
    public static long writePart(ResponseBody body, File target, IntConsumer progress) throws IOException {
        File part = partFile(target);
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null && total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        progress.accept(percent);
                    }
                }
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        } finally {
            body.close();
        }
        return done;
    }

    /** Replaces target by its part file; the part file is removed when that fails. */
    public static void movePart(File target) throws IOException {
        File part = partFile(target);
        if (target.exists() && !target.delete()) {
            part.delete();
            throw new IOException("cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot move the download to " + target);
        }
    }
}
