/*
 * Decides, for each kind of device data, whether the SDK may read it and what value to hand out.
 * Every public getter or check passes a numeric key and four fallback answers to resolveValue or
 * isPermitted. Those methods pick one of four mask pairs from two global switches: whether device
 * info is allowed, and whether the privacy mode is 1. In the chosen pair, a set bit in the enabled
 * mask lets the value mask decide; otherwise the fallback for that case decides. Fallbacks come
 * from a wrapper around an optional custom controller, and permitted values are read from
 * DeviceInfoCache through fetchValue.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;

/**
 * A process-wide singleton whose masks are read on every lookup and replaced by
 * setCustomController or the four mask setters.
 */
public class PrivacyPermissionManager {

    /**
     * getInstance publishes this through double-checked locking, and volatile makes the fully
     * built object visible to other threads.
     */
    private static volatile PrivacyPermissionManager instance;
    /**
     * Optional. While it is null, every delegatingController answer uses its built-in fallback.
     * Only setCustomController assigns it.
     */
    private VCustomController customController;

    // Masks used when isDeviceInfoAllowed() is true and getPrivacyMode() == 1
    private volatile int onlineValueMask = 0xF3F;
    /**
     * All four enabled masks start at zero, so no bit is enabled and the callers' fallbacks decide
     * every case until masks are set or loaded. A value mask is consulted only for bits that its
     * enabled mask has set.
     */
    private volatile int onlineEnabledMask = 0;

    // Masks used when isDeviceInfoAllowed() is false and getPrivacyMode() == 1
    private volatile int offlineValueMask = 0xD17;
    private volatile int offlineEnabledMask = 0;

    // Masks used when isDeviceInfoAllowed() is true and getPrivacyMode() != 1
    private volatile int restrictedValueMask = 0xF3F;
    private volatile int restrictedEnabledMask = 0;

    // Masks used when isDeviceInfoAllowed() is false and getPrivacyMode() != 1
    private volatile int fallbackValueMask = 0xD1F;
    private volatile int fallbackEnabledMask = 0;

    // Delegates to the custom controller when one is set; on absence or error it uses the defaults
    private VCustomController delegatingController = new VCustomController() {
        @Override
        public String getImei() {
            try {
                if (customController != null) {
                    return customController.getImei();
                }
            } catch (Exception e) {
            }
            // The value getters fall back to the base VCustomController behaviour, while the flag
            // getters below hard-code their fallbacks.
            return super.getImei();
        }

        @Override
        public VLocation getLocation() {
            try {
                if (customController != null) {
                    return customController.getLocation();
                }
            } catch (Exception e) {
            }
            return super.getLocation();
        }

        @Override
        public String getOaid() {
            try {
                if (customController != null) {
                    return customController.getOaid();
                }
            } catch (Exception e) {
            }
            return super.getOaid();
        }

        @Override
        public boolean isCanPersonalRecommend() {
            try {
                if (customController != null) {
                    return customController.isCanPersonalRecommend();
                }
            } catch (Exception e) {
            }
            // With no controller, or one that throws, personalised recommendation defaults to
            // allowed.
            return true;
        }

        @Override
        public boolean isCanUseAndroidId() {
            try {
                if (customController != null) {
                    return customController.isCanUseAndroidId();
                }
            } catch (Exception e) {
            }
            // Android ID use follows the global device-info switch when the controller gives no
            // answer.
            return AdSdkManager.getInstance().isDeviceInfoAllowed();
        }

        @Override
        public boolean isCanUseApplist() {
            try {
                if (customController != null) {
                    return customController.isCanUseApplist();
                }
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        public boolean isCanUseImsi() {
            try {
                if (customController != null) {
                    return customController.isCanUseImsi();
                }
            } catch (Exception e) {
            }
            // IMSI use defaults to denied, as MAC use does below.
            return false;
        }

        @Override
        public boolean isCanUseIp() {
            try {
                if (customController != null) {
                    return customController.isCanUseIp();
                }
            } catch (Exception e) {
            }
            // By default, IP use is allowed only when the privacy mode is anything other than 1.
            return AdSdkManager.getInstance().getPrivacyMode() != 1;
        }

        @Override
        public boolean isCanUseLocation() {
            try {
                if (customController != null) {
                    return customController.isCanUseLocation();
                }
            } catch (Exception e) {
            }
            // Location use follows the global device-info switch when the controller gives no
            // answer.
            return AdSdkManager.getInstance().isDeviceInfoAllowed();
        }

        @Override
        public boolean isCanUseMac() {
            try {
                if (customController != null) {
                    return customController.isCanUseMac();
                }
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            try {
                if (customController != null) {
                    return customController.isCanUsePhoneState();
                }
            } catch (Exception e) {
            }
            // Phone-state use defaults to allowed, as app-list and external-write use do.
            return true;
        }

        @Override
        public boolean isCanUseWriteExternal() {
            try {
                if (customController != null) {
                    return customController.isCanUseWriteExternal();
                }
            } catch (Exception e) {
            }
            return true;
        }
    };

    public static PrivacyPermissionManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyPermissionManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance.
                if (instance == null) {
                    instance = new PrivacyPermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get the object.
     */
    private PrivacyPermissionManager() {
    }

    /**
     * Helper to read a bit from a mask.
     */
    private int getBit(int config, int bit) {
        // Bits are numbered from 1, with bit 1 the lowest. Example: getBit(0xF3F, 4) shifts 3903
        // right by 3 to give 487, whose low bit is 1.
        return (config >> (bit - 1)) & 1;
    }

    /**
     * Only -101 is remapped. Any other key is used directly as the 1-based bit, so keys 10 and
     * -101 are always enabled or allowed together.
     */
    private boolean isFlagSet(int config, int bit) {
        if (bit == -101) {
            bit = 10; // -101 shares bit 10
        }
        return getBit(config, bit) != 0;
    }


    /**
     * When the key is denied, the IMEI from the delegating controller is returned instead of the
     * cached one. The phone-state flag is queried once per argument, four times per call.
     */
    public String getImei() {
        return resolveValue(4,
                getImei2(),
                delegatingController.isCanUsePhoneState(),
                delegatingController.isCanUsePhoneState(),
                delegatingController.isCanUsePhoneState(),
                delegatingController.isCanUsePhoneState());
    }


    /**
     * Denied gives an empty string. Permitted reads the settings id from DeviceInfoCache under key
     * 9.
     */
    public String getAndroidId() {
        return resolveValue(9,
                "",
                delegatingController.isCanUseAndroidId(),
                delegatingController.isCanUseAndroidId(),
                delegatingController.isCanUseAndroidId(),
                delegatingController.isCanUseAndroidId());
    }


    public String getLocation() {
        VLocation location = getLocation2();
        // Built as longitude, a separator, then latitude; a null location gives an empty string.
        // resolveValue returns this string when key 5 is denied.
        String locString = (location != null)
                ? (location.getLng() + StringDecoder2.decode(new byte[]{}, 197) + location.getLat())
                : "";
        return resolveValue(5,
                locString,
                delegatingController.isCanUseLocation(),
                delegatingController.isCanUseLocation(),
                delegatingController.isCanUseLocation(),
                delegatingController.isCanUseLocation());
    }


    /**
     * Key 1 shares its fetch with key 11: fetchValue reads DeviceInfoCache.getDeviceId() for both.
     */
    public String getMac() {
        return resolveValue(1,
                "",
                delegatingController.isCanUseMac(),
                delegatingController.isCanUseMac(),
                delegatingController.isCanUseMac(),
                delegatingController.isCanUseMac());
    }


    /**
     * All four fallbacks are true, so the value is withheld only where an enabled bit 10 has its
     * value bit clear.
     */
    public String getOaid() {
        return resolveValue(10,
                "",
                true,
                true,
                true,
                true);
    }


    /**
     * Only the case of device info disallowed with privacy mode 1 falls back to an empty string;
     * the other three fetch unless an enabled bit 11 says otherwise.
     */
    public String getDeviceId() {
        return resolveValue(11,
                "",
                true,
                false,
                true,
                true);
    }

    /**
     * Returns fetchValue(permissionKey) when the selected case permits the key, and defaultValue
     * otherwise. onlineDefault pairs with the online masks, offlineDefault with offline,
     * lowFreqDefault with restricted and fallbackDefault with fallback. Example: with every
     * enabled mask at 0, device info allowed and mode 2, getDeviceId returns fetchValue(11),
     * because lowFreqDefault is true.
     */
    private String resolveValue(int permissionKey, String defaultValue,
                                boolean onlineDefault, boolean offlineDefault,
                                boolean lowFreqDefault, boolean fallbackDefault) {

        // Both switches are read on each call, so a change in AdSdkManager takes effect on the
        // next lookup without any reload here.
        if (AdSdkManager.getInstance().isDeviceInfoAllowed()) {
            if (AdSdkManager.getInstance().getPrivacyMode() == 1) {
                if (isFlagSet(onlineEnabledMask, permissionKey)) {
                    // Bit set in the enabled mask: the value mask decides
                    if (isFlagSet(onlineValueMask, permissionKey)) {
                        return fetchValue(permissionKey);
                    } else {
                        return defaultValue;
                    }
                } else {
                    // Otherwise the passed default decides
                    if (onlineDefault) {
                        return fetchValue(permissionKey);
                    } else {
                        return defaultValue;
                    }
                }
            } else {
                // Applies the same two-step rule with the restricted masks and lowFreqDefault.
                if (isFlagSet(restrictedEnabledMask, permissionKey)) {
                    if (isFlagSet(restrictedValueMask, permissionKey)) {
                        return fetchValue(permissionKey);
                    } else {
                        return defaultValue;
                    }
                } else {
                    if (lowFreqDefault) {
                        return fetchValue(permissionKey);
                    } else {
                        return defaultValue;
                    }
                }
            }
        } else {
            // With device info disallowed, mode 1 uses the offline masks and any other mode uses
            // the fallback masks.
            if (AdSdkManager.getInstance().getPrivacyMode() == 1) {
                if (isFlagSet(offlineEnabledMask, permissionKey)) {
                    if (isFlagSet(offlineValueMask, permissionKey)) {
                        return fetchValue(permissionKey);
                    } else {
                        return defaultValue;
                    }
                } else {
                    if (offlineDefault) {
                        return fetchValue(permissionKey);
                    } else {
                        return defaultValue;
                    }
                }
            } else {
                if (isFlagSet(fallbackEnabledMask, permissionKey)) {
                    if (isFlagSet(fallbackValueMask, permissionKey)) {
                        return fetchValue(permissionKey);
                    } else {
                        return defaultValue;
                    }
                } else {
                    if (fallbackDefault) {
                        return fetchValue(permissionKey);
                    } else {
                        return defaultValue;
                    }
                }
            }
        }
    }


    public boolean canUseAppList() {
        // Key 3 is only a permission bit; fetchValue has no case for it.
        return isPermitted(3,
                delegatingController.isCanUseApplist(),
                delegatingController.isCanUseApplist(),
                delegatingController.isCanUseApplist(),
                delegatingController.isCanUseApplist());
    }


    public boolean canUseIp() {
        // Under the default masks, this is false in privacy mode 1 through isCanUseIp's fallback,
        // unless a controller answers or an enabled bit 2 overrides it.
        return isPermitted(2,
                delegatingController.isCanUseIp(),
                delegatingController.isCanUseIp(),
                delegatingController.isCanUseIp(),
                delegatingController.isCanUseIp());
    }


    public boolean canUseIpAndMac() {
        // Short-circuits: canUseMac is not evaluated when IP use is denied.
        return canUseIp() && canUseMac();
    }


    public boolean canUseLocation() {
        return isPermitted(5,
                delegatingController.isCanUseLocation(),
                delegatingController.isCanUseLocation(),
                delegatingController.isCanUseLocation(),
                delegatingController.isCanUseLocation());
    }


    public boolean canUseMac() {
        return isPermitted(1,
                delegatingController.isCanUseMac(),
                delegatingController.isCanUseMac(),
                delegatingController.isCanUseMac(),
                delegatingController.isCanUseMac());
    }


    public boolean canUseOaid() {
        // Shares key 10 and all-true fallbacks with getOaid, so when this returns true, getOaid
        // fetches from the cache.
        return isPermitted(10,
                true,
                true,
                true,
                true);
    }


    public boolean canReadPhoneState() {
        // Uses the same key and flag as getImei, so it predicts whether getImei reads the cache.
        return isPermitted(4,
                delegatingController.isCanUsePhoneState(),
                delegatingController.isCanUsePhoneState(),
                delegatingController.isCanUsePhoneState(),
                delegatingController.isCanUsePhoneState());
    }


    public boolean canWriteExternal() {
        // Key 6 has no fetchValue case and is used only as a permission bit.
        return isPermitted(6,
                delegatingController.isCanUseWriteExternal(),
                delegatingController.isCanUseWriteExternal(),
                delegatingController.isCanUseWriteExternal(),
                delegatingController.isCanUseWriteExternal());
    }


    public boolean canPersonalRecommend() {
        // Ignores the masks entirely: only the controller, or its true fallback, decides.
        return delegatingController.isCanPersonalRecommend();
    }

    /**
     * The boolean counterpart of resolveValue, with the same case selection and the same pairing
     * of defaults to mask pairs. Being public, it accepts any key, including ones that have no
     * getter here.
     */
    public boolean isPermitted(int permissionKey, boolean onlineDefault, boolean offlineDefault,
                               boolean lowFreqDefault, boolean fallbackDefault) {
        if (AdSdkManager.getInstance().isDeviceInfoAllowed()) {
            if (AdSdkManager.getInstance().getPrivacyMode() == 1) {
                if (isFlagSet(onlineEnabledMask, permissionKey)) {
                    return isFlagSet(onlineValueMask, permissionKey);
                } else {
                    return onlineDefault;
                }
            } else {
                if (isFlagSet(restrictedEnabledMask, permissionKey)) {
                    return isFlagSet(restrictedValueMask, permissionKey);
                } else {
                    return lowFreqDefault;
                }
            }
        } else {
            if (AdSdkManager.getInstance().getPrivacyMode() == 1) {
                if (isFlagSet(offlineEnabledMask, permissionKey)) {
                    return isFlagSet(offlineValueMask, permissionKey);
                } else {
                    return offlineDefault;
                }
            } else {
                if (isFlagSet(fallbackEnabledMask, permissionKey)) {
                    return isFlagSet(fallbackValueMask, permissionKey);
                } else {
                    return fallbackDefault;
                }
            }
        }
    }


    public boolean hasCustomController() {
        // Reports only whether a controller was set; the masks and delegatingController work
        // either way.
        return customController != null;
    }


    /**
     * Besides storing the controller, this initialises DeviceInfoCache with the SDK context and
     * reloads all eight masks from AdManager storage. It uses the same defaults as the field
     * initialisers. Those initialisers read no storage, so masks persisted by the setters below
     * take effect in a new process only once this runs. Passing null clears the controller but
     * still does both steps.
     */
    public void setCustomController(VCustomController controller) {
        this.customController = controller;
        DeviceInfoCache.getInstance().init(AdSdkManager.getInstance().getContext());

        // Load stored masks
        this.onlineValueMask = AdManager.getInstance().getInt(StringDecoder2.decode(new byte[]{}, 99), 0xF3F);
        this.onlineEnabledMask = AdManager.getInstance().getInt(StringDecoder.decode(new byte[]{}, 114), 0x0);
        this.offlineValueMask = AdManager.getInstance().getInt(StringDecoder2.decode(new byte[]{}, 83), 0xD17);
        this.offlineEnabledMask = AdManager.getInstance().getInt(StringDecoder2.decode(new byte[]{}, 208), 0x0);
        this.restrictedValueMask = AdManager.getInstance().getInt(StringDecoder.decode(new byte[]{}, 241), 0xF3F);
        this.restrictedEnabledMask = AdManager.getInstance().getInt(StringDecoder2.decode(new byte[]{}, 179), 0x0);
        this.fallbackValueMask = AdManager.getInstance().getInt(StringDecoder.decode(new byte[]{}, 142), 0xD1F);
        this.fallbackEnabledMask = AdManager.getInstance().getInt(StringDecoder.decode(new byte[]{}, 121), 0x0);
    }


    /**
     * Updates the in-memory masks first, so the next lookup sees them, then persists both through
     * AdManager. Any int is accepted unchecked.
     */
    public void setOnlineMasks(int valueMask, int enabledMask) {
        this.onlineValueMask = valueMask;
        this.onlineEnabledMask = enabledMask;
        AdManager.getInstance().putInt(StringDecoder.decode(new byte[]{}, 1), valueMask);
        AdManager.getInstance().putInt(StringDecoder2.decode(new byte[]{}, 178), enabledMask);
    }


    /**
     * Same pattern as setOnlineMasks, for the offline pair.
     */
    public void setOfflineMasks(int valueMask, int enabledMask) {
        this.offlineValueMask = valueMask;
        this.offlineEnabledMask = enabledMask;
        AdManager.getInstance().putInt(StringDecoder2.decode(new byte[]{}, 46), valueMask);
        AdManager.getInstance().putInt(StringDecoder2.decode(new byte[]{}, 6), enabledMask);
    }


    /**
     * Same pattern as setOnlineMasks, for the restricted pair.
     */
    public void setRestrictedMasks(int valueMask, int enabledMask) {
        this.restrictedValueMask = valueMask;
        this.restrictedEnabledMask = enabledMask;
        AdManager.getInstance().putInt(StringDecoder.decode(new byte[]{}, 46), valueMask);
        AdManager.getInstance().putInt(StringDecoder2.decode(new byte[]{}, 215), enabledMask);
    }


    /**
     * Same pattern as setOnlineMasks, for the fallback pair.
     */
    public void setFallbackMasks(int valueMask, int enabledMask) {
        this.fallbackValueMask = valueMask;
        this.fallbackEnabledMask = enabledMask;
        AdManager.getInstance().putInt(StringDecoder2.decode(new byte[]{}, 146), valueMask);
        AdManager.getInstance().putInt(StringDecoder.decode(new byte[]{}, 42), enabledMask);
    }

    // Reads the value for a key from DeviceInfoCache
    private String fetchValue(int key) {
        // Keys without a case, such as 2, 3 and 6, return this empty string.
        String result = "";
        switch (key) {
            case -101:
                result = String.valueOf(DeviceInfoCache.getInstance().getServiceInfo());
                break;
            case 1:
                result = DeviceInfoCache.getInstance().getDeviceId();
                break;
            case 4:
                result = DeviceInfoCache.getInstance().getImei();
                break;
            case 5:
                result = DeviceInfoCache.getInstance().getLocation();
                break;
            case 9:
                result = DeviceInfoCache.getInstance().getSettingsId();
                break;
            case 10:
                result = DeviceInfoCache.getInstance().getMediaId();
                // An empty cached media id falls back to the delegating controller's OAID, which
                // may come from the custom controller or the base-class default.
                if (TextUtils.isEmpty(result)) {
                    result = delegatingController.getOaid();
                }
                break;
            case 11:
                result = DeviceInfoCache.getInstance().getDeviceId();
                break;
            case 12:
                result = DeviceInfoCache.getInstance().getUserAgent();
                break;
            case 13:
                result = DeviceInfoCache.getInstance().getClientId();
                break;
            case 14:
                result = DeviceInfoCache.getInstance().getCarrier();
                break;
        }
        return result;
    }

    /**
     * Goes through the wrapper, so an absent or throwing controller yields the base-class value
     * instead of an exception.
     */
    public String getImei2() {
        return delegatingController.getImei();
    }


    public VLocation getLocation2() {
        return delegatingController.getLocation();
    }


    /**
     * Unlike getImei2, this calls the controller directly, so its exceptions reach the caller.
     * With no controller it returns an empty string.
     */
    public String getCustomImei() {
        if (customController != null) {
            return customController.getImei();
        }
        return "";
    }


    public String getCustomLocation() {
        if (customController != null) {
            VLocation location = customController.getLocation();
            if (location != null) {
                // Joins latitude before longitude, the reverse of the order getLocation uses.
                return location.getLat() + StringDecoder.decode(new byte[]{}, 94) + location.getLng();
            }
        }
        return "";
    }


    public String getOaid2() {
        // Calls the controller directly and returns an empty string when none is set, bypassing
        // the masks and the wrapper's fallbacks.
        if (customController != null) {
            return customController.getOaid();
        }
        return "";
    }


    public String getDeviceIndex() {
        // Key -101 is checked against bit 10, and fetchValue turns it into the string form of the
        // service info. When denied, the result is "-1".
        return resolveValue(-101,
                String.valueOf(-1),
                true,
                true,
                true,
                true);
    }


    public String getDeviceIdWithFallback() {
        // Starts from the gated IMEI, which, when key 4 is denied, is the delegating controller's
        // IMEI.
        String deviceId = getImei();
        // An empty result, or one equal to a fixed decoded string, is replaced by the id stored in
        // AdManager.
        if (TextUtils.isEmpty(deviceId) || StringDecoder2.decode(new byte[]{}, 86).equals(deviceId)) {
            deviceId = AdManager.getInstance().getStoredDeviceId();
        }
        // If the stored id is also empty or equals a second decoded string, a third decoded
        // constant is returned instead.
        return TextUtils.isEmpty(deviceId) || TextUtils.equals(StringDecoder2.decode(new byte[]{}, 174), deviceId)
                ? StringDecoder.decode(new byte[]{}, 125) : deviceId;
    }


    public String getSecondaryDeviceId() {
        // Key 13 reads the client id from DeviceInfoCache. With all fallbacks true, it is fetched
        // unless an enabled bit 13 has a clear value bit.
        return resolveValue(13,
                "",
                true,
                true,
                true,
                true);
    }


    public String getTertiaryDeviceId() {
        // Key 12 reads the user agent from DeviceInfoCache, under the same all-true fallbacks.
        return resolveValue(12,
                "",
                true,
                true,
                true,
                true);
    }


    public String getSupplementaryId() {
        // Key 14 reads the carrier from DeviceInfoCache, under the same all-true fallbacks.
        return resolveValue(14,
                "",
                true,
                true,
                true,
                true);
    }


    public int getPersonalRecommendCode() {
        // Encodes the wrapper's answer as 1 for allowed and 0 for not allowed.
        return delegatingController.isCanPersonalRecommend() ? 1 : 0;
    }


    /**
     * Each getter touches DeviceInfoCache only through fetchValue, so denied keys skip the cache.
     * getImei and getLocation still query the delegating controller for their defaults, whatever
     * the masks say.
     */
    public void prefetchDeviceInfo() {
        // Calls each device info getter once; the results are discarded
        getMac();
        getImei();
        getLocation();
        getAndroidId();
        getOaid();
        getDeviceId();
        getDeviceIndex();
        getSupplementaryId();
        getSecondaryDeviceId();
        getTertiaryDeviceId();
    }

}
