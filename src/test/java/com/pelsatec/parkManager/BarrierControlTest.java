/*
 * Exercises BarrierControl for two kinds of user. In the first test the test itself plays the
 * Bluetooth gate helper: it answers the scan, connects through Robolectric's shadow GATT, records
 * each characteristic write and checks the password and switch commands and the pass log. In the
 * second, a renter with an order number is sent to ShowQR, whose code text and empty-order toast
 * are checked. open() signs in and grants the Bluetooth permissions and the BLE feature before
 * building the activity, so the scan callback already exists once setup returns.
 */
package com.pelsatec.parkManager;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsatec.scan.ShowQR;
import com.px.blertcswitchctrl.GlobalVarData;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BarrierControlTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * All three extras are strings. A null order number is put into the intent unchanged, as the
     * first test does.
     */
    private BarrierControl open(String userCode, String parkCode, String orderNumber) {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Intent intent = new Intent(app, BarrierControl.class).putExtra("userCode", userCode)
                .putExtra("parkCode", parkCode).putExtra("orderNumber", orderNumber);
        return Robolectric.buildActivity(BarrierControl.class, intent).setup().get();
    }

    /** The test plays the gate helper: it is found by the scan, connects and takes the commands. */
    @Test
    public void theGateHelperIsSwitchedAndThePassLogged() {
        // gCurPassword is static state in GlobalVarData, so it is set before the activity starts
        // and reset further down.
        GlobalVarData.gCurPassword = "87654321"; // the gate helper's configured password
        BarrierControl gate = open("U1001", "3201", null);
        assertTrue(app.getDatabasePath("px_db").exists()); // the helper settings are opened
        await(() -> !gate.BleList.isEmpty()); // the last pass was an exit: this one enters
        assertEquals("PX-JL-IN", gate.BleList.get(0).get("name"));

        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The helper is found by name, and the name set next matches the PX-JL-IN entry expected
        // in BleList.
        BluetoothDevice helper = adapter.getRemoteDevice("C4:7F:51:00:32:01");
        shadowOf(helper).setName("PX-JL-IN");
        // One scan result is fed in by hand, and idling the main looper lets the app handle it
        // before the action tap.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(helper, -60, new byte[0]);
        shadowOf(Looper.getMainLooper()).idle();
        gate.findViewById(R.id.ivAction).performClick();

        // The tap created the helper's first GATT. The app's callback is kept and wrapped so
        // connection and discovery events still reach it. Write confirmations go only to the list,
        // decoded as ISO-8859-1 with one char per byte, so the NUL and 0x01 bytes survive.
        ShadowBluetoothGatt gatt = shadowOf(shadowOf(helper).getBluetoothGatts().get(0));
        List<String> written = new ArrayList<>();
        BluetoothGattCallback appCallback = gatt.getGattCallback();
        gatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                appCallback.onConnectionStateChange(g, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(new String(c.getValue(), StandardCharsets.ISO_8859_1));
            }
        });
        // uuid() builds the ids. fff6 takes commands, and fff7 notifies replies and carries the
        // 2902 client configuration descriptor that enables notifications.
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("fff6"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic replies = new BluetoothGattCharacteristic(uuid("fff7"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        replies.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(replies);
        gatt.addDiscoverableService(service);
        // The service is added before the connection change so that discovery, which follows
        // connecting, finds it.
        shadowOf(helper).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the gate is switched 5 s after connecting

        // The command held in close must not come first, and the command just before it must carry
        // the password set at the top. indexOf returns -1 when the command is absent, which close
        // > 0 also rejects.
        int close = written.indexOf("PX-SP#n\0\1");
        assertTrue(written.toString(), close > 0 && written.get(close - 1).equals("PX-PW#87654321"));
        GlobalVarData.gCurPassword = "12345678";
        // The second switch command differs only in its last byte and must appear at or after the
        // first.
        assertTrue(written.subList(close, written.size()).contains("PX-SP#n\0\0"));
        // Once three log rows exist, the pass is read as the third row, index 2; park 3201 must
        // give helper A3201 and barrier type 1.
        await(() -> server.db.all("assistantOperationLogs").size() == 3);
        JSONObject pass = server.db.all("assistantOperationLogs").getJSONObject(2);
        assertEquals("A3201", pass.getString("assistantID"));
        assertEquals("1", pass.getString("barrierType"));

        // a parameter reply shorter than six bytes is still read
        gate.mSwitchManager.mTimerHandler.sendEmptyMessage(112);
        shadowOf(Looper.getMainLooper()).idle();
        // The reply is five bytes: the QD# prefix, a zero byte and the digit 5, which must come
        // out as the first device parameter.
        replies.setValue(new byte[]{'Q', 'D', '#', 0, '5'});
        // The reply is passed straight to the app's kept callback, not through the wrapper.
        appCallback.onCharacteristicChanged(shadowOf(helper).getBluetoothGatts().get(0), replies);
        assertEquals("5", GlobalVarData.gDevParamList.get(0));
    }

    @Test
    public void aRenterWithoutPassesEntersByTheOrdersQrCode() {
        BarrierControl gate = open("U1002", "2002", "T1004");
        // For this renter the screen starts ShowQR on its own after the server answers, so the
        // started-activity queue is polled.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent qr = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowQR.class.getName(), qr.getComponent().getClassName());
        assertEquals("T1004", qr.getStringExtra("orderNumber"));
        ShowQR screen = Robolectric.buildActivity(ShowQR.class, qr).setup().get();
        // The code is shown split with spaces, so T1004 reads T100, two spaces, then 4.
        assertEquals("T100  4", ((TextView) screen.findViewById(R.id.tvCode)).getText().toString());
        screen.findViewById(R.id.linBack).performClick(); // brightness restored
        assertTrue(screen.isFinishing());

        // ShowQR is built without an orderNumber extra, and only its toast is checked.
        Robolectric.buildActivity(ShowQR.class, new Intent(app, ShowQR.class)).setup(); // no order number
        assertEquals("Text can not be empty", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Expands a 16-bit Bluetooth id onto the Bluetooth base UUID, so fff6 becomes
     * 0000fff6-0000-1000-8000-00805f9b34fb.
     */
    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }
}
