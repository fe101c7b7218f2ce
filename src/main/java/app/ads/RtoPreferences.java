/*
 * Stores the user's profile, location choices, practice progress, rate-dialog state and ad
 * placement settings as typed key-value pairs in one private SharedPreferences file. Each getter
 * reads its key with a hard-coded default, and some defaults come from string resources through
 * the kept Context. Each setter writes through a single shared Editor and commits right away, so
 * the value is on disk before the setter returns. Two resolve methods combine a stored native-ad
 * setting with a tier argument to choose a banner code, and the practice-type pair maps
 * PracticeFilter values to and from their stored keys.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.symetra.rtoexam.PracticeActivity.PracticeFilter;
import com.symetra.rtoexam.R;

public class RtoPreferences {
    private int pendingCount = 0;
    /**
     * Kept to resolve the string-resource defaults used by the ad id and UI mode getters.
     */
    private Context context;
    private SharedPreferences prefs;
    /**
     * Created once and shared by every setter; a commit writes all puts made through this editor
     * since the last commit, not only the setter's own.
     */
    private SharedPreferences.Editor editor;

    public RtoPreferences(Context context) {
        this.context = context;
        // All keys live in the private file named RTO; Android caches SharedPreferences by name,
        // so separate RtoPreferences instances see each other's commits.
        this.prefs = context.getSharedPreferences("RTO", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public String getCity() {
        // Returns an empty string until a value is stored; email, name, phone number, GCM token
        // and web user id share that empty default.
        return this.prefs.getString("city", "");
    }

    public void setBannerAdRtoList(int type) {
        // Keys are case-sensitive and spell the screen abbreviations in capitals, so a getter and
        // its setter must use the identical string.
        this.editor.putInt("bannerAdRTOList", type);
        // commit writes synchronously on the calling thread and its boolean result is ignored, so
        // a failed write goes unreported; every setter follows this pattern.
        this.editor.commit();
    }

    public int getCustomBannerHome() {
        // Returns 11 until setCustomBannerHome stores a value.
        return this.prefs.getInt("customBannerHome", 11);
    }

    public void setBannerAdSettings(int type) {
        this.editor.putInt("bannerAdSettings", type);
        this.editor.commit();
    }

    public int getDsCityId() {
        return this.prefs.getInt("ds_city_id", 0);
    }

    public void setBannerNativeAdPractice(int type) {
        this.editor.putInt("bannerNativeAdPractice", type);
        this.editor.commit();
    }

    public int getDsMinVersion() {
        // Returns 31 until setDsMinVersion stores a value.
        return this.prefs.getInt("ds_min_version", 31);
    }

    public void setBannerNativeAdQb(int type) {
        this.editor.putInt("bannerNativeAdQB", type);
        this.editor.commit();
    }

    public String getDsStates() {
        // The default is the string "1", not a number, so callers parsing it get a single entry
        // when nothing was stored.
        return this.prefs.getString("ds_states", "1");
    }

    public void setBannerTypeContact(int type) {
        this.editor.putInt("bannerTypeContact", type);
        this.editor.commit();
    }

    public String getEmail() {
        return this.prefs.getString("email", "");
    }

    public void setBannerTypeDlp(int type) {
        this.editor.putInt("bannerTypeDLP", type);
        this.editor.commit();
    }

    public String getGcmToken() {
        return this.prefs.getString("gcmToken", "");
    }

    public void setBannerTypeDsDetail(int type) {
        this.editor.putInt("bannerTypeDSDetail", type);
        this.editor.commit();
    }

    public int getForceUpdateDays() {
        return this.prefs.getInt("forceUpdateDays", 5);
    }

    public void setBannerTypeDsList(int type) {
        this.editor.putInt("bannerTypeDSList", type);
        this.editor.commit();
    }

    public String getInterstitialAdsId() {
        // When nothing is stored the resource is read on every call; after setInterstitialAdsId
        // the stored value wins.
        return this.prefs.getString("interstitialAdsId", this.context.getString(R.string.interstitial_ad_id));
    }

    public void setBannerTypeExam(int type) {
        this.editor.putInt("bannerTypeExam", type);
        this.editor.commit();
    }

    public int getInterstitialTypeSettings() {
        return this.prefs.getInt("interstitialTypeSettings", 1);
    }

    public void setBannerTypeForms(int type) {
        this.editor.putInt("bannerTypeForms", type);
        this.editor.commit();
    }

    public int getLanguageId() {
        // Returns 3 until a language is chosen; RateAppDialog passes this id when it shows its
        // snackbars.
        return this.prefs.getInt("languageId", 3);
    }

    public void setBannerTypePractice(int type) {
        this.editor.putInt("bannerTypePractice", type);
        this.editor.commit();
    }

    public String getName() {
        return this.prefs.getString("name", "");
    }

    public void setBannerTypeQb(int type) {
        this.editor.putInt("bannerTypeQB", type);
        this.editor.commit();
    }

    public String getNativeAdPracticeAdsId() {
        return this.prefs.getString("NativeAdPracticeAdsId", this.context.getString(R.string.native_practice_ad_id));
    }

    public void setBannerTypeRtoList(int type) {
        this.editor.putInt("bannerTypeRTOList", type);
        this.editor.commit();
    }

    public String getNativeAdQbAdsId() {
        return this.prefs.getString("NativeAdQBAdsId", this.context.getString(R.string.native_qb_ad_id));
    }

    public void setBannerTypeSettings(int type) {
        this.editor.putInt("bannerTypeSettings", type);
        this.editor.commit();
    }

    public int getNativeTypePractice() {
        return this.prefs.getInt("nativeTypePractice", 1);
    }

    public void setCity(String value) {
        this.editor.putString("city", value);
        this.editor.commit();
        // After the commit, the city is also handed to CrashReporter.Companion.setCity.
        CrashReporter.Companion.setCity(value);
    }

    public int getNativeTypeQb() {
        return this.prefs.getInt("nativeTypeQB", 1);
    }

    public void setCustomBannerHome(int customBanner) {
        this.editor.putInt("customBannerHome", customBanner);
        this.editor.commit();
    }

    public String getPhoneNo() {
        return this.prefs.getString("phoneNo", "");
    }

    public void setDsCityId(int cityId) {
        this.editor.putInt("ds_city_id", cityId);
        this.editor.commit();
    }

    public int getPracticeLastQueNumber() {
        return this.prefs.getInt("practiceLastQueNumber", 1);
    }

    public void setDsMinVersion(int value) {
        this.editor.putInt("ds_min_version", value);
        this.editor.commit();
    }

    public PracticeFilter getPracticeLastQueType() {
        PracticeFilter practiceFilter = PracticeFilter.All;
        // The stored value is a filter key string, defaulting to All's key when none is stored.
        String type = this.prefs.getString("practiceLastQueType", practiceFilter.getKey());
        PracticeFilter[] values = PracticeFilter.values();
        int length = values.length;
        int i = 0;
        while (i < length) {
            PracticeFilter filter = values[i];
            i++;
            // The scan does not stop at a match; a stored key that matches no filter leaves the
            // result at All.
            if (filter.getKey().equals(type)) {
                practiceFilter = filter;
            }
        }
        return practiceFilter;
    }

    public void setDsStates(String value) {
        this.editor.putString("ds_states", value);
        this.editor.commit();
    }

    public long getRateClickTime() {
        // Returns 0 when no rate click was ever stored, which makes updateRateWindow's elapsed
        // time the whole clock value.
        return this.prefs.getLong("rateClickTime", 0);
    }

    public void setEmail(String value) {
        this.editor.putString("email", value);
        this.editor.commit();
    }

    public int getRateCount() {
        // RateAppDialog shows only once this reaches 5 and writes 0 on every dismissal.
        return this.prefs.getInt("rateCount", 0);
    }

    public void setGcmToken(String value) {
        this.editor.putString("gcmToken", value);
        this.editor.commit();
    }

    public boolean getShowRateDialog() {
        // Defaults to true; only updateRateWindow in RateAppDialog writes it here.
        return this.prefs.getBoolean("showRateDialog", true);
    }

    public void setFirstTime(boolean firstTime) {
        this.editor.putBoolean("firstTime", firstTime);
        this.editor.commit();
    }

    public int getStateId() {
        // Returns -1 until setStateId stores a value.
        return this.prefs.getInt("stateId", -1);
    }

    public void setForceUpdateDays(Integer forceUpdateDays) {
        // Takes an Integer, so a null argument throws NullPointerException on unboxing before
        // anything is put or committed.
        this.editor.putInt("forceUpdateDays", forceUpdateDays);
        this.editor.commit();
    }

    public int getTooltipCountBf() {
        return this.prefs.getInt("tooltipCountBF", 0);
    }

    public void setInterstitialAdsId(String value) {
        this.editor.putString("interstitialAdsId", value);
        this.editor.commit();
    }

    public int getTooltipCountGtq() {
        return this.prefs.getInt("tooltipCountGTQ", 0);
    }

    public void setInterstitialTypeExam(int type) {
        this.editor.putInt("interstitialTypeExam", type);
        this.editor.commit();
    }

    public int getTooltipCountSn() {
        return this.prefs.getInt("tooltipCountSN", 0);
    }

    public void setInterstitialTypeHome(int type) {
        this.editor.putInt("interstitialTypeHome", type);
        this.editor.commit();
    }

    public long getAdConfigSyncMillis() {
        // Returns this fixed non-zero default until setAdConfigSyncMillis stores a value.
        return this.prefs.getLong("adConfigSyncMillis", 315513000000L);
    }

    public String getAppUiMode() {
        // Defaults to the auto string resource, so the stored mode is compared as text, not as an
        // enum.
        return this.prefs.getString("appUiMode", this.context.getString(R.string.auto));
    }

    public void setInterstitialTypePractice(int type) {
        this.editor.putInt("interstitialTypePractice", type);
        this.editor.commit();
    }

    public int getAdCountBannerAmTryFailure() {
        // Returns 2 until setAdCountBannerAmTryFailure stores a value.
        return this.prefs.getInt("adCountBannerAMTryFailure", 2);
    }

    public int getUpdateType() {
        return this.prefs.getInt("updateType", 0);
    }

    public void setInterstitialTypeSettings(int type) {
        this.editor.putInt("interstitialTypeSettings", type);
        this.editor.commit();
    }

    public int getAdCountInterstitialHome() {
        return this.prefs.getInt("adCountInterstitialHome", 0);
    }

    public String getWebUserId() {
        return this.prefs.getString("webUserId", "");
    }

    public void setIsLanguageDetailSent(boolean isLanguageDetailSent) {
        this.editor.putBoolean("isLanguageDetailSent", isLanguageDetailSent);
        this.editor.commit();
    }

    public int getAdCountInterstitialPractice() {
        return this.prefs.getInt("adCountInterstitialPractice", 0);
    }

    public boolean getFirstTime() {
        // Defaults to true, so a fresh install reads as first time until setFirstTime(false) is
        // committed.
        return this.prefs.getBoolean("firstTime", true);
    }

    public void setIsMessageReceived(boolean isMessageReceived) {
        this.editor.putBoolean("isMessageReceived", isMessageReceived);
        this.editor.commit();
    }

    public int getAdCountInterstitialSettings() {
        return this.prefs.getInt("adCountInterstitialSettings", 0);
    }

    public boolean getIsLanguageDetailSent() {
        return this.prefs.getBoolean("isLanguageDetailSent", false);
    }

    public void setLanguageId(int languageId) {
        this.editor.putInt("languageId", languageId);
        this.editor.commit();
    }

    public int getAdIntervalInterstitialHome() {
        // Interval defaults differ per placement: Home 3, Practice 0, Settings 2, native Practice
        // 7, native QB 7, first native QB 4.
        return this.prefs.getInt("adIntervalInterstitialHome", 3);
    }

    public boolean getIsMessageReceived() {
        return this.prefs.getBoolean("isMessageReceived", false);
    }

    public void setLastestVerCode(Integer verCode) {
        // Unboxed like setForceUpdateDays, so a null version code throws before the write.
        this.editor.putInt("lastestVerCode", verCode);
        this.editor.commit();
    }

    public int getAdIntervalInterstitialPractice() {
        return this.prefs.getInt("adIntervalInterstitialPractice", 0);
    }

    public void setAdConfigSyncMillis(long value) {
        this.editor.putLong("adConfigSyncMillis", value);
        this.editor.commit();
    }

    public void setName(String value) {
        this.editor.putString("name", value);
        this.editor.commit();
    }

    public int getAdIntervalInterstitialSettings() {
        return this.prefs.getInt("adIntervalInterstitialSettings", 2);
    }

    public void setAdCountBannerAmTryFailure(int adCount) {
        this.editor.putInt("adCountBannerAMTryFailure", adCount);
        this.editor.commit();
    }

    public void setNativeAdPracticeAdsId(String value) {
        this.editor.putString("NativeAdPracticeAdsId", value);
        this.editor.commit();
    }

    public int getAdIntervalNativePractice() {
        return this.prefs.getInt("adIntervalNativePractice", 7);
    }

    public void setAdCountBannerAmTrySmart(int adCount) {
        this.editor.putInt("adCountBannerAMTrySmart", adCount);
        this.editor.commit();
    }

    public void setNativeAdQbAdsId(String value) {
        this.editor.putString("NativeAdQBAdsId", value);
        this.editor.commit();
    }

    public int getAdIntervalNativeQb() {
        return this.prefs.getInt("adIntervalNativeQB", 7);
    }

    public void setAdCountInterstitialHome(int adCount) {
        this.editor.putInt("adCountInterstitialHome", adCount);
        this.editor.commit();
    }

    public void setNativeTypePractice(int type) {
        this.editor.putInt("nativeTypePractice", type);
        this.editor.commit();
    }

    public int getAdIntervalNativeQbFirst() {
        return this.prefs.getInt("adIntervalNativeQBFirst", 4);
    }

    public void setAdCountInterstitialPractice(int adCount) {
        this.editor.putInt("adCountInterstitialPractice", adCount);
        this.editor.commit();
    }

    public void setNativeTypeQb(int type) {
        this.editor.putInt("nativeTypeQB", type);
        this.editor.commit();
    }

    public int getBannerAdContact() {
        return this.prefs.getInt("bannerAdContact", 1);
    }

    public void setAdCountInterstitialSettings(int adCount) {
        this.editor.putInt("adCountInterstitialSettings", adCount);
        this.editor.commit();
    }

    public void setPhoneNo(String value) {
        this.editor.putString("phoneNo", value);
        this.editor.commit();
    }

    public int getBannerAdDlp() {
        return this.prefs.getInt("bannerAdDLP", 1);
    }

    public void setAdIntervalInterstitialHome(int adInterval) {
        this.editor.putInt("adIntervalInterstitialHome", adInterval);
        this.editor.commit();
    }

    public void setPracticeLastQueNumber(int lastQueNumber) {
        this.editor.putInt("practiceLastQueNumber", lastQueNumber);
        this.editor.commit();
    }

    public int getBannerAdDsDetail() {
        return this.prefs.getInt("bannerAdDSDetail", 1);
    }

    public void setAdIntervalInterstitialPractice(int adInterval) {
        this.editor.putInt("adIntervalInterstitialPractice", adInterval);
        this.editor.commit();
    }

    public void setPracticeLastQueType(PracticeFilter type) {
        String value = PracticeFilter.All.getKey();
        for (PracticeFilter filter : PracticeFilter.values()) {
            // Only an exact enum match replaces All's key, so a null argument stores All's key
            // instead of failing.
            if (filter == type) {
                value = filter.getKey();
            }
        }
        this.editor.putString("practiceLastQueType", value);
        this.editor.commit();
    }

    public int getBannerAdDsList() {
        return this.prefs.getInt("bannerAdDSList", 1);
    }

    public void setAdIntervalInterstitialSettings(int adInterval) {
        this.editor.putInt("adIntervalInterstitialSettings", adInterval);
        this.editor.commit();
    }

    public void setRateClickTime(Long rateDate) {
        // Same unboxing rule as the other boxed setters; RateAppDialog stores the click time here
        // for updateRateWindow to measure against.
        this.editor.putLong("rateClickTime", rateDate);
        this.editor.commit();
    }

    public int getBannerAdExam() {
        return this.prefs.getInt("bannerAdExam", 1);
    }

    public void setAdIntervalNativePractice(int adInterval) {
        this.editor.putInt("adIntervalNativePractice", adInterval);
        this.editor.commit();
    }

    public void setRateCount(Integer rateCount) {
        // RateAppDialog writes 0 here on every dismissal; a null argument throws on unboxing.
        this.editor.putInt("rateCount", rateCount);
        this.editor.commit();
    }

    public int getBannerAdForms() {
        return this.prefs.getInt("bannerAdForms", 1);
    }

    public void setAdIntervalNativeQb(int adInterval) {
        this.editor.putInt("adIntervalNativeQB", adInterval);
        this.editor.commit();
    }

    public void setShowDisclaimer(boolean showDisclaimer) {
        this.editor.putBoolean("showDisclaimer", showDisclaimer);
        this.editor.commit();
    }

    public int getBannerAdHome() {
        return this.prefs.getInt("bannerAdHome", 0);
    }

    public void setAdIntervalNativeQbFirst(int adInterval) {
        this.editor.putInt("adIntervalNativeQBFirst", adInterval);
        this.editor.commit();
    }

    public void setShowRateDialog(Boolean showRateDialog) {
        // updateRateWindow writes true only when the store click was at most 10 seconds before its
        // call.
        this.editor.putBoolean("showRateDialog", showRateDialog);
        this.editor.commit();
    }

    public String getBannerAdsId() {
        return this.prefs.getString("bannerAdsId", this.context.getString(R.string.banner_ad_id));
    }

    public void setBannerAdContact(int adType) {
        this.editor.putInt("bannerAdContact", adType);
        this.editor.commit();
    }

    public void setStateId(int stateId) {
        this.editor.putInt("stateId", stateId);
        this.editor.commit();
    }

    public int getBannerAdRtoList() {
        return this.prefs.getInt("bannerAdRTOList", 1);
    }

    public void setBannerAdDlp(int adType) {
        this.editor.putInt("bannerAdDLP", adType);
        this.editor.commit();
    }

    public void setTooltipCountBf(int tooltipCount) {
        this.editor.putInt("tooltipCountBF", tooltipCount);
        this.editor.commit();
    }

    public int getBannerAdSettings() {
        return this.prefs.getInt("bannerAdSettings", 1);
    }

    public void setBannerAdDsDetail(int adType) {
        this.editor.putInt("bannerAdDSDetail", adType);
        this.editor.commit();
    }

    public void setTooltipCountGtq(int tooltipCount) {
        this.editor.putInt("tooltipCountGTQ", tooltipCount);
        this.editor.commit();
    }

    public int resolveNativePracticeBanner(int townTier) {
        // Reads the value that setBannerNativeAdPractice stored; there is no plain getter for that
        // key.
        int bannerType = this.prefs.getInt("bannerNativeAdPractice", 1);
        // With a stored 2, tier 2 gives 0 and tier 1 gives 1, while any other tier falls through
        // and returns the stored 2; any other stored value, 1 by default, is returned whatever the
        // tier.
        if (bannerType == 2) {
            if (townTier == 2) {
                return 0;
            }
            if (townTier == 1) {
                return 1;
            }
        }
        // Re-reads the key rather than returning bannerType, so the result is the stored value
        // read at this moment.
        return this.prefs.getInt("bannerNativeAdPractice", 1);
    }

    public void setBannerAdDsList(int adType) {
        this.editor.putInt("bannerAdDSList", adType);
        this.editor.commit();
    }

    public void setTooltipCountSn(int tooltipCount) {
        this.editor.putInt("tooltipCountSN", tooltipCount);
        this.editor.commit();
    }

    public int resolveNativeQbBanner(int townTier) {
        // Same tier mapping as resolveNativePracticeBanner, applied to the QB key: with a stored
        // 2, tier 2 gives 0 and tier 1 gives 1.
        int bannerType = this.prefs.getInt("bannerNativeAdQB", 1);
        if (bannerType == 2) {
            if (townTier == 2) {
                return 0;
            }
            if (townTier == 1) {
                return 1;
            }
        }
        return this.prefs.getInt("bannerNativeAdQB", 1);
    }

    public void setBannerAdExam(int adType) {
        this.editor.putInt("bannerAdExam", adType);
        this.editor.commit();
    }

    public void setAppUiMode(String uiMode) {
        this.editor.putString("appUiMode", uiMode);
        this.editor.commit();
    }

    public int getBannerTypeDlp() {
        return this.prefs.getInt("bannerTypeDLP", 1);
    }

    public void setBannerAdForms(int adType) {
        this.editor.putInt("bannerAdForms", adType);
        this.editor.commit();
    }

    public void setUpdateType(Integer updateType) {
        // Takes an Integer; a null argument throws on unboxing, and getUpdateType returns 0 until
        // a value is stored.
        this.editor.putInt("updateType", updateType);
        this.editor.commit();
    }

    public int getBannerTypeForms() {
        return this.prefs.getInt("bannerTypeForms", 1);
    }

    public void setBannerAdHome(int adType) {
        this.editor.putInt("bannerAdHome", adType);
        this.editor.commit();
    }

    public void setWebUserId(String userId) {
        this.editor.putString("webUserId", userId);
        this.editor.commit();
    }

    public int getBannerTypeRtoList() {
        return this.prefs.getInt("bannerTypeRTOList", 1);
    }

    public void setBannerAdsId(String adId) {
        this.editor.putString("bannerAdsId", adId);
        this.editor.commit();
    }

    public boolean getShowDisclaimer() {
        // Defaults to true, so the disclaimer counts as due until setShowDisclaimer(false) is
        // committed.
        return this.prefs.getBoolean("showDisclaimer", true);
    }
}
