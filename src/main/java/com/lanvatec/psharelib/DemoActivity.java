/*
 * Drives a lock over Bluetooth Low Energy through one BleHelper. Each on-screen button starts one
 * request, such as connect, open, close, key update, disconnect, or a version-gated sound,
 * ultrasonic or timing command. Each request passes an anonymous callback that logs or appends its
 * outcome as a line in msgView. Only connect hands a MAC string and key to the helper; the later
 * commands pass neither, so they depend on the helper's own state. currentVersion, filled by
 * readVersion, is the other shared state and gates the sound and ultrasonic requests.
 */
package com.lanvatec.psharelib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldavan.R;

/**
 * The Activity is itself the click listener, so a single onClick tells buttons apart by view id.
 */
public class DemoActivity extends Activity implements View.OnClickListener{
	private TextView msgView;
	private Button connectBtn;
	private Button openBtn;
	private Button closeBtn;
	private Button updateBtn;
	private Button sendBtn;
	private Button disconnectBtn;
	private EditText testTimeView;
	private EditText filterTimeView;
	/**
	 * Every handler issues its command through this one instance, created once per Activity
	 * instance in onCreate.
	 */
	BleHelper bleHelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_show_piceker_add);
		// The resource id names do not describe the views they bind; the ids alone tie each field
		// to the layout, and onClick matches the same ids again.
		msgView = (TextView) findViewById(R.id.common_android_wear_notification_needs_update_text);
		connectBtn=(Button) findViewById(R.id.abc_action_bar_home_description);
		openBtn=(Button) findViewById(R.id.abc_action_bar_home_description_format);
		closeBtn=(Button) findViewById(R.id.abc_action_bar_home_subtitle_description_format);
		updateBtn=(Button) findViewById(R.id.abc_action_menu_overflow_description);
		sendBtn=(Button) findViewById(R.id.abc_action_bar_up_description);
		disconnectBtn=(Button) findViewById(R.id.abc_toolbar_collapse_description);
		testTimeView = (EditText) findViewById(R.id.abc_searchview_description_search);
		filterTimeView = (EditText) findViewById(R.id.abc_shareactionprovider_share_with);
		
		
		
		// Only these six views are registered with this listener, so only their cases in onClick
		// are reached through this wiring.
		connectBtn.setOnClickListener(this);
		sendBtn.setOnClickListener(this);
		openBtn.setOnClickListener(this);
		closeBtn.setOnClickListener(this);
		updateBtn.setOnClickListener(this);
		disconnectBtn.setOnClickListener(this);
		
		// Every handler calls bleHelper without a null check, so they rely on it being assigned
		// here.
		bleHelper=new BleHelper(this);
	}
	/**
	 * 调试用
	 */
	private void test(){
		String mac="6472D8A625EF";
		String key="YOUR_KEY";
		// Connects with a fixed MAC string and key, then chooses a follow-up command from the
		// state the lock reports.
		bleHelper.connectLock(mac, key, new BleHelper.ConnectCallBack() {
			
			@Override
			public void onDisconnect() {
				Log.e("LanvatecLib", "断开连接");
				msgView.append("连接断开\n");
			}
			
			@Override
			public void connectSuccess(String state, String battery) {
				//连接成功 锁状态 state,电量 battery
				Log.e("LanvatecLib", state+"---状态");
				Log.e("LanvatecLib", battery+"---电量");
				msgView.append("连接成功 状态--"+state+"    电量"+battery+"\n");
				// state is compared as a string. For example, "0" leads to openLock and "1" to
				// closeLock, while "2", "3" and "88" take no action, and any other text, such as
				// "01", matches no branch.
				if(state.equals("0")){
					bleHelper.openLock(new BleHelper.OpenLockCallBack() {
						
						@Override
						public void openSuccess() {
							// 开锁成功
							Log.e("LanvatecLib", "开锁成功");
							msgView.append("开锁成功\n");
							
						}
						
						@Override
						public void openFail(String reason) {
							// 开锁失败 失败原因 reason
							Log.e("LanvatecLib", "开锁失败"+reason);
							// Unlike open(), this path also shows the failure reason on screen,
							// not only in the log.
							msgView.append("开锁失败 \t"+reason+"\n");
						}
					});
				}else if(state.equals("1")){
					bleHelper.closeLock(new BleHelper.CloseLockCallBack() {
						@Override
						public void closeSuccess() {
							//锁闭合成功
							Log.e("LanvatecLib", "关锁成功");
							msgView.append("关锁成功\n");
						}
						@Override
						public void closeFail(String errmsg) {
							//锁闭合失败
						Log.e("LanvatecLib", "关锁失败"+"---"+errmsg);
						// As with the open branch, the close failure reason is appended to the
						// screen here, while close() only logs it.
						msgView.append("关锁失败\t"+errmsg+"\n");
						}
					});
				}else if(state.equals("2") || state.equals("3")){
				}else if(state.equals("88")){
				}
				
			}
			
			
			@Override
			public void connectFail(String errmsg) {
				//连接异常 errmsg 异常原因
				Log.e("LanvatecLib", errmsg+"---连接异常");
				msgView.append(errmsg+"---连接异常"+"\n");
			}
			
			@Override
			public void connectTimeout() {
				//连接超时
				msgView.append("连接超时\n");
			}
		});
	}
	@Override
	public void onClick(View v) {
		// The view id picks the action; an id that matches no case falls to default and does
		// nothing.
		int id = v.getId();
		switch (id) {
		case R.id.abc_action_mode_done:
			readVersion();
			break;
		case R.id.abc_action_bar_home_description:
			connect();
			break;
		case R.id.abc_action_bar_home_description_format:
			open();
			break;
		case R.id.abc_action_bar_home_subtitle_description_format:
			close();
			break;
		case R.id.abc_action_menu_overflow_description:
			update();
			break;
		case R.id.abc_toolbar_collapse_description:
			bleHelper.disconnect();
			break;
		case R.id.abc_activity_chooser_view_see_all:
			// currentVersion stays -1 until readVersion succeeds, so the first check asks the user
			// to read the version first. A version below 2, for example 1, is told the feature is
			// unsupported, and only 2 or higher reaches the request.
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			readSound();
			break;
		case R.id.abc_activitychooserview_choose_application:
			// The same two checks are repeated in all ten gated cases, so changing the minimum
			// version means editing each of them.
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			openSound();
			break;
		case R.id.abc_capital_off:
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			closeSound();
			break;
		case R.id.abc_capital_on:
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			readUltrasonic();
			break;
		case R.id.abc_search_hint:
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			openUltrasonic();
			break;
		case R.id.abc_searchview_description_clear:
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			closeUltrasonic();
			break;
		case R.id.abc_searchview_description_query:
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			readTestTime();
			break;
		case R.id.abc_searchview_description_submit:
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			setTestTime();
			break;
		case R.id.abc_searchview_description_voice:
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			readFilterTime();
			break;
		case R.id.abc_shareactionprovider_share_with_application:
			if(currentVersion==-1){
				msgView.append("请先检测版本号\n");
				break;
			}
			if(currentVersion<2){
				msgView.append("当前版本不支持超声波\n");
				break;
			}
			setFilterTime();
			break;
		default:
			break;
		}
	}
	/**
	 * 设置超声波过滤波时间
	 */
	private void setFilterTime(){
		// Empty text shows a toast and sends nothing. Any non-empty text, numeric or not, is
		// passed on as a String, since no parsing or range check happens here.
		if(StringUtils.isEmpty(filterTimeView.getText().toString())){
			ToastUtil.showToast(this,"请输入需要设置的超声波滤波时间");
		}else{
			bleHelper.setFilterTime(new BleHelper.SetFilterTimeCallBack() {
				
				@Override
				public void setFilterTimeSuccess() {
					msgView.append("设置超声波滤波时间成功\n");
					// The field is cleared only on success, so after a failure the typed value
					// stays for another try.
					filterTimeView.setText("");
				}
				
				@Override
				public void setFilterTimeFail(String reason) {
					msgView.append("设置超声波滤波时间失败\n");
				}
			}, filterTimeView.getText().toString());
		}
		
	}
	/**
	 * 读取超声波过滤波时间
	 */
	private void readFilterTime(){
		bleHelper.readFilterTime(new BleHelper.ReadFilterTimeCallBack() {
			
			@Override
			public void readFilterTimeSuccess(long time) {
				// The reported long is shown with an s suffix, so a time of 5 is displayed as 5s.
				msgView.append("当前超声波滤波时间为"+time+"s\n");
			}
			
			@Override
			public void readFilterTimeFail(String reason) {
				msgView.append("读取超声波滤波时间失败\n");
			}
		});
	}
	/**
	 * 设置超声波检测的时间
	 */
	private void setTestTime(){
		// Same rule as setFilterTime: an empty field gets a toast, and anything else is sent
		// unparsed as a String.
		if(StringUtils.isEmpty(testTimeView.getText().toString())){
			ToastUtil.showToast(this,"请输入需要设置的超声波检测时间");
		}else{
			bleHelper.setTestTime(new BleHelper.SetTestTimeCallBack() {
				
				@Override
				public void setTestTimeSuccess() {
					msgView.append("设置超声波检测时间成功\n");
					// Cleared only on success, which leaves the input in place after a failed
					// write.
					testTimeView.setText("");
				}
				
				@Override
				public void setTestTimeFail(String reason) {
					msgView.append("设置超声波检测时间失败\n");
				}
			}, testTimeView.getText().toString());
		}
	}
	/**
	 * 读取超声波检测的时间
	 */
	private void readTestTime(){
		bleHelper.readTestTime(new BleHelper.ReadTestTimeCallBack() {
			
			@Override
			public void readTestTimeSuccess(long time) {
				msgView.append("当前超声波检测时间为"+time+"s\n");
			}
			
			@Override
			public void readTestTimeFail(String reason) {
				msgView.append("读取超声波检测时间失败");
			}
		});
	}
	/**
	 * 关闭超声波
	 */
	private void closeUltrasonic(){
		bleHelper.closeUltrasonic(new BleHelper.CloseUltrasonicCallBack() {
			@Override
			public void closeUltrasonicSuccess() {
				msgView.append("关闭超声波成功\n");
			}
			
			@Override
			public void closeUltrasonicFail(String reason) {
				msgView.append("关闭超声波失败\n");
			}
		});
	}
	/**
	 * 开启超声波
	 */
	private void openUltrasonic(){
		bleHelper.openUltrasonic(new BleHelper.OpenUltrasonicCallBack() {
			
			@Override
			public void openUltrasonicSuccess() {
				msgView.append("开启超声波成功\n");
			}
			
			@Override
			public void openUltrasonicFail(String reason) {
				msgView.append("开启超声波失败\n");
			}
		});
	}
	/**
	 * 读取超声波状态
	 */
	private void readUltrasonic(){
		bleHelper.readUltrasonic(new BleHelper.ReadUltrasonicCallBack() {
			
			@Override
			public void readUltrasonicSuccess(int state) {
				// The state is shown as the raw integer the helper reports, with no mapping to a
				// meaning.
				msgView.append("读取超声波状态成功----"+state+"\n");
			}
			
			@Override
			public void readUltrasonicFail(String reason) {
				msgView.append("读取超声波状态失败\n");
			}
		});
	}
	/**
	 * 关闭声音
	 */
	private void closeSound(){
		bleHelper.closeSound(new BleHelper.CloseSoundCallBack() {
			
			@Override
			public void closeSoundSuccess() {
				msgView.append("关闭声音成功\n");
			}
			
			@Override
			public void closeSoundFail(String reason) {
				msgView.append("关闭声音失败\n");
			}
		});
	}
	/**
	 * 开启声音
	 */
	private void openSound(){
		bleHelper.openSound(new BleHelper.OpenSoundCallBack() {
			
			@Override
			public void openSoundSuccess() {
				msgView.append("开启声音成功\n");
			}
			
			@Override
			public void openSoundFail(String reason) {
				msgView.append("开启声音失败\n");
			}
		});
	}
	/**
	 * 读取声音状态
	 */
	private void readSound(){
		bleHelper.readSound(new BleHelper.ReadSoundCallBack() {
			
			@Override
			public void readSoundSuccess(int state) {
				msgView.append("读取声音状态成功----"+state+"\n");
			}
			
			@Override
			public void readSoundFail(String reason) {
				msgView.append("读取声音状态失败\n");
			}
		});
	}
	/**
	 * -1 means no version has been read yet. Only readVersionSuccess changes it, and the value
	 * lasts for this Activity instance.
	 */
	private int currentVersion=-1;
	/**
	 * 获取当前蓝牙模块版本
	 */
	private void readVersion(){
		bleHelper.readVersion(new BleHelper.ReadVersionCallBack() {
			@Override
			public void readVersionSuccess(int version) {
				// Stored before display, so the gates in onClick use the new version from the next
				// click on.
				currentVersion = version;
				msgView.append("当前版本----"+version+"\n");
			}
			
			@Override
			public void readVersionFail(String reason) {
				msgView.append("读取版本号失败\n");
			}
		});
	}
	/**
	 * 关锁
	 */
	private void close() {
		// Unlike the close branch in test(), a failure here goes to the log with its reason, but
		// the screen shows only a generic line.
		bleHelper.closeLock(new BleHelper.CloseLockCallBack() {
			
			@Override
			public void closeSuccess() {
				//锁闭合成功
				Log.e("LanvatecLib","关锁成功");
				msgView.append("关锁成功\n");
			
			}
			
			@Override
			public void closeFail(String errmsg) {
				//锁闭合失败
			Log.e("LanvatecLib", "关锁失败"+"---"+errmsg);
			msgView.append("关锁失败\n");
			}
		});
		
	}
	/**
	 * 开锁
	 */
	private void open() {
		// The failure reason is logged but not appended to msgView, unlike the matching branch in
		// test().
		bleHelper.openLock(new BleHelper.OpenLockCallBack() {
			
			@Override
			public void openSuccess() {
				// 开锁成功
				Log.e("LanvatecLib", "开锁成功");
				msgView.append("开锁成功\n");
				
			}
			
			@Override
			public void openFail(String reason) {
				// 开锁失败 失败原因 reason
				Log.e("LanvatecLib", "开锁失败"+reason);
				msgView.append("开锁失败\n");
			}
		});
		
	}
	/**
	 * 更新秘钥
	 */
	private void update(){
		String key = "YOUR_NEW_KEY";
		// The new key string is passed to updateLock, and the outcome is known only through this
		// callback; no key field in this class changes.
		bleHelper.updateLock(key , new BleHelper.UpdateLockCallBack() {
			
			@Override
			public void updateSuccess() {
				// 通信密钥更新成功
				msgView.append("更新成功\n");
				
			}
			
			@Override
			public void updateFail(String reason) {
				// 通信密钥更新失败
				msgView.append("更新失败\n");
			}
		});
	}
	/**
	 * 连接锁
	 */
	private void connect() {
		String mac="6472D8C64531";
		String key="YOUR_KEY";
		// Unlike test(), a successful connection here only reports state and battery and starts no
		// lock command.
		bleHelper.connectLock(mac, key, new BleHelper.ConnectCallBack() {
			
			@Override
			public void onDisconnect() {
				Log.e("LanvatecLib", "断开连接");
				msgView.append("连接断开\n");
			}
			
			@Override
			public void connectSuccess(String state, String battery) {
				//连接成功 锁状态 state,电量 battery
				Log.e("LanvatecLib", state+"---状态");
				Log.e("LanvatecLib", battery+"---电量");
				msgView.append("连接成功 状态--"+state+"    电量"+battery+"\n");
			}
			
			
			@Override
			public void connectFail(String errmsg) {
				//连接异常 errmsg 异常原因
				msgView.append(errmsg+"---连接异常"+"\n");
				Log.e("LanvatecLib", errmsg+"---连接异常");
			}
			
			// A timeout appends a line but writes nothing to the log, unlike the failure and
			// disconnect callbacks.
			@Override
			public void connectTimeout() {
				//连接超时
				msgView.append("---连接超时\n");
			}
		});
	}

}
