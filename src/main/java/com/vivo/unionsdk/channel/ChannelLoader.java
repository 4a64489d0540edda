/*
 * Reads the app's channel from its own installed APK on a worker thread and hands it to a
 * ChannelInfoCallback. loadChannel queues a ChannelReadTask, which finds the APK through the
 * package manager. It asks ChannelReaderUtil which mode the file uses and reads with the matching
 * reader. When a callback is given it is called once, with the channel string or, when reading
 * throws or gives an invalid result while InitManager is enabled, with an empty string.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.unionsdk.account2.InitManager;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivounion.ic.channelreader.ChannelReaderUtil;
import com.vivounion.ic.channelreader.V1ChannelReader;
import com.vivounion.ic.channelreader.V2ChannelReader;
import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;

public class ChannelLoader {
    public static void loadChannel(Context context, ChannelInfoCallback callback) {
        String packageName = context.getPackageName();
        // Reading the APK is file I/O, so it runs off the calling thread; the callback is later
        // invoked on the worker thread.
        ThreadUtils.runOnWorkerThread(new ChannelReadTask(context,
                packageName, callback));
    }

    public static class ChannelReadTask extends SafetyTask {

        private final Context context;
        private final String packageName;
        private final ChannelInfoCallback callback;

        public ChannelReadTask(Context context, String packageName,
                               ChannelInfoCallback callback) {
            this.context = context;
            this.packageName = packageName;
            this.callback = callback;
        }

        @Override
        public void doTask() {
            // With no callback there is no one to report to, so the APK is not read at all.
            if (this.callback == null) {
                return;
            }
            try {
                ChannalInfo info;
                Context context = this.context;
                String packageName = this.packageName;
                // sourceDir is the path of the installed APK; getApplicationInfo throws
                // NameNotFoundException for an unknown package, which the catch below handles.
                File sourceFile = new File(context.getPackageManager()
                        .getApplicationInfo(packageName, 0).sourceDir);

                // Modes 1 and 2 replace the generic result with a dedicated reader's result; any
                // other mode keeps what readChannel returned.
                int version = ChannelReaderUtil.getMode(sourceFile, this.packageName);
                info = ChannelReaderUtil.readChannel(sourceFile, this.packageName);
                if (version == 1) {
                    info = V1ChannelReader.readChannel(sourceFile, this.packageName);
                } else if (version == 2) {
                    info = V2ChannelReader.readChannl(sourceFile, this.packageName);
                }
                // An invalid result becomes an empty channel only while InitManager is enabled;
                // otherwise the else branch passes on whatever getChannel returns.
                if (!info.isRight() && InitManager.getInstance().isEnabled()) {
                    if (info.mException != null) {
                        LOG.i(StringDecoder2.decode(new byte[]{}, 230),
                                StringDecoder2.decode(new byte[]{}, 51),
                                info.mException);
                    } else {
                        LOG.i(StringDecoder.decode(new byte[]{}, 240),
                                StringDecoder.decode(new byte[]{}, 13));
                    }
                    this.callback.onReadResult("");
                } else {
                    String channel = info.getChannel();
                    LOG.i(StringDecoder2.decode(new byte[]{}, 252),
                            StringDecoder.decode(new byte[]{}, 103) + channel);
                    this.callback.onReadResult(channel);
                }
            } catch (Exception exception) {
                LOG.e(StringDecoder2.decode(new byte[]{}, 171),
                        StringDecoder2.decode(new byte[]{}, 131), exception);
                callback.onReadResult("");
            }
        }
    }
}
