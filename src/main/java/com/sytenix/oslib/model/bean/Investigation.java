/*
 * Holds the satisfaction-survey configuration and builds it from a JSON object. fromJson reads
 * each scalar with the lenient opt accessors, so a missing or unconvertible value gives zero,
 * false or an empty string instead of throwing. Nested sections are parsed by their own fromJson
 * methods only when present, and otherwise the field stays null. The options list is always set,
 * and it is empty when the key is absent or empty.
 */
package com.sytenix.oslib.model.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Investigation {
    /**
     * The constants below are the JSON key names that fromJson looks up. Changing one changes
     * which server field is read.
     */
    private static final String ID = "id";

    private static final String ENTERPRISED_ID = "enterpriseId";

    private static final String APP_ENABLED = "appEnabled";

    private static final String ENABLED = "enabled";

    private static final String TIME_OUT = "timeout";

    private static final String WELCOME = "welcome";

    /**
     * 问卷调查类型
     */
    private static final String TYPE = "type";

    /**
     * 星级类型
     */
    private static final String STAR_TYPE = "starType";

    /**
     * 是否启用星级投诉
     */
    private static final String STAR = "star";

    private static final String OPTIONS = "options";
    /**
     * 问卷调查内容
     */
    private static final String CONTENT = "content";

    /**
     * 投诉备注
     */
    private static final String REMARK = "remark";

    private static final String REMARK_CONTENT = "remarkContent";

    /**
     * 评价方式
     */
    private static final String EVALUATION_TYPE = "evaluationType";

    /**
     * 微信微博评价方式
     */
    private static final String WX_WB_EVALUATION_TYPE = "wxwbEvaluationType";

    /**
     * 瞬时会话满意度是否多次调查
     */
    private static final String MULTI_INVESTIGATION = "multiInvestigation";

    /**
     * 瞬时会话满意度评价
     */
    private static final String CHAT_SATIS_NUM_EVALUATION = "chatSatisNumEvaluation";

    /**
     * 满意度评价
     */
    private static final String SATIS_FACTION_RATE = "satisfactionRate";

    /**
     * 不满意度评价
     */
    private static final String DISSATIS_FACTION_RATE = "dissatisfactionRate";

    /**
     * 问题解决状态评价
     */
    private static final String CHAT_SATIS_SOLVE_STATE = "chatSatisSolveState";

    private static final String CREATE_TIME = "createTime";

    private static final String UPDATE_TIME = "updateTime";


    /**
     * Fields map one to one to the JSON keys and have only Java's default values, so an instance
     * made with new holds zeros, false and nulls until it is set.
     */
    private long id;

    private long enterpriseId;

    /**
     * appEnabled is read as a boolean, while enabled is read as an int.
     */
    private boolean appEnabled;

    private int enabled;

    private long timeout;

    private String welcome;

    private int type;

    private int starType;

    private int star;

    /**
     * 问卷调查选项
     */
    private List<InvestigationContentOptions> options;

    /**
     * Null unless fromJson found a JSON object under the content key.
     */
    private InvestigationContent content;

    private int remark;

    private String remarkContent;

    private int evaluationType;

    private int wxwbEvaluationType;

    /**
     * Read as an int, not a boolean, so any numeric code from the server is kept as it is.
     */
    private int multiInvestigation;

    /**
     * The four rating sections below are each null unless their key holds a JSON object.
     */
    private InvestigationChatSatisNumEvaluation chatSatisNumEvaluation;

    private InvestigationSatisfactionRate satisfactionRate;

    /**
     * The field is named dissfisfactionRate. It is exposed through getDissatisfactionRate and
     * setDissatisfactionRate and is filled from the dissatisfactionRate key.
     */
    private InvestigationDisSatisfactionRate dissfisfactionRate;

    private InvestigationChatSatisSolveState chatSatisSolveState;

    /**
     * createTime and updateTime keep the raw strings from the JSON and are not parsed into dates.
     */
    private String createTime;

    private String updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public boolean isAppEnabled() {
        return appEnabled;
    }

    public void setAppEnabled(boolean appEnabled) {
        this.appEnabled = appEnabled;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStarType() {
        return starType;
    }

    public void setStarType(int starType) {
        this.starType = starType;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public InvestigationContent getContent() {
        return content;
    }

    public void setContent(InvestigationContent content) {
        this.content = content;
    }

    public int getRemark() {
        return remark;
    }

    public void setRemark(int remark) {
        this.remark = remark;
    }

    public String getRemarkContent() {
        return remarkContent;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public int getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(int evaluationType) {
        this.evaluationType = evaluationType;
    }

    public int getWxwbEvaluationType() {
        return wxwbEvaluationType;
    }

    public void setWxwbEvaluationType(int wxwbEvaluationType) {
        this.wxwbEvaluationType = wxwbEvaluationType;
    }

    public int getMultiInvestigation() {
        return multiInvestigation;
    }

    public void setMultiInvestigation(int multiInvestigation) {
        this.multiInvestigation = multiInvestigation;
    }

    public InvestigationChatSatisNumEvaluation getChatSatisNumEvaluation() {
        return chatSatisNumEvaluation;
    }

    public void setChatSatisNumEvaluation(InvestigationChatSatisNumEvaluation chatSatisNumEvaluation) {
        this.chatSatisNumEvaluation = chatSatisNumEvaluation;
    }

    public InvestigationSatisfactionRate getSatisfactionRate() {
        return satisfactionRate;
    }

    public void setSatisfactionRate(InvestigationSatisfactionRate satisfactionRate) {
        this.satisfactionRate = satisfactionRate;
    }

    public InvestigationDisSatisfactionRate getDissatisfactionRate() {
        return dissfisfactionRate;
    }

    public void setDissatisfactionRate(InvestigationDisSatisfactionRate dissfisfactionRate) {
        this.dissfisfactionRate = dissfisfactionRate;
    }

    public InvestigationChatSatisSolveState getChatSatisSolveState() {
        return chatSatisSolveState;
    }

    public void setChatSatisSolveState(InvestigationChatSatisSolveState chatSatisSolveState) {
        this.chatSatisSolveState = chatSatisSolveState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<InvestigationContentOptions> getOptions() {
        return options;
    }

    /**
     * Stores the given list reference as it is. fromJson always passes a freshly built ArrayList.
     */
    public void setOptions(List<InvestigationContentOptions> options) {
        this.options = options;
    }

    /**
     * Never returns null, and jsonObject must be non-null because it is read directly. Example:
     * {"id":7,"options":[]} gives id 7, an empty options list, empty welcome and remarkContent
     * strings, zero for the other numbers, and null for content and the four rating sections.
     */
    public static Investigation fromJson(JSONObject jsonObject) {
        Investigation investigation = new Investigation();
        // optLong also converts a numeric string such as "7". A missing key or a value that cannot
        // be converted gives 0.
        investigation.setId(jsonObject.optLong(ID));
        investigation.setEnterpriseId(jsonObject.optLong(ENTERPRISED_ID));
        investigation.setAppEnabled(jsonObject.optBoolean(APP_ENABLED));
        investigation.setEnabled(jsonObject.optInt(ENABLED));
        investigation.setTimeout(jsonObject.optLong(TIME_OUT));
        investigation.setWelcome(jsonObject.optString(WELCOME));
        investigation.setType(jsonObject.optInt(TYPE));
        investigation.setStarType(jsonObject.optInt(STAR_TYPE));
        investigation.setStar(jsonObject.optInt(STAR));
        // optJSONArray gives null when options is missing or is not an array, and the null check
        // then skips the loop.
        JSONArray optionsJson = jsonObject.optJSONArray(OPTIONS);
        // The list is created before the check, so callers get an empty list, never null.
        List<InvestigationContentOptions> options = new ArrayList<>();
        if(optionsJson != null && optionsJson.length() > 0){
            for(int i = 0; i < optionsJson.length(); i++){
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed on to InvestigationContentOptions.fromJson.
                options.add(InvestigationContentOptions.fromJson(optionsJson.optJSONObject(i)));
            }
        }
        investigation.setOptions(options);
        // Each nested section follows one pattern: optJSONObject gives null for a missing or
        // non-object value, and the section is parsed only when the result is non-null. Otherwise
        // the field stays null on this new instance.
        JSONObject content = jsonObject.optJSONObject(CONTENT);
        if(content != null){
            investigation.setContent(InvestigationContent.fromJson(content));
        }
        // remark is read as an int, while remarkContent, read next, is kept as text.
        investigation.setRemark(jsonObject.optInt(REMARK));
        investigation.setRemarkContent(jsonObject.optString(REMARK_CONTENT));
        investigation.setEvaluationType(jsonObject.optInt(EVALUATION_TYPE));
        investigation.setWxwbEvaluationType(jsonObject.optInt(WX_WB_EVALUATION_TYPE));
        investigation.setMultiInvestigation(jsonObject.optInt(MULTI_INVESTIGATION));
        JSONObject chatSatisNumEvaluationJson = jsonObject.optJSONObject(CHAT_SATIS_NUM_EVALUATION);
        if(chatSatisNumEvaluationJson != null){
            investigation.setChatSatisNumEvaluation(InvestigationChatSatisNumEvaluation.fromJson(chatSatisNumEvaluationJson));
        }
        JSONObject satisfactionRateJson = jsonObject.optJSONObject(SATIS_FACTION_RATE);
        if(satisfactionRateJson != null){
            investigation.setSatisfactionRate(InvestigationSatisfactionRate.fromJson(satisfactionRateJson));
        }
        JSONObject disSatisfactionRateJson = jsonObject.optJSONObject(DISSATIS_FACTION_RATE);
        if(disSatisfactionRateJson != null){
            investigation.setDissatisfactionRate(InvestigationDisSatisfactionRate.fromJson(disSatisfactionRateJson));
        }
        JSONObject chatSatisSolveStateJson = jsonObject.optJSONObject(CHAT_SATIS_SOLVE_STATE);
        if(chatSatisSolveStateJson != null){
            investigation.setChatSatisSolveState(InvestigationChatSatisSolveState.fromJson(chatSatisSolveStateJson));
        }
        // Timestamps are read with optString, so an absent key gives an empty string, not null.
        investigation.setCreateTime(jsonObject.optString(CREATE_TIME));
        investigation.setUpdateTime(jsonObject.optString(UPDATE_TIME));
        return investigation;
    }
}
