package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdInteractionInfo;
import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.http.HttpUtils;
import com.vivo.mobilead.model.report.AdSourceInfo;
import com.vivo.mobilead.model.report.ReportEventType;
import com.vivo.mobilead.unified.exitFloat.ExitFloatItem;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdReportHelper {

	public static void reportAdStatus(String type, AdModel adInfo, int canOpen, int sceneDesc, String failTrackUrl) {
		if (adInfo != null) {
			Map<String, String> headMap = new HashMap<String, String>();
			headMap.put(StringDecoder2.decode(new byte[]{}, 171), StringDecoder2.decode(new byte[]{}, 21));
		        headMap.put(StringDecoder.decode(new byte[]{}, 94), type);
		        String appName = adInfo.getButtonText();
		        headMap.put(StringDecoder.decode(new byte[]{}, 7), appName);
		        String appDesc = adInfo.getDesc();
		        headMap.put(StringDecoder.decode(new byte[]{}, 57), appDesc);
		        headMap.put(StringDecoder.decode(new byte[]{}, 79), String.valueOf(canOpen));
		        if (canOpen == 0) {
		        	headMap.put(StringDecoder2.decode(new byte[]{}, 203), failTrackUrl);
		        	headMap.put(StringDecoder.decode(new byte[]{}, 247), String.valueOf(sceneDesc));
		        }
	        	AdItemConfig dc = adInfo.getLandingInfo();
	        	if (dc != null) {
	        		headMap.put(StringDecoder.decode(new byte[]{}, 195), dc.getImageUrl());
	        		headMap.put(StringDecoder.decode(new byte[]{}, 0), dc.getDescription());
	        		headMap.put(StringDecoder.decode(new byte[]{}, 36), String.valueOf(dc.getActionType()));
	        	}
	        	String dataStr = AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 45), headMap);

		        AdRequestRecord record = new AdRequestRecord(dataStr, StringDecoder.decode(new byte[]{}, 239));
		        record.setTitle(adInfo.getTitle());
		        record.setAdCode(adInfo.getExtraText());
		        record.setReportUrl(type);
		        dispatchReport(record);
		   }
	}
	
	public static void reportExitFloatItems(String reportUrl, List<ExitFloatItem> items, int action) {
		JSONArray array = new JSONArray();
		if (items == null || items.size() <= 0) {
		    return;
		}
		for (ExitFloatItem i : items) {
		    if (i == null) {
		        continue;
		    }
		    AdModel model = i.getAdModel();
		    if (model == null) {
		        continue;
		    }
		    JSONObject item = new JSONObject();
		    if(!TextUtils.isEmpty(model.getDesc())) {
		    	JsonUtils.putSafely(item, StringDecoder.decode(new byte[]{}, 61), model.getDesc());
		    }
		    AdAppInfo app = model.getDeeplinkInfo();
		    if(app != null && !TextUtils.isEmpty(app.getVersion())) {
		    	JsonUtils.putSafely(item, StringDecoder2.decode(new byte[]{}, 118), app.getVersion());
		    }
		    if(!TextUtils.isEmpty(model.getButtonText())) {
		    	JsonUtils.putSafely(item, StringDecoder.decode(new byte[]{}, 152), model.getButtonText());
		    }
		    JsonUtils.putSafely(item, StringDecoder.decode(new byte[]{}, 88), String.valueOf(action));
            if (item.length() > 0) {
	    		array.put(item);
            }
		}
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 165));
		headerMap.put(StringDecoder2.decode(new byte[]{}, 75), reportUrl);
		String device = array.toString();
		headerMap.put(StringDecoder2.decode(new byte[]{}, 108), device);

		String dataStr = AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 250), headerMap);
		AdRequestRecord record = new AdRequestRecord(dataStr, StringDecoder.decode(new byte[]{}, 129));
		record.setReportUrl(reportUrl);
		dispatchReport(record);
	}

	public static void reportAdInfo(AdModel adInfo, int type, String token) {
		if (adInfo == null) {
			return;
		}

		Map<String, String> headMap = new HashMap<String, String>();
		headMap.put(StringDecoder.decode(new byte[]{}, 121), StringDecoder2.decode(new byte[]{}, 239));
		String sv = String.valueOf(type);
		headMap.put(StringDecoder2.decode(new byte[]{}, 59), sv);
		String appName = adInfo.getButtonText();
		headMap.put(StringDecoder2.decode(new byte[]{}, 7), appName);
		String adTypeName = adInfo.getAdTypeName();
		headMap.put(StringDecoder2.decode(new byte[]{}, 233), adTypeName);

		headMap.put(StringDecoder2.decode(new byte[]{}, 33), String.valueOf(adInfo.getUnionConfig() == null ? -1 : adInfo.getUnionConfig().getType()));
		
		if(adInfo.getBidInfo() != null) {
			headMap.put(StringDecoder.decode(new byte[]{}, 33), adInfo.getBidInfo().getName());
		} else if(adInfo.getDeeplinkInfo() != null) {
			headMap.put(StringDecoder.decode(new byte[]{}, 255), adInfo.getDeeplinkInfo().getName());
		}
		String dataStr = AdRequestRecord.appendParams(StringDecoder.decode(new byte[]{}, 244), headMap);
		
		AdRequestRecord record = new AdRequestRecord(dataStr, StringDecoder2.decode(new byte[]{}, 209));
		record.setAdCode(adInfo.getExtraText());
		record.setTitle(adInfo.getTitle());
		record.setTargetUrl(token);
		record.setReportUrl(adInfo.getAdTypeName());
		dispatchReport(record);
	}
	
	public static void showAdSimple(AdModel adInfo, ReportEventType eventType, String failReason, String token) {
		int notApp = -999;
		AdEventReporter.reportEvent(adInfo, eventType, notApp, notApp, notApp, notApp, notApp, notApp, notApp, notApp, failReason, null, token);
	}
	
	public static void showAdWithPosition(AdModel adInfo, ReportEventType eventType, int x, int y, int w, int h, String failReason, String token) {
		int notApp = -999;
		AdEventReporter.reportEvent(adInfo, eventType, notApp, notApp, notApp, notApp, x, y, w, h, failReason, null, token);
	}
	
	public static void showAdWithSource(AdModel adInfo, ReportEventType eventType, int canOpen, int sceneDesc, int showOption, int showPosition, int w, int h, int x, int y, String failReason, AdSourceInfo sourceInfo, String token) {
		showAdWithLanding(adInfo, eventType, canOpen, sceneDesc, showOption, showPosition, null, w, h, x, y, failReason, sourceInfo, token);
	}
	
	public static void showAdWithLanding(AdModel adInfo, ReportEventType eventType, int canOpen, int sceneDesc, int showOption, int showPosition, AdInteractionInfo interactionInfo, int w, int h, int x, int y, String failReason, AdSourceInfo sourceInfo, String token) {
		int countDown = 0;
		String status = "";
		String iconSwitch = "";
		String animSwitch = "";
		String msgGuideTitle = "";
		String msgGuideButtonText = "";
		showAdWithExtras(adInfo, eventType, canOpen, sceneDesc, showOption, showPosition, interactionInfo, w, h, x, y, failReason, countDown, status, iconSwitch, animSwitch, msgGuideTitle, msgGuideButtonText, sourceInfo, token);
	}
	
	public static void showAdWithExtras(AdModel adInfo, ReportEventType eventType, int canOpen, int sceneDesc, int showOption, int showPosition, AdInteractionInfo interactionInfo, int w, int h, int x, int y, String failReason, int countDown, String status, String iconSwitch, String animSwitch, String msgGuideTitle, String msgGuideButtonText, AdSourceInfo sourceInfo, String token) {
		String detectResult = "";
		String detectLegitimacy = "";
		AdEventReporter.reportAdEvent(adInfo, eventType, canOpen, sceneDesc, showOption, showPosition, interactionInfo, w, h, x, y, failReason, countDown, status, iconSwitch, animSwitch, msgGuideTitle, msgGuideButtonText, detectResult, detectLegitimacy, sourceInfo, token);
	}

    public static void reportAdUrl(AdModel adInfo, boolean isThirdTrackAction, int eventType, int errorCode, String token) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.getUuid())) {
            return;
        }
        String url = adInfo.getUuid();
        if (!isThirdTrackAction){
            if (url.contains(StringDecoder2.decode(new byte[]{}, 156))) {
                if (errorCode < 1 || errorCode > 3) {
                    errorCode = 10001;
                }
                String ec = HttpUtils.urlEncode(String.valueOf(errorCode));
                url = url.replace(StringDecoder2.decode(new byte[]{}, 221), ec);
            }
            if (url.contains(StringDecoder2.decode(new byte[]{}, 221))) {
                String errorCode2 = HttpUtils.urlEncode(String.valueOf(eventType));
                url = url.replace(StringDecoder2.decode(new byte[]{}, 182), errorCode2);
            }
        }else {
            if (adInfo.getTagType() == 2) {
                if (eventType <= 0 || eventType > adInfo.getMaxCache()) {
                    if (url.contains(StringDecoder.decode(new byte[]{}, 238))) {
                        String ec = HttpUtils.urlEncode(String.valueOf(10001));
                        url = url.replace(StringDecoder.decode(new byte[]{}, 143), ec);
                    }
                }
            }
            if (url.contains(StringDecoder2.decode(new byte[]{}, 221))) {
                String errorCode2 = HttpUtils.urlEncode(String.valueOf(eventType));
                url = url.replace(StringDecoder2.decode(new byte[]{}, 182), errorCode2);
            }
        }
        AdRequestRecord record = new AdRequestRecord(url, StringDecoder.decode(new byte[]{}, 228));
        record.setPriority(1);
		record.setLoadState(1);
        record.setTargetUrl(token);
        record.setAdModel(ReportEventType.THIRD_PARTY);
        record.setReportUrl(adInfo.getAdTypeName());
        dispatchReport(record);
    }
    
    public static void reportAdEventDetail(AdModel adInfo, boolean isSecond, int order, int ad_count,
			int success, String reportCode, String token) {
		if (adInfo == null || TextUtils.isEmpty(adInfo.getUuid())) {
			return;
		}

		Map<String, String> headMap = new HashMap<String, String>();
		headMap.put(StringDecoder.decode(new byte[]{}, 65), StringDecoder2.decode(new byte[]{}, 56));
		String adTypeName = adInfo.getAdTypeName();
		headMap.put(StringDecoder.decode(new byte[]{}, 218), adTypeName);
		String appName = adInfo.getButtonText();
		headMap.put(StringDecoder.decode(new byte[]{}, 69), appName);
		String appDesc = adInfo.getDesc();
		headMap.put(StringDecoder.decode(new byte[]{}, 167), appDesc);
		headMap.put(StringDecoder2.decode(new byte[]{}, 48), String.valueOf(adInfo.getSequence()));
		String pkgName = adInfo.getPkgName();
		if (!TextUtils.isEmpty(pkgName)) {
		    headMap.put(StringDecoder2.decode(new byte[]{}, 100), String.valueOf(pkgName));
		}

		headMap.put(StringDecoder.decode(new byte[]{}, 221), String.valueOf(adInfo.getUnionConfig() == null ? -1 : adInfo.getUnionConfig().getType()));
		
		if(adInfo.getBidInfo() != null) {
			headMap.put(StringDecoder.decode(new byte[]{}, 41), adInfo.getBidInfo().getName());
		} else if(adInfo.getDeeplinkInfo() != null) {
			headMap.put(StringDecoder2.decode(new byte[]{}, 222), adInfo.getDeeplinkInfo().getName());
		}
		
		if (isSecond) {
		    headMap.put(StringDecoder2.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 175));
		    if (adInfo.getTagType() == 2) {
    			headMap.put(StringDecoder.decode(new byte[]{}, 60), String.valueOf(order));
		    } else {
		        headMap.put(StringDecoder2.decode(new byte[]{}, 154), String.valueOf(adInfo.getMaxCache()));
		    }
		    
		    if ((adInfo.getTagType() == 2 && (order <= 0 || order > adInfo.getMaxCache()))) {
		        headMap.put(StringDecoder2.decode(new byte[]{}, 104), String.valueOf(10001));
		    }
		} else {
		    headMap.put(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 247));
			if (ad_count != -1) {
			    headMap.put(StringDecoder.decode(new byte[]{}, 214), String.valueOf(ad_count));
			}
			if (order != -1) {
				headMap.put(StringDecoder2.decode(new byte[]{}, 210), String.valueOf(order));
			}
			if (success != -1) {
				headMap.put(StringDecoder2.decode(new byte[]{}, 116), String.valueOf(success));
			}
			if (!TextUtils.isEmpty(reportCode)) {
	         headMap.put(StringDecoder2.decode(new byte[]{}, 204), reportCode);
			}
		}
		headMap.put(StringDecoder.decode(new byte[]{}, 101), String.valueOf(adInfo.getMaxCache()));
		sendEvent(adInfo.getExtraText(), adInfo.getTitle(), token, null, headMap);
	}
    
    public static void reportAdLink(AdModel adInfo, String url, String token) {
        if (adInfo == null || TextUtils.isEmpty(url)) {
            return;
        }

        Map<String, String> headMap = new HashMap<String, String>();
        headMap.put(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 130));
        String adTypeName = adInfo.getAdTypeName();
        headMap.put(StringDecoder.decode(new byte[]{}, 149), adTypeName);
        String appName = adInfo.getButtonText();
        headMap.put(StringDecoder2.decode(new byte[]{}, 37), appName);
        String appDesc = adInfo.getDesc();
        headMap.put(StringDecoder.decode(new byte[]{}, 241), appDesc);
        headMap.put(StringDecoder2.decode(new byte[]{}, 74), String.valueOf(adInfo.getSequence()));
        
        headMap.put(StringDecoder.decode(new byte[]{}, 38), url);
        
        headMap.put(StringDecoder2.decode(new byte[]{}, 82), String.valueOf(adInfo.getUnionConfig() == null ? -1 : adInfo.getUnionConfig().getType()));
        
        if(adInfo.getBidInfo() != null) {
            headMap.put(StringDecoder.decode(new byte[]{}, 114), adInfo.getBidInfo().getName());
        } else if(adInfo.getDeeplinkInfo() != null) {
            headMap.put(StringDecoder.decode(new byte[]{}, 28), adInfo.getDeeplinkInfo().getName());
        }
        
        sendEvent(adInfo.getExtraText(), adInfo.getTitle(), token, null, headMap);
    }
    
    public static void reportAdError(AdModel adInfo, String token, int canOpen, int sceneDesc) {
        if (adInfo == null) {
            return;
        }

        Map<String, String> headMap = new HashMap<String, String>();
        headMap.put(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 202));
        String adTypeName = adInfo.getAdTypeName();
        headMap.put(StringDecoder.decode(new byte[]{}, 153), adTypeName);
        String appName = adInfo.getButtonText();
        headMap.put(StringDecoder2.decode(new byte[]{}, 12), appName);
        String appDesc = adInfo.getDesc();
        headMap.put(StringDecoder2.decode(new byte[]{}, 131), appDesc);
        headMap.put(StringDecoder2.decode(new byte[]{}, 204), String.valueOf(canOpen));
        headMap.put(StringDecoder2.decode(new byte[]{}, 5), String.valueOf(sceneDesc));
        
        AdItemConfig dc = adInfo.getLandingInfo();
        if (dc != null) {
            headMap.put(StringDecoder2.decode(new byte[]{}, 47), dc.getAppName());
        } else if (adInfo.getPlayConfig() != null) {
            headMap.put(StringDecoder2.decode(new byte[]{}, 201), adInfo.getPlayConfig().getName());
        }
        
        headMap.put(StringDecoder.decode(new byte[]{}, 249), String.valueOf(adInfo.getSequence()));

        headMap.put(StringDecoder2.decode(new byte[]{}, 8), String.valueOf(adInfo.getUnionConfig() == null ? -1 : adInfo.getUnionConfig().getType()));
        
        if(adInfo.getBidInfo() != null) {
            headMap.put(StringDecoder2.decode(new byte[]{}, 3), adInfo.getBidInfo().getName());
        } else if(adInfo.getDeeplinkInfo() != null) {
            headMap.put(StringDecoder.decode(new byte[]{}, 63), adInfo.getDeeplinkInfo().getName());
        }
        sendEvent(adInfo.getExtraText(), adInfo.getTitle(), token, null, headMap);
    }
}
