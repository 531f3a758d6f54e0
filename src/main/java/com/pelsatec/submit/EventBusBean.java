package com.pelsatec.submit;

import com.pelsatec.modelv2.CommunityBeanv2;

/**
 * EventBus event of the publish screens; code 1 carries the community picked in PickLocation.
 */
public class EventBusBean {
	public CommunityBeanv2 communityBean;
	public int eventBusCode;

	public EventBusBean(CommunityBeanv2 communityBean, int eventBusCode) {
		this.communityBean = communityBean;
		this.eventBusCode = eventBusCode;
	}
}
