package app.log;

import android.support.util.TB6U4N8Xq;

import app.security.crypto.codec.text.TextCodec.StringDecoder2;

import java.util.HashMap;
import java.util.List;

/**
 * 默认日志打印器
 */
public class LogPrinter implements LogSink {
    // 日志总开关
    public boolean enabled = true;
    public static HashMap<String,String> ignoredTagCache;

    public String encodedTextA;
    public String encodedTextB;

    static {
        TB6U4N8Xq.classes2Init0(956);
        ignoredTagCache = new HashMap<>();
    }

    {
        encodedTextA = StringDecoder2.decryptString(new byte[]{}, 167);
        encodedTextB = StringDecoder2.decryptString(new byte[]{}, 255);
    }

    @Override
    public native void OoOOoo(int priority, String tag, String msg, Throwable t);

    public native void Oo0oO(boolean enabled);


    public static native void Oo0o(List<String> tagList);

}
