/*
 * Wraps the message-board endpoints of one government API host: listing, search, detail, domain,
 * type, leader and department lookups, statistics, add, edit, delete and image upload. Each method
 * builds a new HttpService for a fixed absolute URL, passes it the map from its parameter object
 * and returns what execute yields for the given response class. The only state the methods share
 * is mContext, inherited from BaseDao, and no method depends on another having run first.
 */
package com.solmelio.gansu.dao.network;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.http.client.HttpBuilder;
import com.solmelio.gansu.common.http.client.HttpService;
import com.solmelio.gansu.common.http.client.request.RequestMethod;
import com.solmelio.gansu.common.http.client.request.RequestParam;
import com.solmelio.gansu.common.http.dao.BaseDao;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

/**
 * Holds no fields of its own; every endpoint URL is a literal inside its method, so moving the
 * host means editing each method.
 */
public class GovBoardDao extends BaseDao {
    /**
     * Both arguments go straight to BaseDao, which supplies the mContext used by every request
     * here.
     */
    public GovBoardDao(Context context, HttpBuilder builder) {
        super(context, builder);
    }

    /**
     * Sends the image from params.getFile() as a file part named "file" using POSTFILE, with the
     * rest of the parameter map sent alongside it; the reply is read as BoradUpLoadResponse.
     */
    public BoradUpLoadResponse uploadBoardImage(BoradUpLoadParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/app/image/upload", mContext);
        RequestParam file = httpService.createParam("file", params.getFile());
        return httpService.execute(BoradUpLoadResponse.class,RequestMethod.POSTFILE,params.getMap(),file);
    }
    public GovDetailResponse getGovDetail(GovDetailParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/getAppMessageBoradContent", mContext);
        return httpService.execute(GovDetailResponse.class, RequestMethod.GET, params.getMap());
    }
    /**
     * Unlike the other lookups that take CommonParams, this one is sent as POST rather than GET.
     */
    public BoardDomainResponse getBoardDomain(CommonParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/getAppMessageBoradDomain", mContext);
        return httpService.execute(BoardDomainResponse.class, RequestMethod.POST, params.getMap());
    }
    public BoradLeaderResponse getBoardLeaderList(CommonParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/getAppMessageBoradLeaderList", mContext);
        return httpService.execute(BoradLeaderResponse.class, RequestMethod.GET, params.getMap());
    }
    public BoradStatisticsResponse getBoardStatistics(CommonParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/appMessageBoradStatistics", mContext);
        return httpService.execute(BoradStatisticsResponse.class, RequestMethod.GET, params.getMap());
    }
    public BoradDeptResponse getBoardDeptList(CommonParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/getAppMessageBoradDeptList", mContext);
        return httpService.execute(BoradDeptResponse.class, RequestMethod.GET, params.getMap());
    }
    public BoardTypeResponse getBoardType(CommonParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/getAppMessageBoardType", mContext);
        return httpService.execute(BoardTypeResponse.class, RequestMethod.GET, params.getMap());
    }
    /**
     * Shares BoradEditParams and CommonResponse with addBoard; the two differ only in the endpoint
     * URL, so the same parameter object can be sent to either.
     */
    public CommonResponse editBoard(BoradEditParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/editAppMessageBorad", mContext);
        return httpService.execute(CommonResponse.class, RequestMethod.POST, params.getMap());
    }
    /**
     * The list fetch uses GET, while searchBoard below sends its BoradSerchParams as POST.
     */
    public BoradListResponse getBoardList(BoradListParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/getAppMessageBoradList", mContext);
        return httpService.execute(BoradListResponse.class, RequestMethod.GET, params.getMap());
    }
    public BoradSerchResponse searchBoard(BoradSerchParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/getAppMessageBoradSearchList", mContext);
        return httpService.execute(BoradSerchResponse.class, RequestMethod.POST, params.getMap());
    }
    public CommonResponse addBoard(BoradEditParams params){
        HttpService httpService = new HttpService("https://app.example/govapi/api/addAppMessageBorad", mContext);
        return httpService.execute(CommonResponse.class, RequestMethod.POST, params.getMap());
    }
    /**
     * Takes GovDetailParams, the same type getGovDetail uses, so one detail parameter object can
     * both load and delete an entry; a null id would be joined into the path as the text null.
     */
    public CommonResponse deleteBoard(GovDetailParams params){
        // The id is the last path segment after the endpoint name. The map is still sent as the POST body.
        HttpService httpService = new HttpService("https://app.example/govapi/api/deleteAppMessageBorad/"+params.getId(), mContext);
        return httpService.execute(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

}
