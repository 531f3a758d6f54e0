/*
 * Fills ParkingNumberList.postCard from the launching intent by parsing its "postcard" string
 * extra into a PostCard. The parsing uses the SerializationService that ARouter resolves. If no
 * such service is found, the field is left unchanged and an error is logged.
 */
package com.dalbenia.share.add01;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.share.PostCard;

public class ParkingNumberList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ParkingNumberList substitute = (ParkingNumberList)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the full PostCard type, so the parser knows
      // what to build.
      substitute.postCard = serializationService.parseObject(substitute.getIntent().getStringExtra("postcard"), new TypeWrapper<PostCard>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'postCard' in class 'ParkingNumberList' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
