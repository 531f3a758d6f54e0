/*
 * Fills the postCard field of an Add02 activity from the intent that started it. inject looks up a
 * SerializationService through ARouter and, if one exists, parses the "postCard" string extra into
 * a PostCard. With no service it only logs an error, and postCard keeps its previous value.
 */
package com.dalbenia.share.add02;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.share.PostCard;

public class Add02$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Add02 substitute = (Add02)target;
    if (null != serializationService) {
      substitute.postCard = serializationService.parseObject(substitute.getIntent().getStringExtra("postCard"), new TypeWrapper<PostCard>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'postCard' in class 'Add02' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
