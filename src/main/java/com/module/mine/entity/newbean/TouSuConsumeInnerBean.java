/*
 * Carries one int value for the non-official payment complaint category, set by its only
 * constructor.
 */
package com.module.mine.entity.newbean;

public class TouSuConsumeInnerBean {
  public TouSuConsumeInnerBean(int noofficialpaymentIssues) {
    this.noofficialpaymentIssues = noofficialpaymentIssues;
  }

  public int noofficialpaymentIssues; //非官方渠道付款问题
}
