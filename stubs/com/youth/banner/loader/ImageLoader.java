// Stand-in for youth Banner 1.x (com.youth.banner:banner), which no registry serves (the served
// 2.x is a different, AndroidX API). The project's loader extends this and puts the image at
// `path` into the banner's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
