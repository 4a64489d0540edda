package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdItemInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.BidInfo;
import com.vivo.mobilead.cache.CacheInfo;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.material.MaterialCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Helpers that assemble report parameter maps for ad events and status and then hand them off for sending.
public class AdReportHelper {

	public static void reportAdDetail(AdModel adModel, int actionType,
									  String position, int type, int index, String desc) {
		if (adModel == null) {
			return;
		}
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder.decode(new byte[]{}, 242), StringDecoder2.decode(new byte[]{}, 126));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 238), desc);

		paramsMap.put(StringDecoder2.decode(new byte[]{}, 141), adModel.getDesc());
		paramsMap.put(StringDecoder.decode(new byte[]{}, 194), adModel.getButtonText());
		// -1 when the model carries no extra info
		int adctPotency = -1;
		if (adModel.getExtra() != null) {
			adctPotency = adModel.getExtra().getText();
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 201), String.valueOf(adctPotency));
		if (adModel.getBidInfo() != null) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 14), adModel.getBidInfo().getTitle());
			paramsMap.put(StringDecoder.decode(new byte[]{}, 154), String.valueOf(type));
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 233), String.valueOf(index));
		} else if (adModel.getDeeplinkInfo() != null) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 53), adModel.getDeeplinkInfo().getRawJson());
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 103), String.valueOf(actionType));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 166), String.valueOf(adModel.getSequence()));
		sendEvent(adModel.getExtraText(), adModel.getTitle(), position, null, paramsMap);
	}

	public static void reportAdStatus(AdModel adModel, AdItemInfo itemInfo, int adType) {
		if (adModel == null || itemInfo == null) {
			return;
		}
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 214));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 227), String.valueOf(adModel.getAdMode()));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 159), adModel.getDesc());
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 182), adModel.getButtonText());
		// -1 when the model carries no extra info
		int adctPotency = -1;
		if (adModel.getExtra() != null) {
			adctPotency = adModel.getExtra().getText();
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 127), String.valueOf(adctPotency));
		if (adModel.getBidInfo() != null) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 220), adModel.getBidInfo().getTitle());
		} else if (adModel.getDeeplinkInfo() != null) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 172), adModel.getDeeplinkInfo().getRawJson());
		}

		paramsMap.put(StringDecoder2.decode(new byte[]{}, 75), String.valueOf(adModel.getSequence()));
		// status codes come in pairs, each pair mapped to one entry
		if (itemInfo.getCode() == 1 || itemInfo.getCode() == 2) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 41), StringDecoder2.decode(new byte[]{}, 213));
		} else if (itemInfo.getCode() == 3 || itemInfo.getCode() == 4) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 40), StringDecoder2.decode(new byte[]{}, 184));
		} else if (itemInfo.getCode() == 5 || itemInfo.getCode() == 6) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 213));
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 57), itemInfo.getText());

		paramsMap.put(StringDecoder2.decode(new byte[]{}, 232), String.valueOf(adType));

		sendEvent(adModel.getExtraText(), adModel.getTitle(), "", null, paramsMap);
	}

	public static void reportDownloadProgress(String position, String adModel,
											  String slotId, String appName, int type, String expose,
											  String traceId,
											  String event,
											  List<Long> timeList,
											  String action) {
		Map<String, String> paramsMap = new HashMap<>();

		if (timeList != null && timeList.size() > 0) {
			long all = 0;
			for (Long aLong : timeList) {
				all = all + aLong;
			}
			paramsMap.put(StringDecoder.decode(new byte[]{}, 117), String.valueOf(all));
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 12), String.valueOf(timeList.size()));
		}

		if (!TextUtils.isEmpty(position)) {
			CacheInfo cacheInfo = MaterialCache.getInstance().getCacheInfo(position);
			if (cacheInfo != null) {
				int status = 0;
				if (AdManager.getInstance().isFastMode()
						&& !TextUtils.isEmpty(MaterialCache.getInstance().getCachedData(position))) {
					// fast mode with cached material present
					status = 1;
				}
				paramsMap.put(StringDecoder2.decode(new byte[]{}, 200), String.valueOf(status));
				paramsMap.put(StringDecoder2.decode(new byte[]{}, 209), String.valueOf(cacheInfo.num));
				paramsMap.put(StringDecoder.decode(new byte[]{}, 42), String.valueOf(cacheInfo.time));
				paramsMap.put(StringDecoder2.decode(new byte[]{}, 24), cacheInfo.value);
			}
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 68));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 236), position);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 177), adModel);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 142), slotId);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 188), appName);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 3), String.valueOf(type));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 219), expose);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 107), String.valueOf(RuntimeState.getInstance().getState()));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 158), action);

		sendEvent(event, traceId, null, null, paramsMap);
	}

	public static void reportTiming(String tk, String pos, String sq, final String eventId, final String action,
									long all, int attempts, final boolean isMacro) {
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 180));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 35), tk);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 173), sq);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 113), String.valueOf(all));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 168), String.valueOf(attempts));
		if (isMacro) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 208), pos);
		} else {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 189), pos);
		}
		paramsMap.put(StringDecoder.decode(new byte[]{}, 53), String.valueOf(all));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 174), String.valueOf(System.currentTimeMillis() - parseFirstLong(eventId)));

		CommonParamsFiller.fill(paramsMap);
		sendEvent(eventId, action, null, null, paramsMap);
	}

	public static void reportStatus(String tk, String pos, String sq, String eventId, String action,
									int attempts, boolean isMacro,
									boolean success) {
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 0));

		paramsMap.put(StringDecoder2.decode(new byte[]{}, 149), tk);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 149), sq);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 243), String.valueOf(attempts));
		if (success) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 16), pos);
		} else {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 122), pos);
		}
		paramsMap.put(StringDecoder.decode(new byte[]{}, 190), String.valueOf(isMacro ? 2 : 1));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 66), String.valueOf(System.currentTimeMillis() - parseFirstLong(eventId)));

		CommonParamsFiller.fill(paramsMap);
		sendEvent(eventId, action, null, null, paramsMap);
	}

	public static void reportBasic(String tk, String pos, String sq,
								   final String eventId, final String action,
								   final boolean isMacro) {
		reportEvent(tk, pos, sq, eventId, action, -1, isMacro);
	}

	public static void reportEvent(String tk, String pos, String sq,
								   final String eventId, final String action,
								   int serial, final boolean isMacro) {
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 252), StringDecoder2.decode(new byte[]{}, 23));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 238), tk);
		paramsMap.put(StringDecoder.decode(new byte[]{}, 17), sq);
		if (isMacro) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 73), pos);
		} else {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 231), pos);
		}
		// -1 means no serial number
		if (serial != -1) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 151), String.valueOf(serial));
		}
		AdRequestRecord adRequestRecord = new AdRequestRecord(
				AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 104), paramsMap),
				StringDecoder2.decode(new byte[]{}, 78));
		adRequestRecord.setEventId(eventId);
		adRequestRecord.setAction(action);
		adRequestRecord.setToken(tk);
		dispatchReport(adRequestRecord);
	}

	public static void reportAdAction(AdModel adModel, String eventId, String position,
									  String type, int num, String desc) {
		reportSimple(adModel, eventId, position, type, num, desc, -1);
	}

	public static void reportAdDetailed(AdModel adModel, String eventType, String position,
										String ad_type, int num, String desc, int tt,
										int ttyp, int bo, int pos, int bp) {
		if (adModel == null) {
			return;
		}
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put(StringDecoder.decode(new byte[]{}, 1), StringDecoder2.decode(new byte[]{}, 142));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 255), position);
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 74), adModel.getDesc());
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 54), adModel.getButtonText());
		paramsMap.put(StringDecoder.decode(new byte[]{}, 134), String.valueOf(num));
		BidInfo bidInfo = adModel.getBidInfo();
		String emptyText = "";
		if (bidInfo != null) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 217),
					adModel.getBidInfo() != null ? adModel.getBidInfo().getTitle() : emptyText);
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 135), String.valueOf(1));
		} else if (adModel.getDeeplinkInfo() != null) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 39),
					adModel.getDeeplinkInfo() != null ? adModel.getDeeplinkInfo().getRawJson() : emptyText);
		}
		paramsMap.put(StringDecoder.decode(new byte[]{}, 72), String.valueOf(adModel.getSequence()));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 105), String.valueOf(ttyp));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 60), String.valueOf(bo));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 178), String.valueOf(pos));
		paramsMap.put(StringDecoder.decode(new byte[]{}, 90), String.valueOf(bp));
		// -1 when the model carries no extra info
		int adctPotency = -1;
		if (adModel.getExtra() != null) {
			adctPotency = adModel.getExtra().getText();
		}
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 48), String.valueOf(adctPotency));
		paramsMap.put(StringDecoder2.decode(new byte[]{}, 211), String.valueOf(adModel.getSequence()));

		if (adModel.getAdMode() == 9) {
			paramsMap.put(StringDecoder2.decode(new byte[]{}, 100), String.valueOf(adModel.getVideoDuration()));
		}

		if (!TextUtils.isEmpty(desc)) {
			paramsMap.put(StringDecoder.decode(new byte[]{}, 106),
					Base64.encodeToString(desc.getBytes(), Base64.NO_WRAP));
		}

		// for ad mode 9 the landing config, when present, replaces the entry set above
		if (adModel.getAdMode() == 9) {
			AdItemConfig adItemConfig = adModel.getLandingInfo();
			if (null != adItemConfig) {
				paramsMap.put(StringDecoder2.decode(new byte[]{}, 100),
						adItemConfig.isEnabled() ? String.valueOf(1) : String.valueOf(0));
			}
		}

		paramsMap.put(StringDecoder2.decode(new byte[]{}, 70), String.valueOf(System.currentTimeMillis() - adModel.getRequestTime()));

		long reportTimeCost = System.currentTimeMillis() - parseFirstLong(adModel.getExtraText());
		paramsMap.put(StringDecoder.decode(new byte[]{}, 87), String.valueOf(reportTimeCost));

		AdViewHelper.addParams(adModel, paramsMap);

		CommonParamsFiller.fill(paramsMap);

		sendEvent(adModel.getExtraText(), adModel.getTitle(), eventType, null, paramsMap);
	}
}
