/*
 * Finds payment orders that were paid but not yet confirmed, and marks them complete. A query goes
 * out either as a command through CommandClient (queryMissOrders) or over HTTP (submitOrderQuery),
 * whose parser passes the returned array to handleMissOrders. That method builds OrderResultInfo
 * objects, reports an event, replaces cachedTransNos with the returned transaction numbers and
 * hands the list to the event handler. Afterwards hasMatchingTransNo checks caller-supplied
 * numbers against that cache. sendCompleteOrders or reportCompleteOrders then sends the joined
 * numbers so the orders are settled.
 */
package com.vivo.sdkplugin.missorder;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.Constants;
import com.vivo.unionsdk.account2.AccountManager;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.cmd.SendCompleteOrderCommand;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataRequester;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.network.LoadError;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.params.DeviceInfoCollector;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.sdkplugin.cache.PluginCache;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissOrderHandler {
    private MissOrderEventHandler eventHandler;
    private Context context;

    /**
     * Holds the transaction numbers of the latest miss-order batch; updateCachedTransNos replaces
     * it wholesale, so hasMatchingTransNo only ever compares against the most recent batch.
     */
    private final List<String> cachedTransNos = new ArrayList<>();

    public MissOrderHandler(Context context, MissOrderEventHandler eventHandler) {
        this.context = context;
        this.eventHandler = eventHandler;
    }

    // Joins at most the first 100 non-empty entries of the list.
    private String joinTransNos(List<String> transNoList) {
        if (transNoList == null || transNoList.isEmpty()) {
            return null;
        }

        // Only indexes below 100 are examined: with 150 entries, indexes 100 to 149 are ignored,
        // and empty entries inside the first 100 are not replaced by later ones, so fewer than 100
        // numbers may be joined.
        int orderCount = Math.min(transNoList.size(), 100);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < orderCount; i++) {
            // Skipping empties before the length check prevents leading or doubled separators,
            // e.g. ["a", "", "b"] becomes a, separator, b.
            if (TextUtils.isEmpty(transNoList.get(i))) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, 112));
            }
            sb.append(transNoList.get(i));
        }
        // If every examined entry was empty this returns an empty string rather than null; both
        // callers test with TextUtils.isEmpty, so the two cases behave alike.
        return sb.toString();
    }

    public boolean hasMatchingTransNo(List<String> transNoList) {
        // Without a cached batch, or with no numbers to check, there can be no match.
        if (cachedTransNos.size() == 0 || transNoList == null || transNoList.size() == 0) {
            return false;
        }

        boolean isDisjoint = false;
        try {
            // disjoint is true when the lists share no element, so one common number is enough:
            // ["t1", "t9"] against a cache of ["t9"] returns true.
            isDisjoint = Collections.disjoint(transNoList, cachedTransNos);
        } catch (Exception e) {
            LOG.e(StringDecoder.decode(new byte[]{}, 15), StringDecoder2.decryptString(new byte[]{}, 48), e);
            // Any failure while comparing is logged and reported as no match.
            return false;
        }
        return !isDisjoint;
    }

    public void sendCompleteOrders(List<String> transNoList) {
        final String transNosStr = joinTransNos(transNoList);
        // Nothing is sent when the list held no non-empty number within its first 100 entries.
        if (!TextUtils.isEmpty(transNosStr)) {
            SendCompleteOrderCommand command = new SendCompleteOrderCommand();
            command.setParams(transNosStr);
            // Completion goes over the command channel, addressed by the host package name, unlike
            // reportCompleteOrders, which posts over HTTP.
            CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
        }
    }

    public void updateCachedTransNos(List<String> transNoList) {
        if (transNoList != null) {
            try {
                // Clearing first makes this a replacement, not an append; a null list leaves the
                // cache as it was, while an empty list empties it.
                cachedTransNos.clear();
                cachedTransNos.addAll(transNoList);
            } catch (Exception e) {
                LOG.e(StringDecoder2.decryptString(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 147), e);
            }
        }
    }

    public void reportCompleteOrders(List<String> transNoList, final String cookie) {
        String transNosStr = joinTransNos(transNoList);

        if (TextUtils.isEmpty(transNosStr)) {
            return;
        }

        // The parameter map starts with the device identifiers from DeviceInfoCollector, then adds
        // app version, package, product name and the joined numbers.
        HashMap<String, String> params = new HashMap<>();
        DeviceInfoCollector.fillDeviceIds(params, context);
        String version = Helpers.formatPackageVersion(context);
        params.put(StringDecoder2.decryptString(new byte[]{}, 173), version);
        params.put(StringDecoder2.decryptString(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 109));
        final String packageName = context.getPackageName();
        params.put(StringDecoder.decode(new byte[]{}, 123), packageName);
        // The IMEI is only added below API level 29, where Android still lets ordinary apps read
        // it.
        if (Build.VERSION.SDK_INT < 29) {
            String imei = Device.getImei(context);
            params.put(StringDecoder.decode(new byte[]{}, 182), imei);
        }
        String productName = Device.getProductName();
        params.put(StringDecoder.decode(new byte[]{}, 197), productName);
        String clientNo = transNosStr;
        params.put(StringDecoder.decode(new byte[]{}, 229), clientNo);
        // The app key comes from the plugin cache entry; if no entry is cached, the request is
        // sent without it.
        PluginEntry model = PluginCache.getInstance().getEntry(Constants.PLUGIN_ENTRY_KEY);
        if (model != null) {
            String appKey = model.getKey();
            params.put(StringDecoder.decode(new byte[]{}, 3), appKey);
        }
        params.put(StringDecoder2.decryptString(new byte[]{}, 222), cookie);
        // Both listeners only log, and the parser returns an empty DataResult, so the server's
        // reply is never inspected.
        DataRequester.requestData(Constants.COMPLETE_ORDER_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(LoadError error) {
                LOG.d(StringDecoder2.decryptString(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 29));
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.d(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 135));
            }
        }, new DataParser() {
            @Override
            public DataResult parseData(JSONObject obj) {
                return new DataResult();
            }
        });
    }

    public void queryMissOrders() {
        QueryOrderCommand command = new QueryOrderCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
    }

    public void submitOrderQuery(String transNo, final String cookie) {
        HashMap<String, String> params = new HashMap<>();
        DeviceInfoCollector.fillDeviceIds(params, context);
        String version = Helpers.formatPackageVersion(context);
        params.put(StringDecoder.decode(new byte[]{}, 148), version);
        params.put(StringDecoder2.decryptString(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 136));
        final String packageName = context.getPackageName();
        params.put(StringDecoder.decode(new byte[]{}, 181), packageName);
        if (Build.VERSION.SDK_INT < 29) {
            String imei = Device.getImei(context);
            params.put(StringDecoder2.decryptString(new byte[]{}, 131), imei);
        }
        String model = Device.getProductName();
        params.put(StringDecoder.decode(new byte[]{}, 76), model);
        // The account key comes from AccountManager's current user; with no user it is left out of
        // the request.
        PluginEntry entry = AccountManager.getInstance().getUserInfo();
        if (entry != null) {
            String openId = entry.getKey();
            params.put(StringDecoder2.decryptString(new byte[]{}, 185), openId);
        }
        params.put(StringDecoder.decode(new byte[]{}, 93), cookie);
        DataRequester.requestData(Constants.MISS_ORDER_QUERY_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(LoadError error) {
                LOG.d(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 59));
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.d(StringDecoder2.decryptString(new byte[]{}, 162), StringDecoder2.decryptString(new byte[]{}, 228));
            }
        }, new DataParser() {
            @Override
            public DataResult parseData(JSONObject jsonObject) throws JSONException {
                // The order array is forwarded as text to handleMissOrders; null is returned in
                // both branches, so orders reach the app only through that call.
                JSONArray array = jsonObject.getJSONArray(StringDecoder2.decryptString(new byte[]{}, 196));
                if (array == null) {
                    LOG.e(StringDecoder2.decryptString(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 128));
                    return null;
                }
                MissOrderHandler.this.handleMissOrders(array.toString());
                return null;
            }
        });
    }

    public void handleMissOrders(String ordersJsonStr) {
        if (TextUtils.isEmpty(ordersJsonStr)) {
            return;
        }

        // Without an event handler nothing is parsed, reported or cached.
        if (eventHandler != null) {
            try {
                List<OrderResultInfo> orderResultInfos = new ArrayList<>();
                List<String> tempTransNoList = new ArrayList<>();
                JSONArray array = new JSONArray(ordersJsonStr);
                StringBuilder orderIdLists = new StringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be an object holding all three keys; one missing key
                    // throws JSONException, which abandons the whole batch before the cache or the
                    // handler is touched.
                    JSONObject jsonObject = (JSONObject) array.get(i);
                    OrderResultInfo orderResultInfo = new OrderResultInfo.Builder()
                            .cpOrderNumber(jsonObject.getString(StringDecoder.decode(new byte[]{}, 194)))
                            .transNo(jsonObject.getString(StringDecoder.decode(new byte[]{}, 161)))
                            .build();
                    orderResultInfos.add(orderResultInfo);
                    tempTransNoList.add(orderResultInfo.getTransNo());

                    orderIdLists.append(jsonObject.getString(StringDecoder2.decryptString(new byte[]{}, 190)));
                    // The separator goes only between elements, so three orders give id1,
                    // separator, id2, separator, id3.
                    if (i < array.length() - 1) {
                        orderIdLists.append(StringDecoder2.decryptString(new byte[]{}, 251));
                    }
                }

                // An empty array returns here, leaving the previous cache in place and firing no
                // report.
                if (orderResultInfos.isEmpty()) {
                    return;
                }
                // The order is report, then cache update, then process, so hasMatchingTransNo
                // already sees the new numbers while the handler runs.
                ReportHelper.reportEvent(context, StringDecoder2.decryptString(new byte[]{}, 95), new String[]{orderIdLists.toString()});
                updateCachedTransNos(tempTransNoList);
                eventHandler.process(orderResultInfos);
            } catch (JSONException e) {
                // A malformed payload is only logged; the caller is not told that parsing failed.
                String msg = e.getMessage();
                LOG.e(StringDecoder.decode(new byte[]{}, 139), msg);
            }
        }
    }
}
