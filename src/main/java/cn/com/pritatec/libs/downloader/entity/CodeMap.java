/*
 * Lists the update-check outcomes, each pairing a string code ("0", "1", "2") with a display
 * title: no new version, optional update, or forced update.
 */
package cn.com.pritatec.libs.downloader.entity;

public class CodeMap {


    public enum UpdateType {

        NoNewVersion("0", "没有新版本"),

        NewVersion("1", "有新版本（可选更新）"),

        ForceUpdate("2", "强制更新");

        private String title;
        private String code;


        /**
         * Takes the code first and the title second, the reverse of the field order.
         */
        UpdateType(String code, String title) {
            this.title = title;
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }

    }

}
