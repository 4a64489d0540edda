/*
 * Compares the components, meta-data and resources that an asset file describes against what the
 * host package really declares, and fails when they disagree. doTask opens the asset, buffers it
 * with readStream, builds the expected side with ManifestParser and the installed side with
 * PackageInfoReader, then runs each check method in turn. Every check appends a message to the
 * shared problems list instead of stopping, so one run gathers all mismatches. The finally block
 * closes the asset and calls reportProblems, which logs the list and throws
 * IllegalArgumentException when it is non-empty.
 */
package com.vivo.unionsdk.check;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.MiitHelper;
import com.vivo.unionsdk.utils.SafetyTask;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用：用来检查宿主AndroidManifest文件, 检查内容包括Activity,
 * Receiver, Service, Provider应用组件的Intent-Filter设置等。
 */
public class ManifestChecker extends SafetyTask {
    /**
     * Application context taken in the constructor and used for assets, resources, the package
     * name and both parsers; keeping it instead of the passed context holds no reference to a
     * shorter-lived component such as an Activity.
     */
    private Context context;
    /**
     * Collects one message per mismatch from every check; it is never cleared, so running doTask
     * twice on one instance reports the first run's entries again.
     */
    private ArrayList<String> problems = new ArrayList();

    public ManifestChecker(Context context) {
        super();
        this.context = context.getApplicationContext();
    }

    /**
     * Joins all collected messages into one text, logs it at info level, and throws when at least
     * one problem exists, so a clean run only logs.
     */
    private void reportProblems (){
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = this.problems.iterator();
        while (iterator.hasNext()){
            String next = iterator.next();
            // A fixed separator follows every entry, the last one included.
            sb.append(next + StringDecoder.decryptString(new byte[]{}, 217));
        }
        // With no problems the builder is still empty, so a fixed placeholder is logged instead of
        // a blank body.
        if (TextUtils.isEmpty(sb.toString())){
            sb.append(StringDecoder.decryptString(new byte[]{}, 251));
        }
        String message = StringDecoder.decryptString(new byte[]{}, 196) + sb.toString() + StringDecoder2.decryptString(new byte[]{}, 207);
        LOG.i(StringDecoder2.decryptString(new byte[]{}, 180), message);
        // Called from doTask's finally block, so this exception leaves doTask and replaces any
        // exception raised earlier in the try block.
        if (!this.problems.isEmpty()){
            throw new IllegalArgumentException(StringDecoder2.decryptString(new byte[]{}, 57) + sb.toString() + StringDecoder2.decryptString(new byte[]{}, 0));
        }
    }

    /**
     * Checks each expected meta-data entry against the host Bundle: a missing key is one problem,
     * and a present key with a different value is another.
     */
    private void checkMetaData(ManifestInfo parse, com.vivo.unionsdk.ManifestInfo manifestInfo) {
        ArrayList<MetaEntry> metaEntries = parse.getMetaEntries();
        Bundle metaData = manifestInfo.getMetaData();
        // No expected entries means nothing to check, even when the host has no meta-data at all.
        if (metaEntries.isEmpty()){
            return;
        }
        // A host without any meta-data Bundle gets one problem per expected entry, for example
        // three entries give three messages.
        if (metaData == null) {
            Iterator<MetaEntry> it = metaEntries.iterator();
            while (it.hasNext()) {
                MetaEntry next = it.next();
                this.problems.add(StringDecoder.decryptString(new byte[]{}, 52) + next.getName());
            }
            return;
        }
        for (MetaEntry metaEntry : metaEntries) {
            String name = metaEntry.getName();
            String expectedValue = metaEntry.getValue();
            // Bundle.getString returns null when the stored value is not a String, so a non-string
            // meta-data value counts here as missing.
            String string = metaData.getString(name);
            if (TextUtils.isEmpty(string)) {
                this.problems.add(StringDecoder.decryptString(new byte[]{}, 90) + name);
            } else if (!TextUtils.isEmpty(expectedValue) && !expectedValue.equals(string)) {
                this.problems.add(StringDecoder2.decryptString(new byte[]{}, 202) + name);
            }
        }
    }

    /**
     * Reports every expected service whose name is not a key of the host's service map; names must
     * match exactly.
     */
    private void checkMissingComponents(ManifestInfo parse,
            com.vivo.unionsdk.ManifestInfo manifestInfo) {
        Map<String, ComponentInfo> serviceMap = manifestInfo.getServiceMap();
        Iterator<ComponentInfo> it = parse.getServices().iterator();
        while (it.hasNext()) {
            ComponentInfo next = it.next();
            String name = next.getName();
            if (serviceMap.get(name) == null) {
                this.problems.add(StringDecoder.decryptString(new byte[]{}, 110) + name);
            }
        }
    }

    /**
     * Works the other way round from the service check: a receiver is reported when its name IS
     * found in the host's receiver map.
     */
    private void checkDuplicateFilters(ManifestInfo parse,
            com.vivo.unionsdk.ManifestInfo manifestInfo) {
        Map<String, ActivityComponent> receiverMap = manifestInfo.getReceiverMap();
        Iterator<ActivityComponent> it = parse.getReceivers().iterator();
        while (it.hasNext()) {
            String name = it.next().getName();
            if (receiverMap.get(name) != null) {
                this.problems.add(StringDecoder.decryptString(new byte[]{}, 170) + name);
            }
        }
    }

    /**
     * As with receivers, a provider is reported when the host already declares one under the same
     * name.
     */
    private void checkForbiddenComponents(ManifestInfo parse,
            com.vivo.unionsdk.ManifestInfo manifestInfo) {
        Map<String, ComponentInfo> providerMap = manifestInfo.getProviderMap();
        Iterator<ComponentInfo> it = parse.getProviders().iterator();
        while (it.hasNext()) {
            String name = it.next().getName();
            ComponentInfo componentInfo = providerMap.get(name);
            if (componentInfo != null) {
                this.problems.add(StringDecoder2.decryptString(new byte[]{}, 233) + name);
            }
        }
    }

    /**
     * Runs the whole check once; each early return below still passes through finally, so the
     * stream is closed and reportProblems runs on every path.
     */
    @Override
    public void doTask() {
        byte[] assertBytes;
        InputStream stream = null;
        try {
            try {
                stream = this.context.getAssets().open(StringDecoder2.decryptString(new byte[]{}, 2));
            } catch (IOException e) {
                LOG.e(StringDecoder.decryptString(new byte[]{}, 170), StringDecoder.decryptString(new byte[]{}, 203), e);
            }
            // Failure to open the asset is both logged and recorded, so the run ends by throwing.
            if (stream == null){
                this.problems.add(StringDecoder.decryptString(new byte[]{}, 239));
                return;
            }
            try {
                byte[] readStream = readStream(stream);
                assertBytes = readStream;
            } catch (IOException e) {
                LOG.e(StringDecoder2.decryptString(new byte[]{}, 166), StringDecoder.decryptString(new byte[]{}, 212), e);
                assertBytes = null;
            }
            // A read failure is only logged; problems is still empty here, so the run ends without
            // throwing.
            if (assertBytes == null) {
                LOG.e(StringDecoder.decryptString(new byte[]{}, 147), StringDecoder2.decryptString(new byte[]{}, 115));
                return;
            }
            // The parser reads the in-memory copy, so the asset stream is no longer needed after
            // this point.
            ManifestInfo parse = ManifestParser.parseManifest(this.context, new ByteArrayInputStream(assertBytes));
            if (parse == null){
                this.problems.add(StringDecoder2.decryptString(new byte[]{}, 152));
                return;
            }
            com.vivo.unionsdk.ManifestInfo load = PackageInfoReader.loadPackageInfo(this.context);
            if (load == null) {
                this.problems.add(StringDecoder2.decryptString(new byte[]{}, 214));
                return;
            }
            // All checks always run in this order once both sides loaded; the order only decides
            // the order of messages in the report.
            checkIntentFilters(parse, load);
            checkForbiddenComponents(parse, load);
            checkDuplicateFilters(parse, load);
            checkMissingComponents(parse, load);
            checkMetaData(parse, load);
            checkOutwardConfig();
            checkResourceNames(parse);
        } finally {
            FileUtils.closeQuietly(stream);
            reportProblems();
        }
    }

    /**
     * Each expected activity must exist in the host, have the same theme and declare matching
     * intent filters; expected activity aliases must not be present in the host's activity map.
     */
    private void checkIntentFilters(ManifestInfo parse,
            com.vivo.unionsdk.ManifestInfo manifestInfo) {
        ArrayList<ActivityComponent> activities = parse.getActivities();
        ArrayList<ActivityComponent> aliasActivities = parse.getAliasActivities();
        Map<String, ActivityComponent> activityMap = manifestInfo.getActivityMap();
        Iterator<ActivityComponent> it = activities.iterator();
        while (it.hasNext()) {
            ActivityComponent next = it.next();
            String name = next.getName();
            ActivityComponent hostActivity = activityMap.get(name);
            if (hostActivity == null){
                this.problems.add(StringDecoder2.decryptString(new byte[]{}, 212) + name);
            } else if (next.getTheme() != hostActivity.getTheme()) {
                this.problems.add(StringDecoder2.decryptString(new byte[]{}, 129) + name);
            } else {
                compareFilterLists(next.getIntentFilters(), hostActivity.getIntentFilters(), name);
            }
        }
        // Alias entries are looked up in the same activity map, and finding a name there is the
        // failing case.
        for (ActivityComponent alias : aliasActivities) {
            String aliasName = alias.getName();
            if (activityMap.get(aliasName) != null) {
                this.problems.add(StringDecoder.decryptString(new byte[]{}, 50) + aliasName);
            }
        }
    }

    /**
     * Runs only when MiitHelper.isOutward() is true; reads a JSON asset and requires a value three
     * levels deep, each level itself being a JSON string.
     */
    private void checkOutwardConfig() {
        if (!MiitHelper.isOutward()){
            return;
        }
        InputStream stream = null;
        try {
            try {
                stream = this.context.getAssets().open(StringDecoder2.decryptString(new byte[]{}, 243));
                if (stream != null) {
                    // Lines are appended without separators, so the JSON must stay valid when its
                    // line breaks are removed.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                    String string = JsonParser.getString(new JSONObject(sb.toString()), StringDecoder2.decryptString(new byte[]{}, 6));
                    // Starts as invalid and becomes valid only when all three lookups give
                    // non-empty text and the innermost value differs from a fixed string.
                    boolean invalid = true;
                    if (!TextUtils.isEmpty(string)) {
                        String string2 = JsonParser.getString(new JSONObject(string), StringDecoder.decryptString(new byte[]{}, 201));
                        if (!TextUtils.isEmpty(string2)) {
                            String string3 = JsonParser.getString(new JSONObject(string2), StringDecoder2.decryptString(new byte[]{}, 12));
                            if (!TextUtils.isEmpty(string3) && !string3.equals(StringDecoder2.decryptString(new byte[]{}, 133))) {
                                invalid = false;
                            }
                        }
                    }
                    if (invalid) {
                        this.problems.add(StringDecoder2.decryptString(new byte[]{}, 18));
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                            return;
                        } catch (IOException e) {
                            return;
                        }
                    }
                    return;
                }
                // Reached only when open returned null without throwing.
                this.problems.add(StringDecoder.decryptString(new byte[]{}, 194));
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        return;
                    }
                }
            } catch (IOException e) {
                LOG.e(StringDecoder2.decryptString(new byte[]{}, 93), StringDecoder2.decryptString(new byte[]{}, 5), e);
                // Adds a problem only when opening failed; a read error after a successful open is
                // just logged.
                if (stream == null) {
                    this.problems.add(StringDecoder.decryptString(new byte[]{}, 239));
                }
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException closeError) {
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON at any level is logged but not recorded as a problem.
                LOG.e(StringDecoder.decryptString(new byte[]{}, 61), StringDecoder2.decryptString(new byte[]{}, 165), e);
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException closeError) {
                    }
                }
            }
        } catch (Throwable th) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                }
            }
            throw th;
        }
    }

    /**
     * Treats both filter lists as sets and reports the component once if either side has a filter
     * the other lacks. Example: expected [A, B], actual [A2] with A matching A2 leaves
     * unmatchedExpected as [B], so a message is added.
     */
    private void compareFilterLists(ArrayList<IntentFilter> expectedFilters, ArrayList<IntentFilter> actualFilters, String name) {
        ArrayList unmatchedActual = new ArrayList();
        ArrayList unmatchedExpected = new ArrayList();
        int size = expectedFilters.size();
        int size2 = actualFilters.size();
        // An empty expected list only fails when the host declares filters; both lists empty gives
        // no problem.
        if (size == 0) {
            unmatchedActual.addAll(actualFilters);
        } else if (size2 == 0) {
            unmatchedExpected.addAll(expectedFilters);
        } else {
            unmatchedExpected.addAll(expectedFilters);
            unmatchedActual.addAll(actualFilters);
            for (int i = 0; i < size; i++) {
                IntentFilter intentFilter = expectedFilters.get(i);
                boolean matched = false;
                for (int j = 0; j < size2; j++) {
                    IntentFilter intentFilter2 = actualFilters.get(j);
                    if (filtersMatch(intentFilter, intentFilter2)) {
                        matched = true;
                        // Every actual filter that matches is removed, so one host filter may
                        // satisfy several expected filters.
                        unmatchedActual.remove(intentFilter2);
                    }
                }
                // An expected filter is removed once it matched at least one actual filter.
                if (matched) {
                    unmatchedExpected.remove(intentFilter);
                }
            }
        }
        if (unmatchedActual.size() > 0 || unmatchedExpected.size() > 0) {
            this.problems.add(StringDecoder.decryptString(new byte[]{}, 13) + name);
        }
    }

    /**
     * Two filters match only when actions, categories, data schemes, data authorities and data
     * paths all match, checked in that order and stopping at the first difference.
     */
    private boolean filtersMatch(IntentFilter intentFilter, IntentFilter intentFilter2) {
        if (!filterPartMatches(intentFilter, intentFilter2, 0)) {
            return false;
        }
        if (!filterPartMatches(intentFilter, intentFilter2, 1)) {
            return false;
        }
        if (!filterPartMatches(intentFilter, intentFilter2, 2)) {
            return false;
        }
        if (!filterPartMatches(intentFilter, intentFilter2, 3)) {
            return false;
        }
        if (!filterPartMatches(intentFilter, intentFilter2, 4)) {
            return false;
        }
        return true;
    }

    // i selects the compared part: 0 actions, 1 categories, 2 data schemes, 3 data authorities, 4 data paths
    private boolean filterPartMatches(IntentFilter intentFilter, IntentFilter intentFilter2, int i) {
        // Any other selector leaves both counts at zero, so the part is treated as matching.
        int countActions;
        int countActions2;
        if (i == 0) {
            countActions = intentFilter.countActions();
            countActions2 = intentFilter2.countActions();
        } else if (i == 1) {
            countActions = intentFilter.countCategories();
            countActions2 = intentFilter2.countCategories();
        } else if (i == 2) {
            countActions = intentFilter.countDataSchemes();
            countActions2 = intentFilter2.countDataSchemes();
        } else if (i == 3) {
            countActions = intentFilter.countDataAuthorities();
            countActions2 = intentFilter2.countDataAuthorities();
        } else if (i != 4) {
            countActions = 0;
            countActions2 = 0;
        } else {
            countActions = intentFilter.countDataPaths();
            countActions2 = intentFilter2.countDataPaths();
        }
        // Different counts fail at once, before any value is compared.
        if (countActions != countActions2){
            return false;
        }
        // Every value of the first filter must equal some value of the second, in any order; for
        // example actions [a, b] and [b, a] match.
        for (int index = 0; index < countActions; index++) {
            boolean matched = false;
            for (int otherIndex = 0; otherIndex < countActions2; otherIndex++) {
                String value = null;
                String otherValue;
                if (i == 0) {
                    value = intentFilter.getAction(index);
                    otherValue = intentFilter2.getAction(otherIndex);
                } else if (i == 1) {
                    value = intentFilter.getCategory(index);
                    otherValue = intentFilter2.getCategory(otherIndex);
                } else if (i == 2) {
                    value = intentFilter.getDataScheme(index);
                    otherValue = intentFilter2.getDataScheme(otherIndex);
                } else if (i == 3) {
                    // Only hosts are compared, so authorities that differ just by port still
                    // match.
                    value = intentFilter.getDataAuthority(index).getHost();
                    otherValue = intentFilter2.getDataAuthority(otherIndex).getHost();
                } else if (i == 4) {
                    // Only the path text is compared, not the kind of pattern attached to it.
                    value = intentFilter.getDataPath(index).getPath();
                    otherValue = intentFilter2.getDataPath(otherIndex).getPath();
                } else {
                    otherValue = null;
                }
                if (value.equals(otherValue)) {
                    matched = true;
                }
            }
            if (!matched){
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the whole stream into memory in 4096-byte chunks until read returns -1; it does not
     * close the stream, which doTask's finally block does.
     */
    private static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            } else {
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    /**
     * getIdentifier returns 0 when the host package has no such resource, so a positive id means
     * the host defines that name, and that is reported. Each of the three name lists is looked up
     * under its own resource type string.
     */
    private void checkResourceNames(ManifestInfo parse) {
        ArrayList<String> firstTypeNames = parse.getFirstResourceNames();
        ArrayList<String> secondTypeNames = parse.getSecondResourceNames();
        ArrayList<String> thirdTypeNames = parse.getThirdResourceNames();
        for (String name : firstTypeNames) {
            if (this.context.getResources().getIdentifier(name, StringDecoder2.decryptString(new byte[]{}, 171), this.context.getPackageName()) > 0) {
                this.problems.add(StringDecoder2.decryptString(new byte[]{}, 200) + name);
            }
        }
        for (String name : secondTypeNames) {
            if (this.context.getResources().getIdentifier(name, StringDecoder2.decryptString(new byte[]{}, 96), this.context.getPackageName()) > 0) {
                this.problems.add(StringDecoder2.decryptString(new byte[]{}, 58) + name);
            }
        }
        for (String name : thirdTypeNames) {
            if (this.context.getResources().getIdentifier(name, StringDecoder2.decryptString(new byte[]{}, 25), this.context.getPackageName()) > 0) {
                this.problems.add(StringDecoder2.decryptString(new byte[]{}, 54) + name);
            }
        }
    }
}
