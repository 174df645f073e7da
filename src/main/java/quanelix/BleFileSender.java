/*
 * Sends a file's bytes to a connected BLE device as numbered frames, each with a 9-byte header and
 * at most mtu−9 payload bytes. It has two sending paths. split, startSending and sendNext walk a
 * prebuilt fragment list and pause after each 4096 payload bytes until a 0xAC02 reply with operate
 * 0x05 resumes them. sendSection builds frames from fileData on demand and is driven by messages
 * on a background HandlerThread. onReceive routes device replies, and a zero status in a 0xAB02
 * reply starts the transfer, so fileData, callback and the stored phone MTU must be set before
 * that reply arrives.
 */
package quanelix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.yc.nadalsdk.bean.OfflineMapFileStatus;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.aiplan.AITrainPlanBean;
import com.yc.nadalsdk.bean.aiplan.AITrainPlanParamBean;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class BleFileSender {

    public final int maxDataLength = 502;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    public static volatile BleFileSender instance;
    /**
     * Used only as a key for CountDownLatchUtil; a 0xAB02 reply signals it.
     */
    public final List statusWaitList = new ArrayList<>();
    /**
     * 408 until a 0xAB01 or 0xAB02 reply sets it to 100000; sendPlanFile returns whatever value it
     * holds when the wait ends.
     */
    public int resultCode = 408;
    public OfflineMapFileStatus status = new OfflineMapFileStatus();
    public long lastSendTime = 0;


    /**
     * The only Message.what the handler acts on; the stop-frame branch also removes queued
     * messages by this value.
     */
    public final int messageSend = 2;
    public Handler handler;
    public List<byte[]> fragments = new ArrayList<>();
    /**
     * Index of the next fragment to send; it advances only after sendFrame reports success.
     */
    public int fragmentIndex = 0;
    /**
     * Counts payload bytes since the last pause or seek, not whole frame bytes.
     */
    public int sentBytes = 0;
    public boolean sending = false;
    public boolean paused = false;
    public long startTime = 0;
    /**
     * Section index for the sendSection path; a 0x04 reply sets it to the device's number minus
     * one.
     */
    public int breakPoint = 0;
    public int mtu = 0;
    /**
     * Set only when sendSection is called for section 0.
     */
    public int sectionCount;
    public byte[] fileData = null;
    /**
     * Marks that the final data section has gone out and that the stop frame is due on the next
     * pass.
     */
    public boolean lastSectionPending = false;
    /**
     * Keeps the stop frame from being sent more than once per transfer.
     */
    public boolean endSent = false;
    public final int retryDelayMs = 500;
    public int lastProgressSection = 0;
    public int currentSection = 0;
    public final List connectWaitList = new ArrayList<>();
    public FileService.Callback callback;

    public final List<byte[]> pendingList = new ArrayList<>();


    public final void sendStopFrame() {
        utedo.uteif_2.quanelix().utebyte(new byte[]{});
    }

    /**
     * Ignores the call while a send is already running or before split has produced fragments.
     */
    public final void startSending() {
        if (sending || fragments.isEmpty()) {
            LogUtils.e(sending + ",mFragments.size() = " + fragments.size());
            return;
        }
        startTime = System.currentTimeMillis();
        sending = true;
        sendNext();
    }

    /**
     * Clears only the running flag; fragmentIndex and the fragments stay as they are.
     */
    public final void resetSending() {
        sending = false;
    }

    public final boolean sendEmptyFrame() {
        byte[] emptyFrame = new byte[]{};
        return sendFrame(emptyFrame);
    }

    /**
     * Resetting sentBytes starts a fresh 4096-byte window before the next frame.
     */
    public synchronized void resume() {
        paused = false;
        sentBytes = 0;
        sendNext();
    }


    /**
     * Sends at most one frame per call; further frames go out only when resume, seek or
     * startSending calls it again.
     */
    public final void sendNext() {
        // Once the index is past the last fragment, an empty frame marks the end, and this check
        // runs before the pause check.
        if (fragmentIndex >= fragments.size()) {
            sendEmptyFrame();
            return;
        }

        if (paused) return;
        byte[] frame = fragments.get(fragmentIndex);
        boolean success = sendFrame(frame);
        // On failure the index stays put, so the next call retries the same fragment.
        if (success) {
            fragmentIndex++;
            // Subtracting the 9 header bytes counts payload only; with mtu 247 each frame carries
            // 238 bytes, so the pause comes after the 18th frame (17×238=4046, 18×238=4284).
            sentBytes += (frame.length - 9);

            // pause after every 4096 payload bytes until the device asks to continue
            if (sentBytes >= 4096) {
                LogUtils.e("");
                transport.utedo(4);
                paused = true;
            }
            callback.onProgress(fragmentIndex, fragments.size());
        }
    }

    /**
     * Clears the section state, reads the phone MTU and rebuilds the fragments, so fileData must
     * be non-null.
     */
    public final void startTransfer() {
        breakPoint = 0;
        lastSectionPending = false;
        endSent = false;
        currentSection = 0;
        lastProgressSection = 0;
        mtu = SPUtil.getInstance().getPhoneMtu();
        split(fileData, mtu);
        startSending();
    }


    public void onReceive(byte[] data) {

        // Reads bytes 2 and 3 as a big-endian type, so 0xAB,0x02 gives 0xAB02; the status and
        // operate cases also read data[5], which needs at least 6 bytes.
        int type = data[2] << 8 & 0xFF00 | data[3] & 0xFF;

        switch (type) {
            case 0xAB01:
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(connectWaitList);
                break;
            case 0xAB02:
                int statusMt = data[5] & 0xFF;
                status.setStatus(statusMt);
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(statusWaitList);// 不管成功与否，都终止线程等待
                // Only status 0 starts the transfer; any other value is just stored in status.
                if (statusMt == 0) {
                    LogUtils.e("0:设置成功,开始传输文件内容");
                    startTransfer();
                }
                break;
            case 0xAC02:
                int operate = data[5] & 0xFF;
                switch (operate) {
                    case 0x01:
                        callback.onCompleted();
                        resetSending();
                        break;
                    case 0x02:
                        //0x02 表示取消发送
                        callback.onFail(operate, new Throwable("0x02 表示取消发送"));
                        break;
                    case 0x03:
                        callback.onFail(operate, new Throwable(""));
                        resetSending();
                        break;
                    case 0x04:
                        // The four bytes at 6–9 are read as a big-endian number; a reply shorter
                        // than 10 bytes is ignored.
                        if (data.length >= 10) {
                            int breakPointNumber = (data[6] & 0xFF) << 24 |
                                    (data[7] & 0xFF) << 16 |
                                    (data[8] & 0xFF) << 8 |
                                    (data[9] & 0xFF);
                            // The device's number is one ahead of the fragment index, so a
                            // reported 5 resends from fragment 4.
                            breakPoint = breakPointNumber - 1;
                            LogUtils.i("0x04 发送数据不连续，后面跟两个字节为断点序号 NOsectionOnline =" + (breakPoint + 1));
                            seek(breakPoint);
                        }
                        break;
                    case 0x05:
                        //0x05 表示继续发送数据
                        transport.utedo();
                        LogUtils.i("0x05 表示继续发送数据");
                        resume();
                        break;
                }
                break;
        }


    }

    /**
     * Sends section n straight from fileData, putting the section index in bytes 5–8 and the
     * payload from byte 9; it returns without sending if there is no data or mtu is 0.
     */
    public final void sendSection(int NOsectionOnline) {
        if (fileData == null) return;
        int total = mtu;
        if (total == 0) return;

        int sectionSize = total - 9;
        int length = fileData.length;
        // For example, 1000 bytes at mtu 247 give sectionSize 238, sendCount 4 and lastCount 48,
        // so sectionCount is 5 and section 4 holds the 48-byte tail.
        int sendCount = length / sectionSize;
        int lastCount = length % sectionSize;
        LogUtils.i("length=" + length + ",section =" + NOsectionOnline + ",sendCount =" + sendCount + "，lastCount = " + lastCount);

        if (NOsectionOnline == 0) {
            lastSectionPending = false;
            endSent = false;
            currentSection = 0;
            lastProgressSection = 0;
            sectionCount = lastCount == 0 ? sendCount : sendCount + 1;
        }

        if (NOsectionOnline < sendCount) {
            byte[] sectionWrite = new byte[total];
            sectionWrite[0] = 1;
            sectionWrite[1] = -10;
            sectionWrite[2] = -85;
            sectionWrite[3] = 3;
            // Counts the four index bytes plus the payload, matching chunkSize + 4 in split.
            sectionWrite[4] = (byte) (total - 5);
            sectionWrite[5] = (byte) ((NOsectionOnline >> 24) & 0xFF);
            sectionWrite[6] = (byte) ((NOsectionOnline >> 16) & 0xFF);
            sectionWrite[7] = (byte) ((NOsectionOnline >> 8) & 0xFF);
            sectionWrite[8] = (byte) (NOsectionOnline & 0xFF);
            System.arraycopy(fileData, sectionSize * NOsectionOnline, sectionWrite, 9, sectionSize);

            utedo.uteif_2.quanelix().utebyte(sectionWrite);

            int latestSection;

            // When the file divides evenly, the last full section ends the data; the 500 ms
            // message lets the handler's next call reach the else branch and send the stop frame.
            if (NOsectionOnline == sendCount - 1 && lastCount == 0) {
                lastSectionPending = true;
                LogUtils.i("0最后一条延迟500ms, section =" + NOsectionOnline);
                scheduleMessage(retryDelayMs);
            } else {
                // Counts whole 4096-byte blocks covered so far; with 238-byte sections it stays 0
                // through section 16 and becomes 1 at section 17, and that change calls
                // transport.utedo(4) instead of scheduling the next section.
                latestSection = ((NOsectionOnline + 1) * sectionSize) / 4096;
                currentSection = latestSection;
                if (lastProgressSection != currentSection) {
                    lastProgressSection = currentSection;
                    LogUtils.i(NOsectionOnline + "");
                    transport.utedo(4);
                } else {
                    scheduleMessage(0);
                }
            }

        } else {
            // Past the full sections, three cases apply: an already-sent stop frame is not
            // repeated, a pending final section is followed by one stop frame and queued messages
            // are cleared, and otherwise the short tail is sent and the next pass is delayed 500
            // ms.
            if (endSent) {
                LogUtils.i("");
            } else if (lastSectionPending) {
                endSent = true;
                sendStopFrame();
                lastSectionPending = false;
                handler.removeMessages(messageSend);
            } else if (lastCount != 0) {
                byte[] sectionWrite = new byte[lastCount + 9];
                sectionWrite[0] = 1;
                sectionWrite[1] = -10;
                sectionWrite[2] = -85;
                sectionWrite[3] = 3;
                sectionWrite[4] = (byte) (lastCount + 4);
                sectionWrite[5] = (byte) ((NOsectionOnline >> 24) & 0xFF);
                sectionWrite[6] = (byte) ((NOsectionOnline >> 16) & 0xFF);
                sectionWrite[7] = (byte) ((NOsectionOnline >> 8) & 0xFF);
                sectionWrite[8] = (byte) (NOsectionOnline & 0xFF);
                System.arraycopy(fileData, sectionSize * NOsectionOnline, sectionWrite, 9, lastCount);
                utedo.uteif_2.quanelix().utebyte(sectionWrite);
                LogUtils.i("1最后一条延迟500ms, section =" + NOsectionOnline);
                scheduleMessage(retryDelayMs);
            }
            // Set after every branch so the pass after the tail sends the stop frame; endSent
            // keeps it from being sent again.
            lastSectionPending = true;
        }
    }

    public BleFileSender() {
        transport = utenew.quanelix_2.uteif();
        initHandler();
    }

    public final void initHandler() {
        // The thread is started here and never quit; handleMessage runs on its looper, not on the
        // caller's thread.
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // While connected, the handler reschedules with a delay equal to messageSend (2
                // ms) when the check returns true, and otherwise advances breakPoint, sends that
                // section and reports progress against sectionCount; a disconnect fails with code
                // 620.
                if (msg.what == messageSend) {
                    if (UteBleClient.getUteBleClient().isConnected()) {
                        if (utedo.utedo_2.quanelix().utedo()) {
                            scheduleMessage(messageSend);
                        } else {
                            breakPoint++;
                            sendSection(breakPoint);
                            callback.onProgress(breakPoint, sectionCount);
                        }
                    } else {
                        callback.onFail(620, new Throwable("蓝牙已断开连接"));
                        resetSending();
                    }
                }

            }
        };
    }

    public static BleFileSender getInstance() {
        if (instance == null) {
            synchronized (BleFileSender.class) {
                if (instance == null) {
                    instance = new BleFileSender();
                }
            }
        }
        return instance;
    }

    /**
     * A new Message is built each time, and the delay is in milliseconds.
     */
    public final void scheduleMessage(int delay) {
        Message message = new Message();
        message.what = messageSend;
        handler.sendMessageDelayed(message, delay);
    }

    public final utenew.quanelix_2 transport;

    /**
     * Resets the code to 408, sends a frame, then blocks on connectWaitList until a 0xAB01 reply
     * signals it, and removes the latch before returning.
     */
    public Response sendPlanFile(AITrainPlanParamBean param) {
        resultCode = 408;
        int fileId = param.getFileIndex();
        File file = param.getFile();
        long fileSize = 0;
        if (file != null) {
            fileSize = file.length();
        }
        byte[] firstData = new byte[]{};
        uteint.utenew_2.utedo().uteif(firstData);

        CountDownLatchUtil.getInstance().myWait(connectWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(connectWaitList);
        return new Response(resultCode);
    }

    /**
     * Stores the callback that every progress, completion and failure path calls, then returns 408
     * at once.
     */
    public Response sendTrainPlan(AITrainPlanBean plan, FileService.Callback callback) {
        this.callback = callback;
        resultCode = 408;
        return new Response(408);
    }

    /**
     * Out-of-range indexes are ignored; a valid one clears the pause and byte window, then sends
     * from that fragment.
     */
    public final synchronized void seek(int index) {
        LogUtils.e(index + "");
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        fragmentIndex = index;
        sentBytes = 0;
        paused = false;
        sendNext();
    }

    /**
     * Returns the transport's result unchanged and logs the frame as hex.
     */
    public final boolean sendFrame(byte[] frame) {
        boolean result = utedo.uteif_2.quanelix().utetry(frame);
        LogUtils.i("" + GBUtils.getInstance().bytes2HexString(frame));
        LogUtils.i("APK--->BLE5 result = " + result);
        return result;
    }


    /**
     * Resets all fragment state, then slices data into chunks of mtu−9 bytes; mtu must be above 9
     * for the loop to advance. For example, 1000 bytes at mtu 247 give 5 fragments indexed 0–4,
     * and the last is 57 bytes with a 48-byte payload.
     */
    public final void split(byte[] data, int mtu) {
        fragments = new ArrayList<>();
        fragmentIndex = 0;
        sentBytes = 0;
        sending = false;
        paused = false;

        int maxChunkSize = mtu - 9;
        ByteBuffer buffer = ByteBuffer.wrap(data);
        int blockIndex = 0;  // 添加块索引计数器

        while (buffer.remaining() > 0) {
            int chunkSize = Math.min(buffer.remaining(), maxChunkSize);
            byte[] sectionWrite = new byte[chunkSize + 9];

            // 设置头部固定数据
            sectionWrite[0] = (byte) 0x01;
            sectionWrite[1] = (byte) 0xF6;
            sectionWrite[2] = (byte) 0xAB;
            sectionWrite[3] = (byte) 0x03;
            sectionWrite[4] = (byte) (chunkSize + 4);

            // 设置块索引
            sectionWrite[5] = (byte) ((blockIndex >> 24) & 0xFF);
            sectionWrite[6] = (byte) ((blockIndex >> 16) & 0xFF);
            sectionWrite[7] = (byte) ((blockIndex >> 8) & 0xFF);
            sectionWrite[8] = (byte) (blockIndex & 0xFF);

            // 添加实际数据
            buffer.get(sectionWrite, 9, chunkSize);
            fragments.add(sectionWrite);
            blockIndex++;  // 递增块索引
        }
        LogUtils.e("mFragments.size() = " + fragments.size());
    }

}
