/*
 * Holds three serializable countdown values: an int remaining time, its display text and a state
 * string. Each is set and read independently, with no derivation between them.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

public class SecKillInfo implements Serializable {

    /**
     * An int. Copying SecondKillData's long timeRemain into it needs a cast, which keeps only the
     * low 32 bits.
     */
    private int timeRemain;
    private String timeRemainName;
    private String secKillState;

    public int getTimeRemain() {
        return timeRemain;
    }

    public void setTimeRemain(int timeRemain) {
        this.timeRemain = timeRemain;
    }

    public String getTimeRemainName() {
        return timeRemainName;
    }

    public void setTimeRemainName(String timeRemainName) {
        this.timeRemainName = timeRemainName;
    }

    public String getSecKillState() {
        return secKillState;
    }

    public void setSecKillState(String secKillState) {
        this.secKillState = secKillState;
    }
}
