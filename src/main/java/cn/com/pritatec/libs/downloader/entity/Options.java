/*
 * A plain mutable holder for one download request. Each field starts null and the setters store
 * whatever they get with no checks, so callers must set every value the download needs before it
 * is read.
 */
package cn.com.pritatec.libs.downloader.entity;

/**
 * 下载参数：文件名、下载地址、存放目录、通知栏标题及描述
 */
public class Options {

    private String fileName;
    private String fileUrl;
    private String dir;
    private String notifyTitle;
    private String description;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
