/*
 * Holds the same three values as SecKillInfo, but timeRemain is a long and every setter returns
 * this. That allows chains such as new SecondKillData().setTimeRemain(t).setSecKillState(s). It is
 * not Serializable.
 */
package com.drabera.dj.libs.data.response;

public class SecondKillData {
    /**
     * Long rather than int, so values above Integer.MAX_VALUE (2147483647) survive here but not in
     * SecKillInfo.
     */
    private long timeRemain;
    private String timeRemainName;
    private String secKillState;

    public String getTimeRemainName() {
        return timeRemainName;
    }

    public SecondKillData setTimeRemainName(String timeRemainName) {
        this.timeRemainName = timeRemainName;
        return this;
    }

    public long getTimeRemain() {
        return timeRemain;
    }

    public SecondKillData setTimeRemain(long timeRemain) {
        this.timeRemain = timeRemain;
        return this;
    }

    public String getSecKillState() {
        return secKillState;
    }

    public SecondKillData setSecKillState(String secKillState) {
        this.secKillState = secKillState;
        return this;
    }
}
