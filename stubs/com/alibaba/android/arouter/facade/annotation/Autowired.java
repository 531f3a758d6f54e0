// Stand-in for ARouter's @Autowired (part of the stand-in ARouter: the real one needs its Gradle plug-in or dex scanning).
// The checked-in $$ARouter$$Autowired injectors do the work; the annotation only marks the fields.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Autowired {
    String name() default "";
}
