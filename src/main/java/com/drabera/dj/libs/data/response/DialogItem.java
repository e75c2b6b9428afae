/*
 * Holds one selectable dialog entry: a select flag, text and date shared by all entries, plus
 * separate field groups for payment way, delivery way and delivery timing. Fields are public and
 * every setter returns this, so an entry can be built in one chain.
 */
package com.drabera.dj.libs.data.response;

public class DialogItem {

  /**
   * Public, so code may set it directly as well as through setSelect; both routes change the same
   * field.
   */
  public boolean select;
  public String text;
  public String date;
  /**
   * The only private field, reached only through getServiceTimeText and setServiceTimeText.
   */
  private String serviceTimeText;

  //支付方式
  public String payWayText;
  /**
   * Text and type are stored apart, so setting one never fills the other, and each stays null
   * until set.
   */
  public String payWayType;

  //配送方式
  public String deliverText, deliverType;

  //配送时效
  public String dateText, duration;

  public String getDate() {
    return date;
  }

  public DialogItem setDate(String date) {
    this.date = date;
    return this;
  }

  public boolean isSelect() {
    return select;
  }

  public DialogItem setSelect(boolean select) {
    this.select = select;
    return this;
  }

  public String getPayWayText() {
    return payWayText;
  }

  public DialogItem setPayWayText(String payWayText) {
    this.payWayText = payWayText;
    return this;
  }

  public String getPayWayType() {
    return payWayType;
  }

  public DialogItem setPayWayType(String payWayType) {
    this.payWayType = payWayType;
    return this;
  }

  public String getDeliverType() {
    return deliverType;
  }

  public DialogItem setDeliverType(String deliverType) {
    this.deliverType = deliverType;
    return this;
  }

  public String getDuration() {
    return duration;
  }

  public DialogItem setDuration(String duration) {
    this.duration = duration;
    return this;
  }

  public String getText() {
    return text;
  }

  public DialogItem setText(String text) {
    this.text = text;
    return this;
  }

  public String getDeliverText() {
    return deliverText;
  }

  public DialogItem setDeliverText(String deliverText) {
    this.deliverText = deliverText;
    return this;
  }

  public String getDateText() {
    return dateText;
  }

  public DialogItem setDateText(String dateText) {
    this.dateText = dateText;
    return this;
  }

  public String getServiceTimeText() {
    return serviceTimeText;
  }

  public DialogItem setServiceTimeText(String serviceTimeText) {
    this.serviceTimeText = serviceTimeText;
    return this;
  }
}
