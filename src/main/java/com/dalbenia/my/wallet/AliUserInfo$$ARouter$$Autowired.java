/*
 * Fills AliUserInfo's aliBean field from the launching intent's "aliBean" string extra;
 * ARouter.inject reaches this during AliUserInfo.onCreate, and the string becomes an AliBean
 * through the SerializationService the router supplies.
 */
package com.dalbenia.my.wallet;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AliUserInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; when no service is registered this is null and aliBean keeps
    // its null value.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AliUserInfo substitute = (AliUserInfo)target;
    if (null != serializationService) {
      substitute.aliBean = serializationService.parseObject(substitute.getIntent().getStringExtra("aliBean"), new TypeWrapper<AliBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'aliBean' in class 'AliUserInfo' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
