/*
 * Builds an encrypted-capable POST request whose parameter map starts with device info and also
 * serves as the request headers. getUrl computes the URL once and caches it. For type 1 the
 * parameters are filled into the URL template and, when encryption works, sent in encrypted form.
 * For other types the URL is kept as is: selected parameters are decrypted into the map, posted
 * through HttpUtils.postAndStoreResult, then removed. parse turns the response body into JSON and
 * hands it to the optional parser.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.parser.JsonResponseParser;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.util.CryptoHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedPostRequest extends BaseRequest {

    /**
     * May be null, in which case parse returns null after a successful JSON parse.
     */
    private JsonResponseParser parser;
    /**
     * The same instance is returned by getHeaders, so entries merged in getUrl also show up in the
     * headers while they are present.
     */
    public HashMap<String, String> params;
    /**
     * Null or empty means not yet computed, and getUrl redoes all its work on the next call.
     */
    private String cachedUrl;

    /**
     * A null map is replaced before device info is filled in, so params is non-null after
     * construction; encryption starts enabled.
     */
    public EncryptedPostRequest(int i, String str, HashMap<String, String> hashMap, DownloadCallback downloadCallback, JsonResponseParser jsonResponseParser) {
        super(i, str, downloadCallback);
        this.params = hashMap;
        this.parser = jsonResponseParser;
        setEncryptionEnabled(true);
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        RequestParams.fillDeviceInfo(this.params);
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.params;
    }

    @Override
    public String getUrl() {
        // If super.getUrl() is empty the cache stays empty, so the whole computation, including
        // the post in the non-type-1 branch, repeats on each call.
        if (TextUtils.isEmpty(this.cachedUrl)) {
            CryptoHelper cryptoHelper = CryptoHelper.getInstance();
            // Starts true so that a request with encryption disabled is recorded as succeeded.
            boolean success = true;
            String str = "";
            String url = super.getUrl();
            if (getType() == 1) {
                String fillTemplate = RequestParams.fillTemplate(url, this.params);
                if (isEncryptionEnabled()) {
                    try {
                        // On failure str stays empty and success turns false, which selects the
                        // plain branch below.
                        str = cryptoHelper.encrypt(fillTemplate, cryptoHelper.getKey());
                    } catch (Throwable th) {
                        VOpenLog.w(StringDecoder2.decode(new byte[]{}, 222), StringDecoder2.decode(new byte[]{}, 77) + th.getMessage());
                        success = false;
                    }
                }
                // Fall back to the plain parameters when encryption is off or failed
                if (isEncryptionEnabled() && success) {
                    // The encrypted and plain branches pass different flags and values to the
                    // merge and append under different parameter names.
                    String requestWithMergedParams = HttpUtils.requestWithMergedParams(fillTemplate, false, str, false);
                    this.cachedUrl = HttpUtils.appendQueryParam(str, StringDecoder2.decode(new byte[]{}, 3), requestWithMergedParams);
                } else {
                    String requestWithMergedParams2 = HttpUtils.requestWithMergedParams(fillTemplate, true, "", false);
                    this.cachedUrl = HttpUtils.appendQueryParam(fillTemplate, StringDecoder2.decode(new byte[]{}, 232), requestWithMergedParams2);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, 185));
                sb.append(this.cachedUrl);
                LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 203), sb.toString());
            } else {
                this.cachedUrl = url;
                if (isEncryptionEnabled()) {
                    try {
                        byte[] keyBytes = cryptoHelper.getKey();
                        // Only the keys listed by RequestParams.getKeys are decrypted; putAll
                        // overwrites same-named entries, and a null or empty result leaves the map
                        // unchanged.
                        Map<String, String> decryptMap = cryptoHelper.decryptMap(RequestParams.pick(this.params, RequestParams.getKeys()), keyBytes);
                        if (decryptMap != null && decryptMap.size() > 0) {
                            this.params.putAll(decryptMap);
                        }
                    } catch (Throwable th) {
                        HashMap<String, String> hashMap = this.params;
                        String str2;
                        String str3;
                        if (hashMap != null) {
                            // str is still empty here, so a null map reports three empty values.
                            str = hashMap.get(StringDecoder2.decode(new byte[]{}, 182));
                            str2 = this.params.get(StringDecoder.decode(new byte[]{}, 23));
                            str3 = this.params.get(StringDecoder2.decode(new byte[]{}, 202));
                        } else {
                            str2 = "";
                            str3 = "";
                        }
                        ReportManager.getInstance().reportFailure(th, true, str, str2, str3);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(StringDecoder.decode(new byte[]{}, 41));
                        sb2.append(th.getMessage());
                        VOpenLog.w(StringDecoder.decode(new byte[]{}, 201), sb2.toString());
                        success = false;
                    }
                }
                // Runs whether or not decryption succeeded, using the map as it stands at this
                // point.
                HttpUtils.postAndStoreResult(this.cachedUrl, this.params);
                // The merged entries are only kept for this request
                if (isEncryptionEnabled() && success) {
                    // Removes every listed key, including any value the caller supplied under that
                    // name, so later getHeaders calls no longer return those entries.
                    for (String name : RequestParams.getKeys()) {
                        this.params.remove(name);
                    }
                }
            }
            // Recorded on every computation, for both branches.
            setEncryptionSucceeded(success);
        }
        return this.cachedUrl;
    }

    @Override
    public Object parse(HttpResponse httpResponse) throws RequestException {
        try {
            // If reading fails the body stays empty, and JSON parsing of the empty string then
            // ends in error 402120.
            byte[] bytes = new byte[0];
            try {
                bytes = HttpUtils.readAllBytes(httpResponse.inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // The charset comes from the response headers, with the decoded string as the
                // fallback name.
                String str = new String(bytes, HttpUtils.extractCharset(httpResponse.headers, StringDecoder2.decode(new byte[]{}, 210)));
                JSONObject jSONObject;
                try {
                    String identity = HttpUtils.identity(str);
                    jSONObject = new JSONObject(identity);
                    LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 125), StringDecoder2.decode(new byte[]{}, 130) + identity);
                } catch (JSONException e2) {
                    LogUtil.logWarningWithThrowable(StringDecoder2.decode(new byte[]{}, 75), StringDecoder2.decode(new byte[]{}, 174), e2);
                    // 402120 marks malformed JSON; any other failure while building the object
                    // gives 402121.
                    throw new RequestException(402120, StringDecoder.decode(new byte[]{}, 69));
                } catch (Exception e3) {
                    LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 13), StringDecoder2.decode(new byte[]{}, 53), e3);
                    throw new RequestException(402121, StringDecoder.decode(new byte[]{}, 198));
                }
                if (this.parser != null) {
                    // A JSONException thrown by the parser is caught by the outer handler, logged,
                    // and ends in the final 402121.
                    return this.parser.parse(jSONObject);
                }
                return null;
            } catch (UnsupportedEncodingException e4) {
                // An unknown charset is only logged here, and control falls through to the final
                // throw.
                LogUtil.logWarningWithThrowable(StringDecoder2.decode(new byte[]{}, 170), StringDecoder2.decode(new byte[]{}, 148), e4);
            }
        } catch (JSONException e5) {
            LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 200), e5);
        }
        throw new RequestException(402121, StringDecoder2.decode(new byte[]{}, 165));
    }
}
