/*
 * Holds the online-service settings and builds them from a JSON object. fromJson reads
 * closeMessage as a string and noStatusTransfer as an int. It then hands each of the five nested
 * sections to that section's own fromJson, including Investigation.fromJson for the survey block.
 */
package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

public class OnlineSetting {

    /**
     * Top-level JSON key names read by fromJson.
     */
    private static final String CLOSE_MESSAGE = "closeMessage";

    private static final String NO_STATUS_TRANSFER = "noStatusTransfer";

    private static final String INQUIRY_FORM = "inquiryForm";

    private static final String LEAVE_MESSAGE = "leaveMessage";

    private static final String INVESTIGATION = "investigation";

    private static final String VISITOR_TIME_OUT = "visitorTimeout";

    /**
     * 客户端超时
     */
    private static final String CLIENT_TIME_OUT = "clientTimeout";

    /**
     * An empty string, not null, when fromJson finds no closeMessage key, because optString
     * defaults to empty.
     */
    private String closeMessage;

    /**
     * Read with optInt, so a missing key gives 0.
     */
    private int noStatusTransfer;
    /**
     * 入口询问表单配置
     */
    private InquiryForm inquiryForm;

    /**
     * Each nested section stays null when fromJson did not find it, so callers must check before
     * use.
     */
    private LeaveMessage leaveMessage;

    private Investigation investigation;

    private VisitorTimeout visitorTimeout;

    private ClientTimeout clientTimeout;

    public String getCloseMessage() {
        return closeMessage;
    }

    public void setCloseMessage(String closeMessage) {
        this.closeMessage = closeMessage;
    }

    public int getNoStatusTransfer() {
        return noStatusTransfer;
    }

    public void setNoStatusTransfer(int noStatusTransfer) {
        this.noStatusTransfer = noStatusTransfer;
    }

    public InquiryForm getInquiryForm() {
        return inquiryForm;
    }

    public void setInquiryForm(InquiryForm inquiryForm) {
        this.inquiryForm = inquiryForm;
    }

    public LeaveMessage getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(LeaveMessage leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public Investigation getInvestigation() {
        return investigation;
    }

    public void setInvestigation(Investigation investigation) {
        this.investigation = investigation;
    }

    public VisitorTimeout getVisitorTimeout() {
        return visitorTimeout;
    }

    public void setVisitorTimeout(VisitorTimeout visitorTimeout) {
        this.visitorTimeout = visitorTimeout;
    }

    public ClientTimeout getClientTimeout() {
        return clientTimeout;
    }

    public void setClientTimeout(ClientTimeout clientTimeout) {
        this.clientTimeout = clientTimeout;
    }

    /**
     * Never returns null, and the argument must be non-null. Example:
     * {"closeMessage":"bye","investigation":{}} gives closeMessage bye, an Investigation with
     * zeroed fields and an empty options list, and null for the other four sections.
     */
    public static OnlineSetting fromJson(JSONObject jsonObject) {
        OnlineSetting setting = new OnlineSetting();
        setting.setCloseMessage(jsonObject.optString(CLOSE_MESSAGE));
        setting.setNoStatusTransfer(jsonObject.optInt(NO_STATUS_TRANSFER));
        // A missing key and a non-object value both make optJSONObject return null, so either one
        // leaves the section unset.
        JSONObject inquiryForm = jsonObject.optJSONObject(INQUIRY_FORM);
        if(inquiryForm != null){
            setting.setInquiryForm(InquiryForm.fromJson(inquiryForm));
        }
        JSONObject leaveMessage = jsonObject.optJSONObject(LEAVE_MESSAGE);
        if(leaveMessage != null){
            setting.setLeaveMessage(LeaveMessage.fromJson(leaveMessage));
        }
        JSONObject investigation = jsonObject.optJSONObject(INVESTIGATION);
        if(investigation != null){
            setting.setInvestigation(Investigation.fromJson(investigation));
        }
        JSONObject visitorTimeoutJson = jsonObject.optJSONObject(VISITOR_TIME_OUT);
        if(visitorTimeoutJson != null){
            setting.setVisitorTimeout(VisitorTimeout.fromJson(visitorTimeoutJson));
        }
        JSONObject clientTimeoutJson = jsonObject.optJSONObject(CLIENT_TIME_OUT);
        if(clientTimeoutJson != null){
            setting.setClientTimeout(ClientTimeout.fromJson(clientTimeoutJson));
        }
        return setting;
    }
}
