/*
 * Stand-in for com.lanvatec.psharelib.BleHelper, the parking-lock vendor's Bluetooth SDK (not
 * published anywhere). The lock is a device the Robolectric host lacks, so this stand-in keeps
 * plain locks in memory (Lock, one per MAC address, shared by every BleHelper in the process so a
 * lock keeps its state across screens) and answers each call through its callback on the main
 * thread, as the SDK's Bluetooth callbacks reach the app.
 *
 * connectLock takes the MAC as 12 hex digits (colons allowed) and the lock's communication key:
 * a malformed MAC or a wrong key gives connectFail, a MAC with no lock in range gives
 * connectTimeout after CONNECT_TIMEOUT_MS, otherwise connectSuccess(state, battery). The other
 * calls act on the connected lock and fail with NOT_CONNECTED before a connect. State "0" is
 * closed, "1" open; battery is a percentage.
 *
 * Test entry (the only one, for tests and the start command): Lock.install(mac, key) puts a lock
 * in range: closed, full battery, version 2, sound and ultrasonic on.
 */
package com.lanvatec.psharelib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class BleHelper {
    static final long CONNECT_TIMEOUT_MS = 10000;
    static final String NOT_CONNECTED = "设备未连接";
    static final String BAD_TIME = "时间格式错误";

    private final Handler main = new Handler(Looper.getMainLooper());
    private Lock lock;
    private ConnectCallBack connection;

    /** The context would serve Bluetooth; the stand-in lock needs none. */
    public BleHelper(Context context) {
    }

    public void connectLock(String mac, final String key, final ConnectCallBack callBack) {
        final String hex = mac == null ? "" : mac.replace(":", "").toUpperCase();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!hex.matches("[0-9A-F]{12}")) {
                    callBack.connectFail("MAC地址格式错误");
                    return;
                }
                final Lock found = Lock.IN_RANGE.get(Lock.address(hex));
                if (found == null) {
                    main.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBack.connectTimeout();
                        }
                    }, CONNECT_TIMEOUT_MS);
                } else if (!found.key.equals(key)) {
                    callBack.connectFail("通信密钥错误");
                } else {
                    lock = found;
                    connection = callBack;
                    callBack.connectSuccess(found.state, String.valueOf(found.battery));
                }
            }
        });
    }

    public void disconnect() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock != null) {
                    lock = null;
                    connection.onDisconnect();
                }
            }
        });
    }

    public void openLock(final OpenLockCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.openFail(NOT_CONNECTED);
                } else {
                    lock.state = "1";
                    callBack.openSuccess();
                }
            }
        });
    }

    public void closeLock(final CloseLockCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.closeFail(NOT_CONNECTED);
                } else {
                    lock.state = "0";
                    callBack.closeSuccess();
                }
            }
        });
    }

    /** Gives the lock a new communication key; later connects need it. */
    public void updateLock(final String newKey, final UpdateLockCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.updateFail(NOT_CONNECTED);
                } else {
                    lock.key = newKey;
                    callBack.updateSuccess();
                }
            }
        });
    }

    public void readVersion(final ReadVersionCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.readVersionFail(NOT_CONNECTED);
                } else {
                    callBack.readVersionSuccess(lock.version);
                }
            }
        });
    }

    public void readSound(final ReadSoundCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.readSoundFail(NOT_CONNECTED);
                } else {
                    callBack.readSoundSuccess(lock.sound);
                }
            }
        });
    }

    public void openSound(final OpenSoundCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.openSoundFail(NOT_CONNECTED);
                } else {
                    lock.sound = 1;
                    callBack.openSoundSuccess();
                }
            }
        });
    }

    public void closeSound(final CloseSoundCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.closeSoundFail(NOT_CONNECTED);
                } else {
                    lock.sound = 0;
                    callBack.closeSoundSuccess();
                }
            }
        });
    }

    public void readUltrasonic(final ReadUltrasonicCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.readUltrasonicFail(NOT_CONNECTED);
                } else {
                    callBack.readUltrasonicSuccess(lock.ultrasonic);
                }
            }
        });
    }

    public void openUltrasonic(final OpenUltrasonicCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.openUltrasonicFail(NOT_CONNECTED);
                } else {
                    lock.ultrasonic = 1;
                    callBack.openUltrasonicSuccess();
                }
            }
        });
    }

    public void closeUltrasonic(final CloseUltrasonicCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.closeUltrasonicFail(NOT_CONNECTED);
                } else {
                    lock.ultrasonic = 0;
                    callBack.closeUltrasonicSuccess();
                }
            }
        });
    }

    public void readTestTime(final ReadTestTimeCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.readTestTimeFail(NOT_CONNECTED);
                } else {
                    callBack.readTestTimeSuccess(lock.testTime);
                }
            }
        });
    }

    /** seconds: the time in seconds, as text. */
    public void setTestTime(final SetTestTimeCallBack callBack, final String seconds) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Long value = seconds(seconds);
                if (lock == null) {
                    callBack.setTestTimeFail(NOT_CONNECTED);
                } else if (value == null) {
                    callBack.setTestTimeFail(BAD_TIME);
                } else {
                    lock.testTime = value;
                    callBack.setTestTimeSuccess();
                }
            }
        });
    }

    public void readFilterTime(final ReadFilterTimeCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null) {
                    callBack.readFilterTimeFail(NOT_CONNECTED);
                } else {
                    callBack.readFilterTimeSuccess(lock.filterTime);
                }
            }
        });
    }

    /** seconds: the time in seconds, as text. */
    public void setFilterTime(final SetFilterTimeCallBack callBack, final String seconds) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Long value = seconds(seconds);
                if (lock == null) {
                    callBack.setFilterTimeFail(NOT_CONNECTED);
                } else if (value == null) {
                    callBack.setFilterTimeFail(BAD_TIME);
                } else {
                    lock.filterTime = value;
                    callBack.setFilterTimeSuccess();
                }
            }
        });
    }

    /** A whole number of seconds, or null. */
    private static Long seconds(String text) {
        try {
            long value = Long.parseLong(text.trim());
            return value < 0 ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A parking lock in Bluetooth range. */
    public static final class Lock {
        static final Map<String, Lock> IN_RANGE = new HashMap<>();

        String key;
        String state = "0";
        int battery = 100;
        int version = 2;
        int sound = 1;
        int ultrasonic = 1;
        long testTime = 5;
        long filterTime = 2;

        private Lock(String key) {
            this.key = key;
        }

        /** Puts a lock with this MAC (12 hex digits, colons allowed) and communication key in range. */
        public static void install(String mac, String key) {
            IN_RANGE.put(address(mac.replace(":", "").toUpperCase()), new Lock(key));
        }

        /** "6472D8C64531" -> "64:72:D8:C6:45:31". */
        static String address(String hex) {
            StringBuilder address = new StringBuilder();
            for (int i = 0; i < hex.length(); i += 2) {
                address.append(i == 0 ? "" : ":").append(hex, i, Math.min(hex.length(), i + 2));
            }
            return address.toString();
        }
    }

    public interface ConnectCallBack {
        void onDisconnect();

        void connectSuccess(String state, String battery);

        void connectFail(String errmsg);

        void connectTimeout();
    }

    public interface OpenLockCallBack {
        void openSuccess();

        void openFail(String reason);
    }

    public interface CloseLockCallBack {
        void closeSuccess();

        void closeFail(String errmsg);
    }

    public interface UpdateLockCallBack {
        void updateSuccess();

        void updateFail(String reason);
    }

    public interface ReadVersionCallBack {
        void readVersionSuccess(int version);

        void readVersionFail(String reason);
    }

    public interface ReadSoundCallBack {
        void readSoundSuccess(int state);

        void readSoundFail(String reason);
    }

    public interface OpenSoundCallBack {
        void openSoundSuccess();

        void openSoundFail(String reason);
    }

    public interface CloseSoundCallBack {
        void closeSoundSuccess();

        void closeSoundFail(String reason);
    }

    public interface ReadUltrasonicCallBack {
        void readUltrasonicSuccess(int state);

        void readUltrasonicFail(String reason);
    }

    public interface OpenUltrasonicCallBack {
        void openUltrasonicSuccess();

        void openUltrasonicFail(String reason);
    }

    public interface CloseUltrasonicCallBack {
        void closeUltrasonicSuccess();

        void closeUltrasonicFail(String reason);
    }

    public interface ReadTestTimeCallBack {
        void readTestTimeSuccess(long time);

        void readTestTimeFail(String reason);
    }

    public interface SetTestTimeCallBack {
        void setTestTimeSuccess();

        void setTestTimeFail(String reason);
    }

    public interface ReadFilterTimeCallBack {
        void readFilterTimeSuccess(long time);

        void readFilterTimeFail(String reason);
    }

    public interface SetFilterTimeCallBack {
        void setFilterTimeSuccess();

        void setFilterTimeFail(String reason);
    }
}
