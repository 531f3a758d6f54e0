/*
 * Fills WithDrawal.accountCurrentBean when ARouter.inject is called. It reads the
 * "accountCurrentBean" string extra, which withObject wrote as serialized text, and parses it back
 * through the app's SerializationService. With no such service, the field keeps its previous value
 * and only an error is logged.
 */
package com.dalbenia.my.wallet;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawal$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawal substitute = (WithDrawal)target;
    if (null != serializationService) {
      substitute.accountCurrentBean = serializationService.parseObject(substitute.getIntent().getStringExtra("accountCurrentBean"), new TypeWrapper<AccountCurrentBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'accountCurrentBean' in class 'WithDrawal' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
