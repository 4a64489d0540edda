// Stand-in for the ad SDK's material-cache entry (com.vivo.mobilead.cachemodel.CacheInfo), which the tree lacks:
// what the material cache knows about one cached material, as the reports read it.
package com.vivo.mobilead.cachemodel;

public class CacheInfo {
    public int num;
    public long time;
    public String value;
    public long preCacheTime;
    public int cacheType;
    public String materialParams;
    public long materialSize;
    public int replyCount;
    public String miniAppId;
    public long requestTime;
    public int requestPosition;
    public long fileSize;
    public int fileStatus;
    public String filePath;
}
