/*
 * Static helpers that read the system brightness, set one window's brightness and switch the
 * system to automatic mode. SetLightness maps 0 to 255 onto the window's 0 to 1 scale; for
 * example, 128 becomes about 0.50.
 */
package com.pelsatec.scan;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Description:屏幕亮度控制（二维码页面记录亮度，退出时恢复）
 */
public class LightnessControl {

    // 当前屏幕亮度（0-255）
    public static int GetLightness(Activity act) {
        // Returns 255 when the setting is not found.
        return Settings.System.getInt(act.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    // 设置当前窗口的亮度（0-255）
    public static void SetLightness(Activity act, int value) {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.screenBrightness = value / 255f;
        act.getWindow().setAttributes(lp);
    }

    // 开启系统自动亮度调节
    public static void startAutoBrightness(Activity act) {
        Settings.System.putInt(act.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }
}
