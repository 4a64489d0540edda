/*
 * Checks whether the third-party ad SDKs behind the Gdt, Ks and Tt checks can be used, by calling
 * Class.forName on names returned from StringDecoder or StringDecoder2 decryptString. Each SDK has
 * a private isXEnabled gate that combines a base class lookup with that SDK's version check. Each
 * public ready method first passes that gate, then looks up the classes for one ad format, and
 * finally requires the SDK's config flag plus isThird from the AdSdkManager config. The int-keyed
 * dispatchers map an ad type code to one ready method, and the legacy methods test a two-class
 * presence pattern instead of readiness. Nothing is cached, so every call repeats the lookups and
 * config reads, and Class.forName may run a found class's static initializer the first time.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.util.sdkversion.GdtVersionCheck;
import com.vivo.mobilead.util.sdkversion.KsVersionCheck;
import com.vivo.mobilead.util.sdkversion.TtVersionCheck;

public class SdkAvailabilityChecker {
    /**
     * Base gate for every Gdt ready method: true only when the base class resolves and
     * GdtVersionCheck accepts the installed version, in that order, so the version check never
     * runs without the class.
     */
    private static boolean isGdtEnabled() {
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{},
                    117));
            return GdtVersionCheck.isGdtSdkVersion();
        } catch (Exception e) {
            return false;
        }
    }

    // True when the first class exists and the second one does not
    public static boolean isLegacyGdtAbsent(){
        // The presence flag stays false when the lookup throws ClassNotFoundException; any other
        // exception is not caught here and propagates.
        boolean isPresent = false;
        try{
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 69));
            isPresent = true;
        }catch (ClassNotFoundException e){

        }
        // The early return means the second lookup runs only when the first class was found; with
        // the first class missing the result is false whatever the second would say.
        if (!isPresent) {
            return false;
        }
        boolean isPresent2 = false;
        try{
            Class.forName(StringDecoder.decryptString(new byte[]{}, 247));
            isPresent2 = true;
        }catch (ClassNotFoundException e){

        }
        // Worked cases: first present and second missing gives true; both present gives false;
        // first missing gives false from the early return above.
        return !isPresent2;
    }

    /**
     * Presence-only probe: unlike the isXEnabled gates it skips any version check, so the class
     * being resolvable is enough for true.
     */
    public static boolean isSdkPresent() {
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 26));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    // True when the first class exists and the second one does not
    public static boolean isLegacyKsAbsent(){
        // Same two-step pattern as isLegacyGdtAbsent, but both names here come from StringDecoder.
        boolean isPresent = false;
        try{
            Class.forName(StringDecoder.decryptString(new byte[]{}, 15));
            isPresent = true;
        }catch (ClassNotFoundException e){

        }
        if (!isPresent) {
            return false;
        }
        boolean isPresent2 = false;
        try{
            // isLegacyTtAbsent passes the same decoder and argument for its second lookup, so the
            // Ks and Tt legacy checks require the absence of the same class.
            Class.forName(StringDecoder.decryptString(new byte[]{}, 72));
            isPresent2 = true;
        }catch (ClassNotFoundException e){

        }
        return !isPresent2;
    }

    /**
     * Gate used by every Ks ready method; any Exception, including one from KsVersionCheck,
     * collapses to false.
     */
    private static boolean isKsEnabled() {
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 254));
            return KsVersionCheck.isKsSdkVersion();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gate used by every Tt ready method and by isTtThirdPartyReady, with the same
     * lookup-then-version order as the Gdt gate.
     */
    private static boolean isTtEnabled() {
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 181));
            return TtVersionCheck.isTtSdkVersion();
        } catch (Exception e) {
            return false;
        }
    }

    // True when the first class exists and the second one does not
    public static boolean isLegacyTtAbsent(){
        boolean isPresent = false;
        try{
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 205));
            isPresent = true;
        }catch (ClassNotFoundException e){

        }
        if (!isPresent) {
            return false;
        }
        boolean isPresent2 = false;
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 72));
            isPresent2 = true;
        }catch (ClassNotFoundException e){

        }
        return !isPresent2;
    }

    public static boolean isKsFeedReady() {
        // isReady starts false and is returned unchanged on each early exit, so only passing all
        // three stages (gate, class lookups, config flags) sets it to true.
        boolean isReady = false;
        if (!isKsEnabled()) {
            return isReady;
        }
        try {
            // Both lookups share one try, so a missing class in either gives false, and the second
            // is not attempted when the first fails.
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 38));
            Class.forName(StringDecoder.decryptString(new byte[]{}, 188));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        // The config comes from the AdSdkManager singleton and both isKs and isThird must hold, so
        // a fully installed SDK still reports false when either flag is off.
        if (AdSdkManager.getInstance().getConfig().isKs() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isKsBannerReady() {
        boolean isReady = false;
        if (!isKsEnabled()) {
            return isReady;
        }
        try {
            // Single class lookup for this format; the gate and config rule match isKsFeedReady.
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 123));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isKs() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isKsSplashReady() {
        boolean isReady = false;
        if (!isKsEnabled()) {
            return isReady;
        }
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 61));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isKs() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isKsRewardReady() {
        boolean isReady = false;
        if (!isKsEnabled()) {
            return isReady;
        }
        try{
            Class.forName(StringDecoder2.decryptString(new byte[]{},
                    230));
        }catch (ClassNotFoundException e){
            return isReady;
        }

        if (AdSdkManager.getInstance().getConfig().isKs() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isKsDrawReady() {
        boolean isReady = false;
        if (!isKsEnabled()) {
            return isReady;
        }
        try{
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 211));
        }catch (ClassNotFoundException e){
            return isReady;
        }

        if (AdSdkManager.getInstance().getConfig().isKs() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isKsInterstitialReady() {
        boolean isReady = false;
        if (!isKsEnabled()) {
            return isReady;
        }
        try{
            Class.forName(StringDecoder.decryptString(new byte[]{}, 233));
        }catch (ClassNotFoundException e){
            return isReady;
        }

        if (AdSdkManager.getInstance().getConfig().isKs() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isTtBannerReady(){
        boolean isReady = false;
        if (!isTtEnabled()) {
            return isReady;
        }
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 103));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        // Tt ready methods test isTt together with isThird in place of the Ks flag.
        if (AdSdkManager.getInstance().getConfig().isTt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isTtSplashReady(){
        boolean isReady = false;
        if (!isTtEnabled()) {
            return isReady;
        }
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 101));
            // Splash needs two classes, from different decoders; a missing one ends the method
            // before the config is read.
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 106));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isTt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isTtRewardReady(){
        boolean isReady = false;
        if (!isTtEnabled()) {
            return isReady;
        }
        try{
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 228));
            // Only ClassNotFoundException is caught around these lookups, so another exception
            // from decryptString here escapes to the caller, unlike in the gate methods.
            Class.forName(StringDecoder.decryptString(new byte[]{}, 207));
        }catch (ClassNotFoundException e){
            return isReady;
        }

        if (AdSdkManager.getInstance().getConfig().isTt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isTtInterstitialReady(){
        boolean isReady = false;
        if (!isTtEnabled()) {
            return isReady;
        }
        try{
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 161));
        }catch (ClassNotFoundException e){
            return isReady;
        }

        if (AdSdkManager.getInstance().getConfig().isTt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isTtFeedReady(){
        boolean isReady = false;
        if (!isTtEnabled()) {
            return isReady;
        }
        try{
            Class.forName(StringDecoder2.decryptString(new byte[]{},
                    216));
        }catch (ClassNotFoundException e){
            return isReady;
        }

        if (AdSdkManager.getInstance().getConfig().isTt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    public static boolean isTtDrawReady(){
        boolean isReady = false;
        if (!isTtEnabled()) {
            return isReady;
        }
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 254));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isTt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }

    /**
     * 根据广告类型判断 GDT SDK 是否可用
     * 带安全校验，防止类不存在导致崩溃
     */
    public static boolean isGdtAdTypeAvailable(int adType) {
        // Codes not listed fall to default and return false without any lookup; for example adType
        // 51 routes to isGdtFeedReady while adType 4 returns false at once.
        switch (adType) {
            case 2:
                return isGdtBannerReady();
            case 3:
                return isGdtRewardReady();
            case 5:
                return isGdtInterstitialReady();
            case 1:
                return isGdtDrawReady();
            case 9:
                return isGdtSplashReady();
            case 51:
                return isGdtFeedReady();
            default:
                return false;
        }
    }
    /**
     * Same three stages as the other Gdt ready methods, with one class lookup for this format.
     */
    public static boolean isGdtNativeReady() {
        boolean isReady = false;
        if (!isGdtEnabled()) {
            return isReady;
        }

        try {
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 144));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        // Gdt ready methods require isGdt together with isThird.
        if (AdSdkManager.getInstance().getConfig().isGdt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }
    public static boolean isGdtDrawReady() {
        boolean isReady = false;
        if (!isGdtEnabled()) {
            return isReady;
        }

        try {
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 220));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isGdt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }
    public static boolean isGdtSplashReady() {
        boolean isReady = false;
        if (!isGdtEnabled()) {
            return isReady;
        }

        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 162));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isGdt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }
    public static boolean isGdtFeedReady() {
        boolean isReady = false;
        if (!isGdtEnabled()) {
            return isReady;
        }

        try {
            // Feed requires two classes from StringDecoder; both must resolve before the config
            // flags are read.
            Class.forName(StringDecoder.decryptString(new byte[]{}, 49));
            Class.forName(StringDecoder.decryptString(new byte[]{}, 114));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isGdt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }
    public static boolean isGdtRewardReady() {
        boolean isReady = false;
        if (!isGdtEnabled()) {
            return isReady;
        }

        try {
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 183));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isGdt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }
    public static boolean isGdtInterstitialReady() {
        boolean isReady = false;
        if (!isGdtEnabled()) {
            return isReady;
        }

        try {
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 38));
            // Interstitial checks two StringDecoder2 names, the first with the same argument as
            // the first lookup in isKsFeedReady.
            Class.forName(StringDecoder2.decryptString(new byte[]{}, 214));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isGdt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }
    public static boolean isGdtBannerReady() {
        boolean isReady = false;
        if (!isGdtEnabled()) {
            return isReady;
        }

        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 205));
        } catch (ClassNotFoundException e) {
            return isReady;
        }
        if (AdSdkManager.getInstance().getConfig().isGdt() && AdSdkManager.getInstance().getConfig().isThird()) {
            isReady = true;
        }
        return isReady;
    }
    /**
     * 根据广告类型判断 TT SDK 是否可用
     * 带安全校验，防止类不存在导致崩溃
     */
    public static boolean isTtAdTypeAvailable(int adType) {
        // The Tt mapping differs from the Gdt one for two codes: code 1 goes to
        // isTtThirdPartyReady and code 9 to isTtDrawReady, so one code can select a different
        // method per SDK.
        switch (adType) {
            case 1:
                return isTtThirdPartyReady();
            case 2:
                return isTtBannerReady();
            case 3:
                return isTtRewardReady();
            case 5:
                return isTtInterstitialReady();
            case 51:
                return isTtFeedReady();
            case 9:
                return isTtDrawReady();
            default:
                return false;
        }
    }

    /**
     * 判断 TT SDK 是否可用
     * 带安全校验，防止类不存在导致崩溃
     */
    public static boolean isTtThirdPartyReady() {
        // Returns directly instead of through an isReady flag, and reads the config inside the
        // try; the outcome follows the same rule: false unless the gate, the lookup and both
        // config flags pass.
        if (!isTtEnabled()) {
            return false;
        }
        try {
            Class.forName(StringDecoder.decryptString(new byte[]{}, 41));
            return AdSdkManager.getInstance().getConfig().isTt() && AdSdkManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * 根据广告类型判断 GDT SDK 或 KS SDK 是否可用
     * 带安全校验，防止类不存在导致崩溃
     */
    public static boolean isGdtOrKsAdTypeAvailable(int adType) {
        // Mixed dispatcher: code 3 selects isKsBannerReady, so only that code depends on the Ks
        // gate and the isKs flag, while every other listed code selects a Gdt method.
        switch (adType) {
            case 9:
                return isGdtSplashReady();
            case 3:
                return isKsBannerReady();
            case 2:
                return isGdtBannerReady();
            case 5:
                return isGdtInterstitialReady();
            case 51:
                return isGdtFeedReady();
            case 1:
                return isGdtDrawReady();
            default:
                return false;
        }
    }
}
