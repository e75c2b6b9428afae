package cn.com.pritatec.libs.downloader;

import cn.com.pritatec.libs.downloader.entity.ResponseData;
import cn.com.pritatec.libs.downloader.entity.VersionInfo;

public interface DJUpdateListener {

    /**
     * @param code  返回码，0为有新版本，1为最新版本，3为服务器返回失败，
     *              -1为网络异常或其他错误
     *
     * @param responseData  返回一个json对象，包含更新详细信息
     *
     * @return void
     */
    void onUpdateReturned(int code, ResponseData<VersionInfo> responseData);
}
