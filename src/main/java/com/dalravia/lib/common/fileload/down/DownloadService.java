package com.dalravia.lib.common.fileload.down;

import com.dalravia.lib.common.comrepository.resultbean.HttpResult;

import java.util.List;

import http.DownloadResult;

import ApiCall.ApiSingle;

import RequestAnnotations.RouteNavigator;
import RequestAnnotations.PurchaseRequest;
import RequestAnnotations.RequestPath;
import RequestAnnotations.UserSession;
import RequestAnnotations.SubscribeBinding;

/**
 * Request definitions; each call returns an ApiSingle for the caller to run.
 */
public interface DownloadService {

    @UserSession
    @SubscribeBinding
    ApiSingle<DownloadResult> downloadFile(@RouteNavigator String fileUrls);

    /**
     * Takes no arguments, so every call sends the same fixed relative path.
     */
    @RequestPath("voiceapp/resource/list")
    @PurchaseRequest("Domain:API")
    ApiSingle<HttpResult<List<FbResEntity>>> fetchResourceList();
}
