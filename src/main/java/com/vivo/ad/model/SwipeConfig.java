/*
 * Holds the tuning values for a swipe gesture: a threshold, distances, speeds, a slope, an angle
 * range, a level, a duration and an interval. The no-argument constructor keeps the field
 * initializers, while the JSON constructor reads every value except progress and level with its
 * own fallbacks; setters then let callers adjust most fields. progress acts as a multiplier on the
 * two distances, applied by getScaledMinDistance and getScaledMaxDistance.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringCipher;
import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class SwipeConfig implements Serializable {
    private float threshold = 15;
    private float maxDistance = 10;
    private float minDistance = 10;
    // 速度限制
    private float speedLimit = 5;
    private float minSpeed = 5;
    // 距离缩放系数，接近 0 时不缩放
    private float progress = 0;

    private float maxSlope = 0;

    // 最小角度
    private float minAngle = 0;
    // 最大角度
    private float maxAngle = 0;
    /**
     * level is never read from JSON; it stays 1 unless setLevel changes it.
     */
    private int level = 1;

    private long duration = 500;
    private long interval = 100;

    public float getThreshold() {
        return threshold;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getDuration() {
        return duration;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getScaledMinDistance() {
        // Example: minDistance 10 with progress 2 gives 20, while progress 0.005 counts as unset
        // and returns 10.
        if (progress < 0.01) {
            return minDistance;
        }

        return minDistance * progress;
    }

    public float getScaledMaxDistance() {
        if (progress < 0.01) {
            return maxDistance;
        }

        return maxDistance * progress;
    }

    public float getMinDistance() {
        return minDistance;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Keeps every initializer, so maxSlope is 0 here even though the JSON constructor falls back
     * to 30 for it.
     */
    public SwipeConfig() {
    }

    public float getMinAngle() {
        return minAngle;
    }

    public float getMaxAngle() {
        return maxAngle;
    }

    public float getMaxSlope() {
        return maxSlope;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public long getInterval() {
        return interval;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeedLimit(float speedLimit) {
        this.speedLimit = speedLimit;
    }

    public void setMinDistance(float minDistance) {
        this.minDistance = minDistance;
    }

    public float getSpeedLimit() {
        return speedLimit;
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public SwipeConfig(JSONObject jsonObject) {
        // The first seven fallbacks (500, 100, 15, 10, 10, 5, 5) match the field initializers, so
        // these fields start from the same numbers whichever constructor is used.
        duration = JsonParserUtil.getLong(StringCipher.decryptString(new byte[]{}, 157),
                jsonObject, 500);
        interval = JsonParserUtil.getLong(StringDecoder.decode(new byte[]{}, 96), jsonObject,
                100);
        threshold = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 152),
                jsonObject, 15);
        maxDistance = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 210),
                jsonObject, 10);
        minDistance = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 181),
                jsonObject, 10);
        speedLimit = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 86),
                jsonObject, 5);
        minSpeed = JsonParserUtil.getFloat(StringCipher.decryptString(new byte[]{}, 167),
                jsonObject, 5);

        maxSlope = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 52), jsonObject,
                30);

        // Both angles fall back to -1 here, while the no-argument constructor leaves them at 0.
        minAngle = JsonParserUtil.getFloat(StringCipher.decryptString(new byte[]{}, 219),
                jsonObject, -1);

        maxAngle = JsonParserUtil.getFloat(StringCipher.decryptString(new byte[]{}, 73),
                jsonObject, -1);
    }
}
