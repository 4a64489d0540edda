/*
 * Works out which device-data items the anti-fraud component may not collect, starts that
 * component with the resulting exclusion set and keeps the server identifier it reports back. Each
 * exclusion decision comes from one of four stored policy groups, a mask plus a flag word, picked
 * by whether default collection is enabled and whether the access mode is 1. Items without a flag
 * bit fall back to the privacy answers of defaultController, which prefers the host's
 * customController. setCustomController loads the saved groups and should run before init, since
 * init builds the exclusion set from those fields; the save methods store new groups but do not
 * rebuild the set.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Application;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;

import java.util.HashSet;
import java.util.Set;

/**
 * @Description: 反欺诈管理类
 */
public class AntiFraudManager {
    /**
     * Created lazily by getInstance and then shared by every caller of this class.
     */
    private static AntiFraudManager instance;
    // 服务端返回的smid
    private String serverSmid;
    // 获取smid的时间
    private long smidTime;
    // 不允许收集的项的集合
    private Set<String> notCollectItems = new HashSet<>();
    /**
     * Host-supplied privacy controller; stays null until setCustomController runs, and while null
     * every defaultController answer comes from its built-in fallback.
     */
    private VCustomController customController;
    /**
     * Four mask and flag pairs, one per combination of default collection and access mode; bit n
     * (counting from 1) of a flag marks item n as configured, and the same bit of the mask then
     * decides whether it is collected. These initial values match the defaults read back in
     * setCustomController.
     */
    private volatile int primaryMask = 3903;
    private volatile int primaryFlag = 0;
    private volatile int secondaryMask = 3351;
    private volatile int secondaryFlag = 0;
    private volatile int tertiaryMask = 3903;
    private volatile int tertiaryFlag = 0;
    private volatile int quaternaryMask = 3359;
    private volatile int quaternaryFlag = 0;
    // 隐私策略：优先使用自定义策略，未设置时按SDK配置返回默认值
    private VCustomController defaultController = new VCustomController() {

        // Every override has the same shape: return the custom controller's answer when one is
        // set, and use the fallback when it is null or when its call throws, since the empty catch
        // swallows the exception.
        @Override
        public boolean isCanUsePhoneState() {
            try {
                if (null != customController) {
                    return customController.isCanUsePhoneState();
                }
            } catch (Exception e) {
            }
            // With no custom controller, phone state, external write, personal recommendation and
            // the app list are allowed, while MAC and IMSI are refused.
            return true;
        }

        @Override
        public boolean isCanUseLocation() {
            try {
                if (null != customController) {
                    return customController.isCanUseLocation();
                }
            } catch (Exception e) {
            }
            // Location and Android ID follow the SDK-wide default-collection switch when the host
            // has not decided.
            return AdSdkManager.getInstance().isDefaultCollectEnabled();
        }

        @Override
        public boolean isCanUseWriteExternal() {
            try {
                if (null != customController) {
                    return customController.isCanUseWriteExternal();
                }
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        public boolean isCanUseAndroidId() {
            try {
                if (null != customController) {
                    return customController.isCanUseAndroidId();
                }
            } catch (Exception e) {
            }
            return AdSdkManager.getInstance().isDefaultCollectEnabled();
        }

        @Override
        public boolean isCanUseMac() {
            try {
                if (null != customController) {
                    return customController.isCanUseMac();
                }
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public boolean isCanUseImsi() {
            try {
                if (null != customController) {
                    return customController.isCanUseImsi();
                }
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public String getImei() {
            try {
                if (null != customController) {
                    return customController.getImei();
                }
            } catch (Exception e) {
            }
            // Falls back to the base class value, as getLocation does below.
            return super.getImei();
        }

        @Override
        public boolean isCanPersonalRecommend() {
            try {
                if (null != customController) {
                    return customController.isCanPersonalRecommend();
                }
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        public boolean isCanUseApplist() {
            try {
                if (null != customController) {
                    return customController.isCanUseApplist();
                }
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        public VLocation getLocation() {
            try {
                if (null != customController) {
                    return customController.getLocation();
                }
            } catch (Exception e) {
            }
            return super.getLocation();
        }

        @Override
        public boolean isCanUseIp() {
            try {
                if (null != customController) {
                    return customController.isCanUseIp();
                }
            } catch (Exception e) {
            }
            // IP use is allowed by default in every access mode except mode 1.
            return AdSdkManager.getInstance().getAccessMode() != 1;
        }
    };

    /**
     * Positions are 1-based, so pos 1 tests the lowest bit.
     */
    private boolean isBitSet(int flag, int pos) {
        return getBit(flag, pos) != 0;
    }

    /**
     * 获取第多少位的值
     *
     * @param x   指定的值
     * @param pos 第多少位
     * @return 该位的值（0或1）
     */
    private int getBit(int x, int pos) {
        // Example: getBit(5, 3) shifts 5 (binary 101) right by 2 to give 1, then masks with 1, so
        // bit 3 is set; getBit(5, 2) gives 0.
        return ((x) >> (pos - 1)) & (1);
    }

    /**
     * 保存策略（默认允许采集且接入模式为1时使用）
     *
     * @param itemMask       各项是否允许采集（按位）
     * @param itemAuthority  各项是否单独配置了策略（按位）
     */
    public void savePrimaryPolicy(int itemMask, int itemAuthority) {
        // The in-memory fields take effect for later updateNotCollect calls; the stored copy is
        // what setCustomController reads back next time.
        primaryMask = itemMask;
        primaryFlag = itemAuthority;
        // The item mask and authority are stored under separate keys, and each save method has its
        // own key pair so the four groups never overwrite one another.
        AdManager.getInstance().putInt(StringDecoder.decryptString(new byte[]{
        }, 115), itemMask);
        AdManager.getInstance().putInt(StringDecoder.decryptString(new byte[]{
        }, 99), itemAuthority);
    }

    /**
     * 保存策略（默认不允许采集且接入模式为1时使用）
     *
     * @param itemMask       各项是否允许采集（按位）
     * @param itemAuthority  各项是否单独配置了策略（按位）
     */
    public void saveSecondaryPolicy(int itemMask, int itemAuthority) {
        secondaryMask = itemMask;
        secondaryFlag = itemAuthority;
        AdManager.getInstance().putInt(StringDecoder2.decryptString(new byte[]{
        }, 138), itemMask);
        AdManager.getInstance().putInt(StringDecoder2.decryptString(new byte[]{
        }, 211), itemAuthority);
    }

    /**
     * 保存策略（默认允许采集且接入模式不为1时使用）
     *
     * @param itemMask       各项是否允许采集（按位）
     * @param itemAuthority  各项是否单独配置了策略（按位）
     */
    public void saveTertiaryPolicy(int itemMask, int itemAuthority) {
        tertiaryMask = itemMask;
        tertiaryFlag = itemAuthority;
        AdManager.getInstance().putInt(StringDecoder2.decryptString(new byte[]{
        }, 186), itemMask);
        AdManager.getInstance().putInt(StringDecoder2.decryptString(new byte[]{
        }, 166), itemAuthority);
    }

    /**
     * 保存策略（默认不允许采集且接入模式不为1时使用）
     *
     * @param itemMask       各项是否允许采集（按位）
     * @param itemAuthority  各项是否单独配置了策略（按位）
     */
    public void saveQuaternaryPolicy(int itemMask, int itemAuthority) {
        quaternaryMask = itemMask;
        quaternaryFlag = itemAuthority;
        AdManager.getInstance().putInt(StringDecoder2.decryptString(new byte[]{
        }, 218), itemMask);
        AdManager.getInstance().putInt(StringDecoder.decryptString(new byte[]{
        }, 230), itemAuthority);
    }

    /**
     * 获取实例
     */
    public static AntiFraudManager getInstance() {
        // The null check outside the lock skips synchronisation once the instance exists; the
        // second check inside stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (PrivacyPermissionManager.class) {
                if (instance == null) {
                    instance = new AntiFraudManager();
                }
            }
        }
        return instance;
    }

    /**
     * 填充不搜集的字段
     */
    private void populateNotCollect() {
        // Each item's default permission is routed through updateNotCollect, which lets a flagged
        // policy bit override it.
        updateNotCollect(1, defaultController.isCanUseMac());
        updateNotCollect(2, defaultController.isCanUseIp());
        // Items 10 and 13 are passed as collectable, so they are excluded only when the active
        // group flags them and clears their mask bit.
        updateNotCollect(10, true);
        updateNotCollect(9, defaultController.isCanUseAndroidId());
        updateNotCollect(13, true);
        updateNotCollect(5, defaultController.isCanUseLocation());
        updateNotCollect(6, defaultController.isCanUseWriteExternal());
        // 始终不采集的项
        notCollectItems.add(StringDecoder2.decryptString(new byte[]{
        }, 231));
        // These two entries are added whatever the policies or controller say.
        notCollectItems.add(StringDecoder2.decryptString(new byte[]{
        }, 126));
    }

    /**
     * 获取服务端返回的smid
     *
     * @return smid
     */
    public String getServerSmid() {
        // Null until the anti-fraud component reports success through the callback registered in
        // init.
        return serverSmid;
    }

    /**
     * 获取缓存smid时间
     *
     * @return 获取smid时的时间戳
     */
    public long getSmidTime() {
        // Zero until the first successful callback; later successes replace both this and the
        // identifier together.
        return smidTime;
    }


    /**
     * 初始化
     *
     * @param application application
     */
    public void init(Application application) {
        // Clearing first means a repeated init rebuilds the set from the current policies instead
        // of adding to the previous run's entries.
        notCollectItems.clear();
        populateNotCollect();
        // Vivo反欺诈
        VivoAntiFraud.VivoOption vivoOption = new VivoAntiFraud.VivoOption();
        // Organization, app id, public key and both URLs are fixed values built into the class.
        vivoOption.setOrganization(StringDecoder.decryptString(new byte[]{
        }, 21));
        vivoOption.setAppId(StringDecoder2.decryptString(new byte[]{
        }, 86));
        vivoOption.setPublicKey(StringDecoder.decryptString(new byte[]{
        }, 76));
        vivoOption.setUrl(StringDecoder.decryptString(new byte[]{
        }, 141));
        vivoOption.setConfUrl(StringDecoder.decryptString(new byte[]{
        }, 148));
        // The exclusion set must be complete before create, because the option carries it into the
        // component.
        vivoOption.setNotCollect(notCollectItems);
        // The boolean result is only logged; the callback is registered whether or not creation
        // succeeded.
        boolean isInitSuccess = VivoAntiFraud.create(application, vivoOption);
        String msg = StringDecoder.decryptString(new byte[]{
        }, 14) + isInitSuccess;
        LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{
        }, 89), msg);
        // The callback runs whenever the component delivers an identifier, possibly on another
        // thread, and writes the fields read by getServerSmid and getSmidTime.
        VivoAntiFraud.registerServerIdCallback(new VivoAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String smid) {
                serverSmid = smid;
                // The timestamp lets callers judge how old the cached identifier is.
                smidTime = System.currentTimeMillis();
            }

            // Errors are ignored, so an earlier identifier and its time are kept after a failure.
            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * 设置策略
     *
     * @param controller controller
     */
    public void setCustomController(VCustomController controller) {
        //读取已保存的各组策略
        this.customController = controller;
        // Each group falls back to the same defaults as its field initialiser when nothing has
        // been saved, so a first run and a fresh object agree.
        primaryMask = AdManager.getInstance().getInt(StringDecoder.decryptString(new byte[]{
        }, 89), 3903);
        primaryFlag = AdManager.getInstance().getInt(StringDecoder.decryptString(new byte[]{
        }, 72), 0);
        secondaryMask = AdManager.getInstance().getInt(StringDecoder.decryptString(new byte[]{
        }, 17), 3351);
        secondaryFlag = AdManager.getInstance().getInt(StringDecoder.decryptString(new byte[]{
        }, 217), 0);
        tertiaryMask = AdManager.getInstance().getInt(StringDecoder2.decryptString(new byte[]{
        }, 87), 3903);
        tertiaryFlag = AdManager.getInstance().getInt(StringDecoder.decryptString(new byte[]{
        }, 67), 0);
        quaternaryMask = AdManager.getInstance().getInt(StringDecoder2.decryptString(new byte[]{
        }, 204), 3359);
        quaternaryFlag = AdManager.getInstance().getInt(StringDecoder.decryptString(new byte[]{
        }, 130), 0);
    }

    /**
     * 更新不采集字段：该项单独配置了策略时以策略为准，否则在不允许采集时加入不采集集合
     *
     * @param item      item
     * @param isCollect isCollect
     */
    public void updateNotCollect(int item, boolean isCollect) {
        // Picks one of four groups. Example: default collection enabled and access mode 2 use the
        // tertiary pair; for item 5 with tertiaryFlag 16 (bit 5 set) and tertiaryMask 0, the item
        // is excluded even when isCollect is true.
        if (AdSdkManager.getInstance().isDefaultCollectEnabled()) {
            if (AdSdkManager.getInstance().getAccessMode() == 1) {
                // A set flag bit means the stored mask alone decides and isCollect is ignored;
                // otherwise the caller's isCollect decides.
                if (isBitSet(primaryFlag, item)) {
                    if (!isBitSet(primaryMask, item)) {
                        addNotCollectItem(item);
                    }
                } else if (!isCollect) {
                    addNotCollectItem(item);
                }
            } else {
                if (isBitSet(tertiaryFlag, item)) {
                    if (!isBitSet(tertiaryMask, item)) {
                        addNotCollectItem(item);
                    }
                } else if (!isCollect) {
                    addNotCollectItem(item);
                }
            }
        } else {
            if (AdSdkManager.getInstance().getAccessMode() == 1) {
                if (isBitSet(secondaryFlag, item)) {
                    if (!isBitSet(secondaryMask, item)) {
                        addNotCollectItem(item);
                    }
                } else if (!isCollect) {
                    addNotCollectItem(item);
                }
            } else {
                if (isBitSet(quaternaryFlag, item)) {
                    if (!isBitSet(quaternaryMask, item)) {
                        addNotCollectItem(item);
                    }
                } else if (!isCollect) {
                    addNotCollectItem(item);
                }
            }
        }
    }

    /**
     * 添加不采集字段
     *
     * @param item item
     */
    private void addNotCollectItem(int item) {
        // Maps an item number to the field names sent as exclusions; numbers without a case add
        // nothing, and adding an existing name is harmless because the set ignores duplicates.
        switch (item) {
            // Item 1 excludes three separate fields at once; every other case adds a single one.
            case 1:
                notCollectItems.add(StringDecoder.decryptString(new byte[]{
                }, 132));
                notCollectItems.add(StringDecoder2.decryptString(new byte[]{
                }, 212));
                notCollectItems.add(StringDecoder2.decryptString(new byte[]{
                }, 185));
                break;
            // Case order does not matter; each case adds its names and breaks.
            case 9:
                notCollectItems.add(StringDecoder.decryptString(new byte[]{
                }, 34));
                break;
            case 2:
                notCollectItems.add(StringDecoder.decryptString(new byte[]{
                }, 127));
                break;
            case 5:
                notCollectItems.add(StringDecoder.decryptString(new byte[]{
                }, 60));
                break;
            case 6:
                notCollectItems.add(StringDecoder.decryptString(new byte[]{
                }, 83));
                break;
            case 10:
                notCollectItems.add(StringDecoder.decryptString(new byte[]{
                }, 131));
                break;
            case 13:
                notCollectItems.add(StringDecoder.decryptString(new byte[]{
                }, 208));
                break;
        }
    }

}
