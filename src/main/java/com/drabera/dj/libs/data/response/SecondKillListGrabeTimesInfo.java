/*
 * Holds four text fields describing one time entry: an image URL, info text, an hour-and-minute
 * string and an id. All setters return void and nothing is validated. The class is not
 * Serializable.
 */
package com.drabera.dj.libs.data.response;

public class SecondKillListGrabeTimesInfo {
    private String imgUrl;
    private String timeInfo;
    /**
     * Kept as a string, so time arithmetic needs parsing first, and malformed or null text fails
     * there rather than here.
     */
    private String timeHourMinute;
    /**
     * A string id, null until setTimeId is called; equality checks should use equals rather than
     * ==.
     */
    private String timeId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public String getTimeHourMinute() {
        return timeHourMinute;
    }

    public void setTimeHourMinute(String timeHourMinute) {
        this.timeHourMinute = timeHourMinute;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }
}
