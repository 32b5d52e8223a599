/*
 * Holds two separate lists, conversation entries and theme entries, each with a plain getter and
 * setter; nothing links the two lists or checks them for null.
 */
package com.module.circle.entity.circledata;

import java.util.List;

public class DataBean {
	private List<ConversationDataBean> conversation_data;
	private List<ThemeDataBean> theme_data;

	public List<ConversationDataBean> getConversation_data() {
		return conversation_data;
	}

	public void setConversation_data(
			List<ConversationDataBean> conversation_data) {
		this.conversation_data = conversation_data;
	}

	public List<ThemeDataBean> getTheme_data() {
		return theme_data;
	}

	public void setTheme_data(List<ThemeDataBean> theme_data) {
		this.theme_data = theme_data;
	}

}
