/*
 * Tests the parking-detail screen, which reads its space from the shared ParkDetail.instance and
 * not from an intent. `pick` copies a stored row and a flag there, and `open` then starts the
 * screen without an intent. Flag 0 goes with a released private space and flag 1 with a business
 * lot. The first test also checks the photo-viewer and navigation intents.
 */
package com.pelsatec.buy;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zaldavan.R;
import com.zaldavan.photo.ImagePagerActivity;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ParkDetailMainTest extends ServerTest {

    /** Fills ParkDetail as Map4Buy does for a picked row. */
    public static void pick(String collection, String code, int flag) {
        // The row is parsed as HashMap<String,String>, the shape ParkDetail takes. `pick` is
        // public so ParkRentTest can fill the same shared instance.
        ParkDetail.instance.setParkDetail(JSON.parseObject(server.db.find(collection, "CODE", code).toJSONString(),
                new TypeReference<HashMap<String, String>>() {}));
        ParkDetail.instance.setParkFlag(flag);
    }

    private static ParkDetailMain open(String collection, String code, int flag) {
        pick(collection, code, flag);
        return Robolectric.buildActivity(ParkDetailMain.class).setup().get();
    }

    @Test
    public void showsInfoDistributionMapAndCommentsWithPhotosAndNavigation() {
        ParkDetailMain screen = open("releaseParks", "RP1001", 0);
        // The space, map and comments arrive in separate replies. The comment text is awaited
        // first, then all expected texts together.
        awaitText(screen, "业主很好说话");
        // the space, its map and its comments come in separate replies
        await(() -> texts(screen).containsAll(Arrays.asList("梧桐苑小区", "(私家车位)", "B2-018 苏A88888", "08:00-18:00",
                "4.00元/时 (25.00元封顶/时段)", "260.00元/月", "地下二层分布图", "车位宽敞，好停")));

        // The picture area starts the image pager with both photo URLs, opening at index 0.
        screen.findViewById(R.id.rlPic).performClick();
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(2, photos.getStringArrayListExtra("image_urls").size());
        assertEquals(0, photos.getIntExtra("image_index", -1));

        // Installing a package named com.autonavi.minimap makes the first item of the navigation
        // dialog lead to that package. The destination coordinates go in the intent's data.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        screen.findViewById(R.id.ivNavi).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        Intent navi = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString().contains("dlat=32.0449&dlon=118.7838"));
    }

    @Test
    public void aBusinessLotGetsItsOwnInfoTab() {
        // Business lot 2001 is opened with flag 1, the business flag.
        ParkDetailMain screen = open("businessParks", "2001", 1);
        awaitText(screen, "(商业停车场)");
        assertTrue(texts(screen).containsAll(Arrays.asList("梧桐苑小区", "12/80", "5.00元/时", "320.00元/月")));
    }
}
