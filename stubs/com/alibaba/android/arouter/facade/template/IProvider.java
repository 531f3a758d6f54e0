// Stand-in for ARouter's IProvider (part of the stand-in ARouter: the real one needs its Gradle plug-in or dex scanning):
// a @Route class implementing an interface that extends this is a service, created once and init(context)-ed.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
