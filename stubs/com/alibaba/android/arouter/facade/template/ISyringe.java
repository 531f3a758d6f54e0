// Stand-in for ARouter's ISyringe (part of the stand-in ARouter: the real one needs its Gradle plug-in or dex scanning):
// implemented by the checked-in <Class>$$ARouter$$Autowired injectors, which ARouter.inject runs.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
