/*
 * Builds an ad record from one JSON object. The constructor first hands the object to
 * AdTextDetail, then pulls each field through JsonParserUtil, using key names produced at run time
 * by StringDecoder or StringDecoder2, and turns the permission array into Permission objects. The
 * class has no setters, so every value comes from that single constructor pass. Getters and a few
 * flag tests return what the constructor stored, and toString joins the main fields into one debug
 * string.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告定义    
 */
public class AdInfo2 extends AdTextDetail {

	private int size;
	private List<Permission> permissions;
	private String downloadUrl;
	private long fileSizeKb;
	private int typeCode;
	
	private String appName;
	
	private String desc;
	private String url;
	private int displayMask;
	private float ratio;
	private String imageUrl;
	private int extraCode;
	private String packageName;
	/**
	 * The -1 here is replaced in the constructor, which passes -1 again to getInt for this field.
	 */
	private int sortOrder=-1;
	
	private int deepLinkFlag;//deeplink
	private String developer;//开发者
	private String privacyUrl;//隐私
	private String logoUrl;//ICON
	private String buttonText;//按钮文字
	private String title;//标题
	private String category;//分类
	private int confirmFlag;
	
	/**
	 * super(json) must run first and reads the same object. adMode only changes the value handed
	 * to getInt for displayMask.
	 */
	public AdInfo2(JSONObject json, int adMode) {
		super(json);
		downloadUrl = JsonParserUtil.getString(StringDecoder2.decryptString(new byte[]{}, 107), json);
		fileSizeKb = JsonParserUtil.getLong(StringDecoder.decryptString(new byte[]{}, 252), json);
		typeCode = JsonParserUtil.getInt(StringDecoder.decryptString(new byte[]{}, 188), json);
		appName = JsonParserUtil.getString(StringDecoder.decryptString(new byte[]{}, 154), json);
		desc = JsonParserUtil.getString(StringDecoder.decryptString(new byte[]{}, 21), json);
		JsonParserUtil.getString(StringDecoder.decryptString(new byte[]{}, 241), json);
		
		url = JsonParserUtil.getString(StringDecoder2.decryptString(new byte[]{}, 30), json);
		
		// A mode of 2 gives 127 (the low seven bits set); any other mode gives 511 (the low nine
		// bits set).
		int mask = adMode == 2 ? 127 : 511;
		// The mode-dependent mask is passed to getInt as its third argument, the same way
		// sortOrder passes -1 and size passes 0 below.
		displayMask = JsonParserUtil.getInt(StringDecoder2.decryptString(new byte[]{}, 116), json, mask);
		
		ratio = JsonParserUtil.getFloat(StringDecoder2.decryptString(new byte[]{}, 128), json, 0);
		imageUrl = JsonParserUtil.getString(StringDecoder2.decryptString(new byte[]{}, 243), json);
		
		extraCode = JsonParserUtil.getInt(StringDecoder2.decryptString(new byte[]{}, 39), json);
		packageName = JsonParserUtil.getString(StringDecoder.decryptString(new byte[]{}, 160), json);
		sortOrder = JsonParserUtil.getInt(StringDecoder2.decryptString(new byte[]{}, 191), json, -1);
		
		size = JsonParserUtil.getInt(StringDecoder2.decryptString(new byte[]{}, 16), json, 0);
		
		deepLinkFlag = JsonParserUtil.getInt(StringDecoder2.decryptString(new byte[]{}, 21), json, 0);					//deeplink
		
		developer = JsonParserUtil.getString(StringDecoder.decryptString(new byte[]{}, 73), json);					//开发者
		privacyUrl = JsonParserUtil.getString(StringDecoder.decryptString(new byte[]{}, 219), json);					//隐私链接
		logoUrl = JsonParserUtil.getString(StringDecoder2.decryptString(new byte[]{}, 84), json);					//logo
		buttonText = JsonParserUtil.getString(StringDecoder2.decryptString(new byte[]{}, 220), json);					//按钮文字
		title = JsonParserUtil.getString(StringDecoder.decryptString(new byte[]{}, 210), json);					//标题
		category = JsonParserUtil.getString(StringDecoder2.decryptString(new byte[]{}, 232), json);					//分类
		// The list is created before the array is read, so permissions is empty rather than null
		// when the JSON has no array.
		permissions = new ArrayList<Permission>();
		JSONArray permissionArray = JsonParserUtil.getJSONArray(StringDecoder2.decryptString(new byte[]{}, 174), json);//权限列表
		if(permissionArray != null) {
			for (int i = 0; i < permissionArray.length(); i++) {
				try {
					JSONObject obj = permissionArray.getJSONObject(i);
					permissions.add(new Permission(obj));
				} catch (Exception e) {
					continue;
				}
			}
		}
		
		confirmFlag = JsonParserUtil.getInt(StringDecoder2.decryptString(new byte[]{}, 206), json, 0);					//是否需要二次确认
	}
	
	
	/**
	 * Returns the title parsed in this constructor, not whatever AdTextDetail keeps for the same
	 * getter.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	public String getPackageName() {
		return packageName;
	}
	public String getAppName() {
		return appName;
	}
	
	public String getLogoUrl() {
		return logoUrl;
	}


	public String getButtonText() {
		return buttonText;
	}
		
	
	public int getSortOrder() {
		return sortOrder;
	}
	public int getDisplayMask() {
		return displayMask;
	}
	public String getImageUrl() {
		return imageUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
	public String getDesc() {
		return desc;
	}
	
	public int getSize() {
		return size;
	}
	/**
	 * Hands out the internal list itself, so a caller that adds or removes entries changes this
	 * ad.
	 */
	public List<Permission> getPermissions() {
		return permissions;
	}
	public String getPrivacyUrl() {
		return privacyUrl;
	}

	public String getDeveloper() {
		return developer;
	}
	
	public float getRatio() {
		return ratio;
	}
	
	
	public long getFileSizeKb() {
		return fileSizeKb;
	}
	
	@Override
	public String toString() {
		// Each label comes from a decoder call and is followed by its value. The superclass
		// content closes the string before the final brace.
		return StringDecoder2.decryptString(new byte[]{}, 118) + downloadUrl + "'" 
				+ StringDecoder2.decryptString(new byte[]{}, 79) + fileSizeKb + StringDecoder.decryptString(new byte[]{}, 160) + typeCode
				+ StringDecoder2.decryptString(new byte[]{}, 216) + desc + "'" 
				+ StringDecoder.decryptString(new byte[]{}, 53) + url + "'" 
				+ StringDecoder2.decryptString(new byte[]{}, 72) + displayMask + StringDecoder.decryptString(new byte[]{}, 67) + ratio 
				+ StringDecoder2.decryptString(new byte[]{}, 86) + imageUrl + StringDecoder2.decryptString(new byte[]{}, 22) + extraCode 
				+ StringDecoder.decryptString(new byte[]{}, 145) + packageName + StringDecoder.decryptString(new byte[]{}, 104) + size
				+ StringDecoder.decryptString(new byte[]{}, 227) + getContent() + "}";
	}
	
	

	public String getUrl() {
		return url;
	}

	
	public String getCategory() {
		return category;
	}
	
	
	/**
	 * Any nonzero flag counts as a deep link. For example, a flag of 2 makes this true, while the
	 * confirm flag below must be exactly 1.
	 */
	public boolean isDeepLink() {
		return deepLinkFlag != 0;
	}
	
	
	/**
	 * 是否需要二次确认
	 */
	public boolean isConfirmRequired() {
		// Only the value 1 requires confirmation. The parsed default of 0, and values such as 2,
		// do not.
		return confirmFlag == 1;
	}
	

    // Read by the ad reports and helpers; nothing in the tree sets them.
    private String appDownloadSize;
    private String bidToken;
    private int count;
    private String showContent;

    /**
     * Like the other fields in this group, this stays at its Java default (null, 0 or false)
     * because the constructor never assigns it.
     */
    public String getAppDownloadSize() {
        return appDownloadSize;
    }

    public String getBidToken() {
        return bidToken;
    }

    public int getCount() {
        return count;
    }

    public String getShowContent() {
        return showContent;
    }

    // Whether the app is downloaded through the browser (read by AdClickRouter); nothing in the tree sets it.
    private boolean browserDownload;

    public boolean isBrowserDownload() {
        return browserDownload;
    }
}
