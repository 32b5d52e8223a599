/*
 * Builds one flat display row for a rule. Each setter assigns one field and returns this, so calls
 * chain in any order, for example new EasyPoxRulesDataBean().setTag(1).setTitle(t). Fields left
 * unset keep their defaults: null for the strings, 0 for the ints and false for completeStatus.
 */
package module.mivatra.common.ui.model;

public class EasyPoxRulesDataBean {
    public int tag;
    public String title;
    public int iconRes;
    public String coin_value;
    public boolean completeStatus;
    public int limitCount;
    public String percent;

    public EasyPoxRulesDataBean setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public EasyPoxRulesDataBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public EasyPoxRulesDataBean setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public EasyPoxRulesDataBean setCoin_value(String coin_value) {
        this.coin_value = coin_value;
        return this;
    }

    public EasyPoxRulesDataBean setCompleteStatus(boolean completeStatus) {
        this.completeStatus = completeStatus;
        return this;
    }

    public EasyPoxRulesDataBean setLimitCount(int limitCount) {
        this.limitCount = limitCount;
        return this;
    }

    public EasyPoxRulesDataBean setPercent(String percent) {
        this.percent = percent;
        return this;
    }
}
