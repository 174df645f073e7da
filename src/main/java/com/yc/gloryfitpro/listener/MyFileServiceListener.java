package com.yc.gloryfitpro.listener;

import com.yc.nadalsdk.listener.FileService;

/**
 * The app's callback for a transfer of several files to the watch (the GPS ephemeris files): per
 * file progress and completion, or the failure that ended the transfer.
 */
public interface MyFileServiceListener extends FileService.MultiCallback {
}
