/*
 * Keeps one BLE link to a switch device, polls it on a timer and turns its notification replies
 * into fields and GlobalVarData values. init enables the adapter, loads stored config and starts a
 * 500 ms timer that posts code 105 to mTimerHandler; that handler also runs scans, parameter reads
 * and writes, and channel 0 lock commands for codes other code posts. connectBleDev opens a GATT
 * link; the callback records connection state, finds the write characteristic and enables
 * notifications, which flow into handleRepCmd and then parserBleDevDataRepCmd. Outgoing frames go
 * through sendCtrlCmd2BleDev under a static lock. setContext must run before init, since every
 * step reads mContext.
 */
package com.px.blertcswitchctrl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.px.bean.RTCDateTime;
import com.px.bluetooth.le.BleDevInfo;
import com.px.config.GlobalConfigData;
import com.px.db.SystemConfigDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@SuppressLint("NewApi")
public class BleSwitchManager extends Activity {
	private final static String TAG = BleSwitchManager.class.getSimpleName();

	private BluetoothAdapter mBluetoothAdapter;
	private BluetoothGatt mBluetoothGatt;

	private Context mContext = null;
	/**
	 * A single timer; its thread only posts messages, so the BLE work in the handler never runs on
	 * the timer thread.
	 */
	private final Timer mTimer = new Timer();
	/**
	 * Created last in init and used by onServicesDiscovered for a delayed read, so init must
	 * finish before any connection reaches service discovery.
	 */
	private Handler mHandler;
	private SystemConfigDB mConfigDB;
	private Cursor mDbConfigCursor;

	private List<BleDevInfo> mDevInfoList = new ArrayList<BleDevInfo>();
	private BluetoothGattCharacteristic mDevWriteCharacteristic;
	private boolean mScanning = false;
	private boolean mbLocked = false;

	/**
	 * Reference level passed to calculateAccuracy as txPower; starts at 70 and is replaced by each
	 * type '6' reply.
	 */
	private int mnStandRSSI = 70;
	private int mCurOperation = 0;
	private int mDevRestartCount = 0;
	/**
	 * Stamped when connectGatt is issued; replies parsed within 40 ms of this are skipped.
	 */
	private long mlPrvConnectTime = 0;
	private long mlPrvPostCmdTime = 0;
	/**
	 * Refreshed on every PX-PS# reply and on each connect request; it drives both the 1500 ms
	 * reconnect guard in connectBleDev and the 1500 ms wait in getDevService.
	 */
	private long mlPrvRecvCmdTime = 0;

	private int mCount1 = 0;
	private int mCount2 = 0;
	private int mState1 = 0;
	private int mState2 = 0;
	private RTCDateTime mDevCurTime = null;
	int nCurDebugMission = 0;

	/**
	 * Static, so every instance shares it; it keeps each setValue/writeCharacteristic pair on the
	 * shared characteristic together.
	 */
	private static Lock sendlock = new ReentrantLock();

	public void setContext(Context context){
		this.mContext=context;
	}

	/**
	 * Order matters: initBluetooth publishes mTimerHandler, the timer's first tick comes 1 s
	 * later, and mHandler is created afterwards.
	 */
	public void init(){
		initBluetooth();
		initConfigData();
		setTimerTask();
		mHandler = new Handler();
	}

	private void initBluetooth(){
		//判断是否支持低耗蓝牙功能
		if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
			Toast.makeText(mContext, "设备不支持低耗蓝牙特性", Toast.LENGTH_SHORT).show();
			finish();
		}
		//获取BluetoothAdapter对象
		final BluetoothManager bluetoothManager = (BluetoothManager)mContext.getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = bluetoothManager.getAdapter();
		//判断是否支持蓝牙功能
		if (mBluetoothAdapter == null) {
			Toast.makeText(mContext, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
			finish();
		}else{
			// Publishes the handler so code elsewhere can post the command codes that
			// handleMessage dispatches.
			mBluetoothAdapter.enable();
			GlobalVarData.gBleCtrlHandler=mTimerHandler;
		}

	}

	private void initConfigData() {
		try{
			mConfigDB = new SystemConfigDB(mContext.getApplicationContext());
			mDbConfigCursor = mConfigDB.select();
			GlobalVarData.gConfigDB = mConfigDB;
			// An empty config table leaves GlobalVarData at its defaults; otherwise the stored
			// values are loaded.
			if (mDbConfigCursor != null) {
				if (mDbConfigCursor.getCount() == 0) {

				} else {
					GlobalVarData.loadGlobalConfigData();
				}
			}
		}catch(Exception e){
			Log.e(TAG, "initConfigData exception" + e.toString());
		}

	}

	private void setTimerTask() {
		// First run after 1000 ms, then every 500 ms, each time posting code 105 (a full state
		// poll).
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 105;
				mTimerHandler.sendMessage(message);
			}
		}, 1000, 500);
	}

	/**
	 * 处理状态消息
	 */
	public Handler mTimerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				int msgId = msg.what;
				switch (msgId) {
					case 101:
						scanLeDevice(true);
						break;
					case 112:
						queryDevParams();
						break;
					case 150:
						setDevParams();
						break;
					case 151:
						changeDevLockState(0, 0);
						break;
					case 152:
						changeDevLockState(0, 1);
						break;
					case 105:
						queryDevAllState();
						break;
					default:
						break;
				}
			} catch (Exception e) {
			}
		}
	};

	/**
	 * 扫描ble设备
	 * @param enable- true扫描 false停止扫描
	 */
	public void scanLeDevice(final boolean enable) {
		// A scan starts only while disconnected and while no classic discovery is running.
		// Stopping always goes ahead.
		if (enable) {
			if(GlobalConfigData.STATE_CONNECTED!=GlobalVarData.mConnectionState){
				Toast.makeText(mContext, "调用重新搜索设备" , Toast.LENGTH_SHORT).show();
				if(mBluetoothAdapter.isDiscovering()){
					Log.w(TAG, "BluetoothAdapter is discovering , needn't start scaning now.  ");
				}else{
					mScanning = true;
					mBluetoothAdapter.startLeScan(mLeScanCallback);
				}
			}
		} else {
			mScanning = false;
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}

	/**
	 * 连接指定设备
	 */
	public void connectBleDev(BleDevInfo devInfo){
		// The same address is skipped if a connect or reply happened within 1500 ms. For example,
		// with the last stamp at 10000 a call at 11000 (gap 1000) returns, while one at 12000 (gap
		// 2000) reconnects.
		if(null!=devInfo){
			try{
				String devAddr=devInfo.getDevAddress();
				int nTimeout=1500;	//同一设备在此时间（毫秒）内已请求过连接则不再重复连接

				if(GlobalVarData.gSelectedDevAddr!=null){
					/* 判断是否符合连接条件 */
					if(devAddr.equalsIgnoreCase(GlobalVarData.gSelectedDevAddr)){
						long lCurTime=System.currentTimeMillis();
						if(nTimeout < (lCurTime-mlPrvRecvCmdTime)){
							/*正常连接*/
						}else{
							/*已请求连接*/
							return;
						}
					}
					// A different or stale device is dropped first; this also clears
					// gSelectedDevAddr to "".
					disconnectBleDev();
					Thread.sleep(20);
				}

				// Starts the 1500 ms window that blocks duplicate requests.
				mlPrvRecvCmdTime=System.currentTimeMillis();
				BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(devAddr);
				if (device == null) {
					Log.w(TAG, "Device not found.  Unable to connect.");
				} else {
					// Any leftover GATT object is closed before the new connectGatt, so only one
					// client is held.
					if (mBluetoothGatt != null) {
						mBluetoothGatt.close();
						mBluetoothGatt = null;
					}
					// Only devices that report a name are connected.
					if (device.getName() != null&&device.getAddress()!=null) {
						mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);		// gatt mGattCallback
						Log.d(TAG, "Trying to create a new connection.");
						// Cleared so the write characteristic is looked up again for the new link,
						// by onServicesDiscovered or lazily by getDevService.
						mDevWriteCharacteristic = null;
						mlPrvConnectTime=System.currentTimeMillis();
						GlobalVarData.gSelectedDevAddr=devAddr;
						GlobalVarData.gCurDevName= device.getName();
						Thread.sleep(20);
					}
				}
			}catch(Exception e){
				finish();
			}
		}
	}

	/**
	 * 计算蓝牙距离
	 * @param txPower 参考信号强度
	 * @param rssi 接收信号强度指示
	 * @return 距离
	 */
	protected static double calculateAccuracy(int txPower, double rssi) {
		// A zero reading returns -1. Otherwise the ratio rssi/txPower is raised to the 10th power
		// below 1, and a fitted power curve is used at or above 1. Example: rssi -70 with txPower
		// -70 gives ratio 1, so 0.89976 + 0.111 = 1.01076.
		if (rssi == 0) {
			return -1.0;
		}
		double ratio = rssi * 1.0 / txPower;
		if (ratio < 1.0) {
			return Math.pow(ratio, 10);
		} else {
			double accuracy = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
			return accuracy;
		}
	}

	/**
	 * 处理设备回复命令
	 */
	private boolean handleRepCmd(byte[] repCmdBuf){
		// Builds a string from each byte's char value and tests several case-insensitive prefixes
		// independently. It always returns false.
		int i;
		String strCmdHead = "";
		for (i = 0; i < repCmdBuf.length; i++) {
			strCmdHead = strCmdHead + (char) repCmdBuf[i];
		}
		// For status replies, the receive time is refreshed, code 106 is posted on every other
		// reply (even mRunCount), and then the buffer is parsed by type.
		if (strCmdHead.regionMatches(true, 0, "PX-PS#", 0, 6)){
			mlPrvRecvCmdTime=System.currentTimeMillis();
			if(mRunCount % 2==0){
				Message message = new Message();
				message.what = 106;
				mTimerHandler.sendMessage(message);
			}
			mRunCount++;
			parserBleDevDataRepCmd(repCmdBuf);
		}
		if (strCmdHead.regionMatches(true, 0, "TQ#", 0, 3)) {
		}
		if (strCmdHead.regionMatches(true, 0, "QD#", 0, 3)) {
			// Byte 3 is the parameter slot 0–4 and the rest is its text; the slots were pre-filled
			// with five empty strings by queryDevParams.
			int nID = repCmdBuf[3];
			if(nID>=0&&nID<5){
				String strValue="";
				for (i = 4; i < repCmdBuf.length; i++) {
					strValue = strValue + (char) repCmdBuf[i];
				}
				GlobalVarData.gDevParamList.set(nID,strValue);
			}
		}
		if (strCmdHead.regionMatches(true, 0, "CQ#", 0, 3)) {
			// These two raw bytes are logged without the offset applied below.
			int nHour = repCmdBuf[7] ;
			int nSecond = repCmdBuf[9];
			Log.e(TAG,"Hour:" + nHour + " Second:" + nSecond);
			if(mDevCurTime==null){
				mDevCurTime = new RTCDateTime() ;
			}
			int nOffset=0;
			// The time payload is the last 11 bytes. A 13-byte reply gives offset 2, so the year
			// comes from bytes 5 and 6, little-endian: 0x10, 0x01 gives 16 + 256 = 272.
			if(11<repCmdBuf.length){
				nOffset=repCmdBuf.length-11;
			}
			mDevCurTime.nYear = (repCmdBuf[nOffset+3]&0xFF) ;
			mDevCurTime.nYear += (repCmdBuf[nOffset+4] & 0xFF) * 256;
			mDevCurTime.nMonth = (repCmdBuf[nOffset+5] & 0xFF) ;
			mDevCurTime.nDay =(repCmdBuf[nOffset+6]&0xFF) ;
			mDevCurTime.nHour =(repCmdBuf[nOffset+7]&0xFF) ;
			mDevCurTime.nMinutes =(repCmdBuf[nOffset+8]&0xFF) ;
			mDevCurTime.nSeconds =(repCmdBuf[nOffset+9]&0xFF) ;
			mDevCurTime.nWeek =(repCmdBuf[nOffset+10]&0xFF) ;
			mDevCurTime.toTime();

			Message message = new Message();
			message.what = 106;
			mTimerHandler.sendMessage(message);

		}
		return false;
	}

	/**
	 * Ble蓝牙扫描回调
	 */
	private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					BleDevInfo devInfo=new BleDevInfo();
					try {
						if(device.getName()!=null&&device.getAddress()!=null){
							Boolean bFound = false;
							for (int i = 0; i < mDevInfoList.size(); i++) {
								BleDevInfo tempInfo = mDevInfoList.get(i);
								if(tempInfo.getDevAddress().equalsIgnoreCase(device.getAddress())){
									tempInfo.setRssi(rssi);
									bFound = true;
									break;
								}
							}
							if (!bFound) {
								devInfo.setDevName(device.getName());
								devInfo.setDevAddress(device.getAddress());
								devInfo.setRssi(rssi);
								mDevInfoList.add(devInfo);
							}
						}else{
							return;
						}
					}catch(Exception e){
						Log.w(TAG, "Device scan exception.  " + device.getName());
					}
				}
			});
		}
	};

	/**
	 * BLE蓝牙连接设备
	 */
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			// Both transitions update the global state and post code 108; service discovery is
			// started on connect.
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				Log.e(TAG, "Connected to GATT server.");
				Log.e(TAG, "Attempting to start service discovery:" + mBluetoothGatt.discoverServices());
				GlobalVarData.mConnectionState = GlobalConfigData.STATE_CONNECTED;
				GlobalVarData.gBuletoothGatt = gatt;

				Message message = new Message();
				message.what = 108;
				mTimerHandler.sendMessage(message);

			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				Log.i(TAG, "Disconnected from GATT server.");
				GlobalVarData.mConnectionState = GlobalConfigData.STATE_DISCONNECTED;

				Message message = new Message();
				message.what = 108;
				mTimerHandler.sendMessage(message);

			}
		}

		@Override
		// New services discovered
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			// Every characteristic is checked. The write UUID is kept for sending, and the read
			// UUID gets notifications turned on through its client config descriptor plus one read
			// 500 ms later.
			List<BluetoothGattService> serviceList = gatt.getServices();
			for (BluetoothGattService gattService : serviceList) {
				List<BluetoothGattCharacteristic> gattCharacteristics =gattService.getCharacteristics();
				for (final BluetoothGattCharacteristic gattCharacteristic: gattCharacteristics) {
					if(gattCharacteristic.getUuid().toString().equals(GlobalConfigData.WRITE_CMD_UUID_KEY_DATA)){
						mDevWriteCharacteristic=gattCharacteristic;
					}
					if(gattCharacteristic.getUuid().toString().equals(GlobalConfigData.READ_UUID_KEY_DATA)){
						// 延时调用发送读取蓝牙返回数据命令
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (mBluetoothGatt != null) {

									// readCharacteristic is asynchronous, so the getValue below
									// shows the cached value; the fresh value arrives in
									// onCharacteristicRead.
									mBluetoothGatt.readCharacteristic(gattCharacteristic);
									if(gattCharacteristic.getValue() != null){
										String strOutLine = "Read fff7 return :" + System.currentTimeMillis()/1000 + " data" + new String(gattCharacteristic.getValue());
										Log.e(TAG, strOutLine);
									}else{
										Log.e(TAG, "Read fff7 data error data is null!");
									}
								}
							}
						}, 500);
						mBluetoothGatt.setCharacteristicNotification(gattCharacteristic,true);
						BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(UUID.fromString(GlobalConfigData.CLIENT_CHARACTERISTIC_CONFIG));
						descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
						mBluetoothGatt.writeDescriptor(descriptor);
					}
				}
			}
			Log.w(TAG,"onServicesDiscovered received: " + status);
		}
		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if(status == BluetoothGatt.GATT_SUCCESS){
				String strOutValue = "读取的数据: " + characteristic.getValue();
				for(int i = 0; i < characteristic.getValue().length; i++){
					strOutValue = strOutValue + " " + characteristic.getValue()[i];
				}
				Log.e(TAG, strOutValue);
				Log.e(TAG, strOutValue);
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			// Every notification payload is routed to handleRepCmd on the GATT callback thread.
			byte[] repCmdBuf = characteristic.getValue();
			handleRepCmd(repCmdBuf);
		}
		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			// Distance uses the reference level last reported by a type '6' reply.
			GlobalVarData.gDevDistance = calculateAccuracy(mnStandRSSI, rssi);
		}
	};

	/**
	 * Counts PX-PS# replies for the every-other-reply 106 post.
	 */
	private int mRunCount = 0;
	/**
	 * Cycles 0–4 in queryDevAllState: it is sent as the TQ# index and gates the CQ# query to value
	 * 2.
	 */
	int nRunCount=0;

	/**
	 * 解析蓝牙命令
	 */
	private boolean parserBleDevDataRepCmd(byte[] cmdBuf){
		// Byte 6 selects the reply type and byte 7 onward holds the data. Multi-byte fields are
		// little-endian, and some are signed by a leading flag byte equal to 1. A reply inside the
		// 40 ms after connect is reported as handled without parsing. A short buffer throws, which
		// makes the method return false.
		try{
			long lCurTime=System.currentTimeMillis();
			if(lCurTime - mlPrvConnectTime < 40){
				return true;
			}

			if(cmdBuf!=null){
				char cType=(char)cmdBuf[6];
				switch(cType){
					case '4':
						if(11==cmdBuf.length){
							int nTemp = 0;
							nTemp = cmdBuf[7] & 0xFF;
							nTemp += (cmdBuf[8] & 0xFF) * 256;
							nTemp += (cmdBuf[9] & 0xFF) * 256 * 256;
							nTemp += (cmdBuf[10] & 0xFF) * 256 * 256 * 256;
						}else if(9==cmdBuf.length){
							int nTemp = 0;
							nTemp = cmdBuf[7] & 0xFF;
							nTemp += (cmdBuf[8] & 0xFF) * 256;
						}
						break;
					case '5':
						// Magnitude is byte 8 plus byte 9 weighted by 0xFF (255), negated when
						// byte 7 is 1: bytes 1, 10, 1 give -(10 + 255) = -265.
						int nBatPower = 0;
						nBatPower = (cmdBuf[8] & 0xFF);
						nBatPower += (cmdBuf[9] & 0xFF) * 0xFF;
						if (1 == cmdBuf[7]) {
							nBatPower = - nBatPower;
						}
						break;
					case '6':
						int nWifiPower = 0;
						nWifiPower = (cmdBuf[8] & 0xFF);
						nWifiPower += (cmdBuf[9] & 0xFF) * 0xFF;
						if (1 == cmdBuf[7]) {
							nWifiPower = - nWifiPower;
						}
						mnStandRSSI =  nWifiPower;
						break;
					case '7':
						// Byte 7 equal to 1 means locked. Code 107 is posted before mbLocked is
						// updated.
						boolean bLocked;
						if (1 == cmdBuf[7]) {
							bLocked=true;
						}else{
							bLocked=false;
						}
						Message message = new Message();
						message.what = 107;
						mTimerHandler.sendMessage(message);
						mbLocked=bLocked;
						break;
					case '8':
						// Text runs from byte 7 to the end, one char per byte.
						GlobalVarData.gCurDevVersion = "";
						for (int i = 7; i < cmdBuf.length; i++) {
							GlobalVarData.gCurDevVersion = GlobalVarData.gCurDevVersion + (char) cmdBuf[i];
						}
						break;
					case '9':
						GlobalVarData.gCurFirewareVersion = "";
						for (int i = 7; i < cmdBuf.length; i++) {
							GlobalVarData.gCurFirewareVersion = GlobalVarData.gCurFirewareVersion + (char) cmdBuf[i];
						}
						break;
					case 'E':
						// Two 32-bit counters from bytes 7–10 and 11–14, with the low byte first.
						int nCount1=0,nCount2=0;
						nCount1=(cmdBuf[7] & 0xFF);
						nCount1+=(cmdBuf[8] & 0xFF)*256;
						nCount1+=(cmdBuf[9] & 0xFF)*256*256;
						nCount1+=(cmdBuf[10] & 0xFF)*256*256*256;

						nCount2=(cmdBuf[11] & 0xFF);
						nCount2+=(cmdBuf[12] & 0xFF)*256;
						nCount2+=(cmdBuf[13] & 0xFF)*256*256;
						nCount2+=(cmdBuf[14] & 0xFF)*256*256*256;
						mCount1=nCount1;
						mCount2=nCount2;
						break;
					case 'a':
						mDevRestartCount=(cmdBuf[7] & 0xFF);
						mDevRestartCount+=(cmdBuf[8] & 0xFF)*0xFF;
						mDevRestartCount+=(cmdBuf[9] & 0xFF)*0xFF*0xFF;
						mDevRestartCount+=(cmdBuf[10] & 0xFF)*0xFF*0xFF*0xFF;
						break;
					case 'n':
						Message msg =new Message();
						// Byte 7 selects which state field (0 or 1) receives byte 8. Code 107 is
						// posted either way.
						if(cmdBuf[7]==0){
							mState1=cmdBuf[8];
						}
						else if(1==cmdBuf[7]){
							mState2=cmdBuf[8];
						}
						msg.what = 107;
						mTimerHandler.sendMessage(msg);
						break;
					case 'o':
						int nWifiSigal = 0;
						// Here the sign flag is byte 8 and the 0xFF-weighted magnitude is bytes
						// 9–12.
						nWifiSigal = (cmdBuf[9] & 0xFF) ;
						nWifiSigal += (cmdBuf[10] & 0xFF) * 0xFF;
						nWifiSigal += (cmdBuf[11] & 0xFF) * 0xFF * 0xFF;
						nWifiSigal += (cmdBuf[12] & 0xFF) * 0xFF * 0xFF * 0xFF;

						if (1 == cmdBuf[8]) {
							nWifiSigal = - nWifiSigal;
						}
						break;
					default:break;
				}
				return true;
			}

		}catch(Exception e){

		}
		return false;
	}

	//作用是从系统服务列表中找到服务通道和写特征通道，供向蓝牙设备发送命令
	private void getDevService() {
		try{
			long lCurTime=System.currentTimeMillis();
			// The service lookup waits until 1500 ms have passed since the last reply and needs an
			// open GATT object. On any exception the write characteristic is cleared.
			if(lCurTime - mlPrvRecvCmdTime < 1500||mBluetoothGatt==null){
			}else{
				BluetoothGattService gatts = mBluetoothGatt.getService(UUID.fromString(GlobalConfigData.SERVICE_UUID_KEY_DATA));
				if (gatts != null) {
					mDevWriteCharacteristic = gatts.getCharacteristic(UUID.fromString(GlobalConfigData.WRITE_CMD_UUID_KEY_DATA));
				}
			}

		}catch(Exception e){
			mDevWriteCharacteristic=null;
		}
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private void sendCtrlCmd2BleDev(String strCmd)throws Exception{
		// The characteristic is looked up lazily. If it still cannot be found, the command is not
		// sent and no error is raised.
		if(mDevWriteCharacteristic==null){
			getDevService();
		}
		try{
			sendlock.lock();
			mlPrvPostCmdTime=System.currentTimeMillis();
			if (mDevWriteCharacteristic != null) {
				byte[] value=new byte[20];
				value[0] = (byte) 0x00;
				mDevWriteCharacteristic.setValue(value[0], BluetoothGattCharacteristic.FORMAT_UINT8, 0);
				// The string value replaces the byte written just above, so only strCmd is sent.
				mDevWriteCharacteristic.setValue(strCmd);
				mBluetoothGatt.writeCharacteristic(mDevWriteCharacteristic);
			}
			sendlock.unlock();
		}catch (Exception e) {
			sendlock.unlock();
		}
	}

	/**
	 * Same path as the String overload, but sends the raw frame as given.
	 */
	private void sendCtrlCmd2BleDev(byte[] byteCmd)throws Exception{
		if(mDevWriteCharacteristic==null){
			getDevService();
		}
		try{
			sendlock.lock();
			mlPrvPostCmdTime=System.currentTimeMillis();
			if (mDevWriteCharacteristic != null) {
				mDevWriteCharacteristic.setValue(byteCmd);
				mBluetoothGatt.writeCharacteristic(mDevWriteCharacteristic);
			}
			sendlock.unlock();

		}catch (Exception e) {
			sendlock.unlock();
		}
	}
	/**
	 * Clearing gSelectedDevAddr lets the next connectBleDev skip its same-address guard.
	 */
	public void disconnectBleDev(){
		try {
			if (mBluetoothGatt != null) {
				mBluetoothGatt.close();
				mBluetoothGatt = null;
			}
			GlobalVarData.gSelectedDevAddr = "";
			mDevWriteCharacteristic = null;
			GlobalVarData.gCurDevName="";
			GlobalVarData.mConnectionState=GlobalConfigData.STATE_DISCONNECTED;
		} catch (Exception e) {
			mDevWriteCharacteristic = null;
			GlobalVarData.mConnectionState = GlobalConfigData.STATE_DISCONNECTED;
		}
	}
	/**
	 * Each of the five frames is 15 bytes: "SD#", the slot index, then up to 12 bytes of parameter
	 * text, zero-padded. Slot 2 holding "abc" gives S D # 02 a b c followed by zeros. A password
	 * command goes before each frame, and the sleeps space the writes apart.
	 */
	private void setDevParams(){
		try{
			if(GlobalConfigData.STATE_CONNECTED==GlobalVarData.mConnectionState){
				for(int n=0;n<5;n++){
					byte[] byteCmd=new byte[15];
					for (int i = 0; i < "SD#".length(); i++) {
						byteCmd[i] = "SD#".getBytes()[i];
					}
					byteCmd[3]=(byte)n;
					String strParam=GlobalVarData.gDevParamList.get(n);
					for (int i = 0; i < strParam.length()&&i<12; i++) {
						byteCmd[i+4] = strParam.getBytes()[i];
					}
					sendCtrlCmd2BleDev("PX-PW#"+GlobalVarData.gCurPassword);
					Thread.sleep(20);
					sendCtrlCmd2BleDev(byteCmd);
					Thread.sleep(30);
				}
			}
		}catch(Exception e){
			Log.e(TAG, "oper buletooth error!" + e.toString());
		}
	}

	private void queryDevParams(){
		try{
			// The list is reset to five empty slots even when disconnected, so QD# replies can set
			// their entries by index.
			GlobalVarData.gDevParamList.clear();
			GlobalVarData.gDevParamList.add("");
			GlobalVarData.gDevParamList.add("");
			GlobalVarData.gDevParamList.add("");
			GlobalVarData.gDevParamList.add("");
			GlobalVarData.gDevParamList.add("");
			if(GlobalConfigData.STATE_CONNECTED==GlobalVarData.mConnectionState){
				for(int n=0;n<5;n++){
					byte[] byteCmd=new byte[4];
					for (int i = 0; i < "QD#".length(); i++) {
						byteCmd[i] = "QD#".getBytes()[i];
					}
					byteCmd[3]=(byte)n;

					sendCtrlCmd2BleDev(byteCmd);
					Thread.sleep(30);
				}
			}
		}catch(Exception e){
			Log.e(TAG, "oper buletooth error!" + e.toString());
		}
	}

	/**
	 * One poll per timer tick blocks the handler thread for roughly 110–130 ms of sleeps. The
	 * result is always false.
	 */
	private boolean queryDevAllState(){
		boolean bHandleOk=false;
		try{
			if(GlobalConfigData.STATE_CONNECTED==GlobalVarData.mConnectionState){
				sendCtrlCmd2BleDev("PX-CH#");
				Thread.sleep(20);

				byte[] byteCmd=new byte[4];
				for (int i = 0; i < "TQ#".length(); i++) {
					byteCmd[i] = "TQ#".getBytes()[i];
				}
				byteCmd[3]=(byte)nRunCount;
				sendCtrlCmd2BleDev(byteCmd);
				Thread.sleep(30);

				if(2==nRunCount){
					sendCtrlCmd2BleDev("CQ#");
					Thread.sleep(20);
				}

				sendCtrlCmd2BleDev("PX-GS#E");
				Thread.sleep(20);

				// The frame is "PX-GS#n", a channel byte and a trailing zero; the same array is
				// sent for channels 0 and 1.
				int nLenA="PX-GS#n".length();
				byte[] byteCmdA=new byte[nLenA+2];
				for (int i = 0; i < "PX-GS#n".length(); i++) {
					byteCmdA[i] = "PX-GS#n".getBytes()[i];
				}
				byteCmdA[nLenA]=0;
				sendCtrlCmd2BleDev(byteCmdA);
				Thread.sleep(20);
				byteCmdA[nLenA]=1;
				sendCtrlCmd2BleDev(byteCmdA);
				Thread.sleep(20);

				nRunCount++;
				// The counter wraps after 4, so CQ# goes out on one tick in five (about every 2.5
				// s).
				if(4<nRunCount){
					nRunCount=0;
				}
			}
		}catch(Exception e){
			Log.e(TAG, "oper buletooth error!" + e.toString());
		}
		return bHandleOk;
	}

	/**
	 * 控制设备
	 * @param nChannel 通道
	 * @param nCmd 命令
	 * @return 已连接并发出命令返回true
	 */
	public boolean changeDevLockState(int nChannel,int nCmd){
		// Sends the password, then "PX-SP#n" plus the channel and command bytes (9 bytes). A true
		// result means only that the frames were sent; the device's answer comes back later as a
		// type 'n' reply.
		boolean bHandleOk=false;
		try{
			if(GlobalConfigData.STATE_CONNECTED==GlobalVarData.mConnectionState){
				sendCtrlCmd2BleDev("PX-PW#"+GlobalVarData.gCurPassword);
				Thread.sleep(10);

				int nLen="PX-SP#n".length();
				byte[] byteCmd=new byte[nLen+2];
				for (int i = 0; i < "PX-SP#n".length(); i++) {
					byteCmd[i] = "PX-SP#n".getBytes()[i];
				}
				byteCmd[nLen]=(byte)nChannel;
				byteCmd[nLen+1]=(byte)nCmd;
				sendCtrlCmd2BleDev(byteCmd);
				bHandleOk=true;
			}else{
				Toast.makeText(mContext, "蓝牙未连接，请重新连接!", Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){
			Toast.makeText(mContext, "操作蓝牙设备失败，请稍候再试。", Toast.LENGTH_SHORT).show();
		}
		return bHandleOk;
	}

	/**
	 * Returns the live list, which the scan callback keeps changing on the UI thread.
	 */
	public List<BleDevInfo> getDevInfoList(){
		return this.mDevInfoList;
	}

}
