// Stand-in for the ad SDK's bundled copy of the NonNull annotation (com.vivo.mobilead.unified.base.annotation).
package com.vivo.mobilead.unified.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NonNull {
}
