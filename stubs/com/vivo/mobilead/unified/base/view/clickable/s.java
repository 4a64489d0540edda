// Stand-in for the ad SDK's banner press view type (com.vivo.mobilead.unified.base.view.clickable.s),
// which the app's banner manager holds a weak reference to.
package com.vivo.mobilead.unified.base.view.clickable;

public class s {
}
