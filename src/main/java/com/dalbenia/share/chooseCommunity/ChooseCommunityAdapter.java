/*
 * Renders each open-community record as one row, with its name in the tvAddress view and its
 * address in the tvDesc view. Its data is the list the activity fills.
 */
package com.dalbenia.share.chooseCommunity;

import com.zaldavan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ChooseCommunityAdapter extends BaseQuickAdapter<OpenCommunityBean.DataBean.RecordsBean, BaseViewHolder> {
    public ChooseCommunityAdapter(int layoutResId, ArrayList<OpenCommunityBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCommunityBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tvAddress, item.getName())
                .setText(R.id.tvDesc, item.getAddress());
    }
}
