/*
 * Checks SystemConfigDB on Robolectric's SQLite. makeConfigIfNotExist returns true only when it
 * adds a name, insert adds another setting and update changes a value. A full select, read through
 * the two field-index constants, gives the expected settings.
 */
package com.px.db;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SystemConfigDBTest {

    @Test
    public void storesUpdatesAndReadsSettings() {
        SystemConfigDB db = new SystemConfigDB(RuntimeEnvironment.getApplication());
        assertTrue(db.makeConfigIfNotExist("MAX_MILEAGE", "10"));
        // The name already exists, so the call returns false.
        assertFalse(db.makeConfigIfNotExist("MAX_MILEAGE", "20"));
        db.insert("CUR_BLE_DEV_ADDR", "AA:BB");
        // update replaces the value, so the read below finds "30".
        db.update("MAX_MILEAGE", "30");

        HashMap<String, String> settings = new HashMap<>();
        Cursor cursor = db.select();
        // The map is keyed by name, so it keeps the last value read for each name.
        while (cursor.moveToNext()) {
            settings.put(cursor.getString(SystemConfigDB.NAME_FIELD_INDEX), cursor.getString(SystemConfigDB.VALUE_FIELD_INDEX));
        }
        // The cursor is closed once read, before the checks.
        cursor.close();
        // Exactly two names were stored: MAX_MILEAGE and CUR_BLE_DEV_ADDR.
        assertEquals(2, settings.size());
        assertEquals("30", settings.get("MAX_MILEAGE"));
        assertEquals("AA:BB", settings.get("CUR_BLE_DEV_ADDR"));
    }
}
