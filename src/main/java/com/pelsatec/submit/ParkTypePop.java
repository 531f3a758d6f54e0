/*
 * Shows the names array in a plain list and, on a tap, posts the tapped name together with its
 * code on the default EventBus.
 */
package com.pelsatec.submit;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

import org.greenrobot.eventbus.EventBus;

/**
 * 车库类型：点选后以 MenjinBean（type 3）发出并关闭。
 */
public class ParkTypePop extends BaseAct {
	/**
	 * names and codes are parallel arrays: each name is paired with the code at the same index, so
	 * both arrays must keep the same length and order.
	 */
	String[] names = {"地面", "地下平面", "地下机械", "停车楼"};
	String[] codes = {"1858", "1859", "1891", "1918"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.park_type_pop);
		getTopBar("车库类型");
		ListView lvType = (ListView) findViewById(R.id.lvType);
		lvType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes both arrays directly; tapping the second row sends names[1]
				// with codes[1].
				EventBus.getDefault().post(new MenjinBean(3, names[position], codes[position]));
				finish();
			}
		});
	}
}
