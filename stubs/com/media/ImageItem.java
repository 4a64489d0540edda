// Stand-in for the native ad SDK's image item (com.media.ImageItem), which the onboarding page keeps.
package com.media;

public class ImageItem {
}
