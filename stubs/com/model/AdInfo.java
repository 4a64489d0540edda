// Stand-in for the native ad SDK's ad material info (com.model.AdInfo), which the banner views keep.
package com.model;

public class AdInfo {
}
