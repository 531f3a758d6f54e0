/*
 * Lists the host activity's car-owner orders whose CODE_ORDER_STATUS is "1846", or shows the
 * no-data panel when none match. The host must be a MyAccountList, because getActivity() is cast
 * to reach getCarownerList().
 */
package com.pelsatec.accountbook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zaldavan.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NoPingjiaFragment extends Fragment {
	
	ListView listview;
	AccountListAdapter mNoPayListAdapter;;
	RelativeLayout rlNoData;
	public View onCreateView(LayoutInflater inflater,
	        ViewGroup container, Bundle savedInstanceState) {
	    View view = inflater.inflate(R.layout.event_workflow_fragment, container, false);
	    
	    rlNoData=(RelativeLayout) view.findViewById(R.id.rlNoData);
	    listview=(ListView) view.findViewById(R.id.listview);
	    ArrayList<HashMap<String, String>> data=new ArrayList<HashMap<String, String>>();

	    ArrayList<HashMap<String, String>> noUseData=new ArrayList<HashMap<String, String>>();
		for(HashMap<String, String> temp:((MyAccountList)getActivity()).getCarownerList()){
			// Every row must carry CODE_ORDER_STATUS, because equals is called on the looked-up
			// value.
			if(temp.get("CODE_ORDER_STATUS").equals("1846")){
				noUseData.add(temp);
			}
			
		}
		// Exactly one of the list and the no-data panel is made visible, so the two never show
		// together.
		if(noUseData.size()>0){
			listview.setVisibility(View.VISIBLE);
			rlNoData.setVisibility(View.GONE);
			mNoPayListAdapter=new AccountListAdapter(noUseData, listview, getActivity());
				listview.setAdapter(mNoPayListAdapter);
		}else{
			listview.setVisibility(View.GONE);
			rlNoData.setVisibility(View.VISIBLE);
		}
	    
	    return view;
	}

	
}
