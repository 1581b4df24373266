/*
 * Collects the app's startup and account requests: version check, channel and site configuration,
 * global config, splash ad, subscription, points queries, open-app reporting and file downloads to
 * local storage. Most methods send their parameter map to a relative config, member, integral or
 * operation path through a new HttpService and return the typed result. Where a full JSON URL is
 * supplied, it is fetched with GET instead: version and splash data come back as a raw string
 * parsed by JsonParser, while static channel and site JSON is mapped directly and marked
 * successful only when it carries a non-empty id.
 */
package com.solmelio.gansu.dao.network;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.http.client.HttpBuilder;
import com.solmelio.gansu.common.http.client.HttpService;
import com.solmelio.gansu.common.http.client.request.RequestMethod;
import com.solmelio.gansu.common.http.client.request.RequestParam;
import com.solmelio.gansu.common.http.dao.BaseDao;
import com.solmelio.gansu.common.http.download.DownloadManager.DownloadTask.DownloadCallback;
import com.solmelio.gansu.common.utils.LogUtils;
import com.solmelio.gansu.dao.constants.ApiConstants;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.parser.JsonParser;

import java.io.File;
import java.util.List;

public class MainDao extends BaseDao {
    public MainDao(Context context, HttpBuilder builder) {
        super(context, builder);
    }

    /**
     * Fetches the whole document at params.getJsonUrl() with an empty path and GET, then leaves
     * decoding to JsonParser.parseVersionUpdate.
     */
    public VersionUpdateResult getVersionUpdate(VersionUpdateParams params) {
        HttpService httpManager = new HttpService(params.getJsonUrl(), mContext);
        String json = httpManager.executeForString("", RequestMethod.GET);
        return JsonParser.parseVersionUpdate(json);
    }

    /**
     * 获取频道数据
     */
    public ChannelListResult getChannelList(ChannelListParams params) {
        ChannelListResult channelListResult;
        // TextUtils.isEmpty is true for both null and "", so either sends the request to the
        // config API as POST with the map; any other jsonPath is fetched as a static file with GET
        // and no parameters.
        if (TextUtils.isEmpty(params.getJsonPath())) {
            HttpService httpService = new HttpService("configapi/api/config/channel/getChannelList", mContext);
            channelListResult = httpService.execute(ChannelListResult.class, RequestMethod.POST, params.getMap());
        } else {
            HttpService httpService = new HttpService(params.getJsonPath(), mContext);
            channelListResult = httpService.execute(ChannelListResult.class, RequestMethod.GET, null);
            // The success flag comes from the id alone: a reply whose id is null or empty counts
            // as failed, whatever else it holds.
            channelListResult.set_success(!TextUtils.isEmpty(channelListResult.getId()));
        }
        return channelListResult;
    }

    /**
     * 获取App全局配置
     */
    public AppConfigBean getAppConfig() {
        HttpService httpService = new HttpService("configapi/api/config/appTpl/getClienttplData", mContext);
        final CommonParams commonParams = new CommonParams();
        return httpService.execute(AppConfigBean.class, RequestMethod.POST, commonParams.getMap());
    }

    /**
     * 获取启动页广告
     */
    public SplashADResult getSplashAd(RequestSplashADParam param) {
        // Same pattern as getVersionUpdate, with JsonParser.parseSplashAd building the result from
        // the raw string.
        HttpService httpService = new HttpService(param.getJsonUrl(), mContext);
        String json = httpService.executeForString("", RequestMethod.GET);

        return JsonParser.parseSplashAd(json);
    }


    /**
     * 单个文件下载函数
     */
    public boolean downloadFile(String savePath, String url, DownloadCallback downloadCallBack) {
        // A missing path or URL returns false before the callback is touched, so no progress is
        // reported.
        if (savePath == null || url == null) return false;
        try {
            File saveFile = new File(savePath);
            // An existing file counts as already downloaded: no request is made and the callback,
            // if any, is told 100 of 100 with the done flag true.
            if (saveFile.exists()) {
                if (downloadCallBack != null) downloadCallBack.onProgress(100, 100, true);
                return true;
            }
            if (url.endsWith("/"))
                url = url.substring(0, url.length() - 1);
            HttpService httpService = new HttpService(url, mContext);
            RequestParam file = httpService.createParam("file", saveFile);
            RequestParam callback = httpService.createParam("callback", downloadCallBack);
            // The file and callback travel as named params "file" and "callback"; only a result
            // code of 0 counts as success.
            return httpService.executeForCode("", RequestMethod.DOWNLOAD, file, callback) == 0;
        } catch (Exception e) {
            LogUtils.error("MainDao " + e.getMessage());
            return false;
        }
    }

    /**
     * 多个文件下载函数
     */
    public boolean downloadFiles(String savePath, List<String> urlLists, DownloadCallback downloadCallBack) {
        // A null or empty list returns false, so the loop runs at least once.
        if (urlLists == null || urlLists.isEmpty()) return false;
        boolean downloaded = false;
        for (String url : urlLists) {
            downloaded = downloadFile(savePath + url.substring(url.lastIndexOf("/")), url, downloadCallBack);
            // Stops at the first failure: files already fetched stay on disk and later URLs are
            // not tried; all files report to the same callback.
            if (!downloaded) return false;
        }
        // Reaching here means every download returned true.
        return downloaded;
    }

    /**
     * 获取频道详情
     */
    public ChannelInfoResponse getChannelInfo(ChannelInfoParams params) {
        HttpService httpService = new HttpService("configapi/api/config/channel/getChannelById", mContext);
        return httpService.execute(ChannelInfoResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取子频道列表
     */
    public ChannelListResult getChildChannelList(ChannelListParams params) {
        ChannelListResult channelListResult;
        if (TextUtils.isEmpty(params.getJsonPath())) {
            HttpService httpService = new HttpService("configapi/api/config/channel/getChildChannelListByCode", mContext);
            channelListResult = httpService.execute(ChannelListResult.class, RequestMethod.POST, params.getMap());
            // The config API reply carries entries in children; moving them into list and clearing
            // children lets callers read this result like getChannelList's.
            if (channelListResult.getChildren() != null) {
                channelListResult.setList(channelListResult.getChildren());
                channelListResult.setChildren(null);
            }
        } else {
            HttpService httpService = new HttpService(params.getJsonPath(), mContext);
            channelListResult = httpService.execute(ChannelListResult.class, RequestMethod.GET, null);
            channelListResult.set_success(!TextUtils.isEmpty(channelListResult.getId()));
        }
        return channelListResult;
    }

    /**
     * true fetches the static site JSON from ApiConstants.getSiteJsonUrl() and sets the public
     * _success field from the id; false asks the config API with GET and a fresh CommonParams.
     */
    public RequestSiteInfoResult getSiteInfo(boolean isJson) {
        if (isJson) {
            HttpService httpService = new HttpService(ApiConstants.getSiteJsonUrl(), mContext);
            RequestSiteInfoResult result = httpService.execute(RequestSiteInfoResult.class, RequestMethod.GET, null);
            result._success = !TextUtils.isEmpty(result.getId());
            return result;
        } else {
            HttpService httpService = new HttpService("configapi/api/config/site/getSiteInfo", mContext);
            final CommonParams commonParams = new CommonParams();
            return httpService.execute(RequestSiteInfoResult.class, RequestMethod.GET, commonParams.getMap());
        }
    }

    public CommonResponse subscribe(CommonParams params) {
        HttpService httpService = new HttpService("memberapi/api/member/subscribe", mContext);
        return httpService.execute(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取积分详情列表
     */
    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams params) {
        // The three integral queries below each POST their own parameter type and differ only in
        // path and result class.
        HttpService httpService = new HttpService("integralapi/api/integral/detail/list", mContext);
        return httpService.execute(IntegralDetailBaseResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取个人积分统计情况
     */
    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams params) {
        HttpService httpService = new HttpService("integralapi/api/integral/user/query", mContext);
        return httpService.execute(PersonalIntegralResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取积分规则列表
     */
    public IntegralRuleResponse getIntegralRule(IntegralRuleParams params) {
        HttpService httpService = new HttpService("integralapi/api/integral/rule/display", mContext);
        return httpService.execute(IntegralRuleResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 打开App统计
     */
    public CommonResponse reportOpenApp(OpenAppParams params) {
        // Unlike the other config and integral calls, the open-app report is sent as GET.
        HttpService httpService = new HttpService("operationapi/api/operation/statistics/openApp", mContext);
        return httpService.execute(CommonResponse.class, RequestMethod.GET, params.getMap());
    }

}
