// Stand-in for ButterKnife 7's @Bind: the 7-style fields (beside their checked-in $$ViewBinder) carry it, and the real
// 8.8.1 annotations jar (which serves @BindView/@OnClick) no longer has it. The binders are checked in, so it is only read
// by the compiler.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int value();
}
