// Stand-in for ARouter's @Route: the real ARouter finds its route tables only through its Gradle plug-in or by scanning
// dex files, neither of which exists here, so the stand-in ARouter reads this annotation at run time (RUNTIME retention).
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
