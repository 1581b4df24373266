/*
 * Runs both DAOs against a local mock server under Robolectric. Each test checks the HTTP verb,
 * the endpoint and the body the DAOs send, and that the bean they return is marked successful.
 * Every request that has no queued reply gets one default answer, so a test only enqueues replies
 * for the failure cases. JUnit makes a new instance per test, so each test has its own server and
 * request count.
 */
package com.solmelio.gansu.dao.network;

import static org.junit.Assert.*;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.http.client.HttpBuilder;
import com.solmelio.gansu.dao.model.params.main.*;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;
import com.solmelio.gansu.dao.model.params.user.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.mockwebserver.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * Calling url on the server starts it.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The DAOs below keep this object by reference, so changing baseUrl later in the initializer
     * still reaches HttpService instances they create afterwards.
     */
    private final HttpBuilder builder = new HttpBuilder();
    private final MainDao main = new MainDao(RuntimeEnvironment.getApplication(), builder);
    private final GovBoardDao board = new GovBoardDao(RuntimeEnvironment.getApplication(), builder);
    private final CommonParams none = new CommonParams();

    {
        // The server's root becomes the base url. The fail-fast answer is returned whenever the
        // queue is empty: _success true, id 7 and two child objects.
        builder.baseUrl = server.url("/").toString();
        ((QueueDispatcher) server.getDispatcher()).setFailFast(answer("{'_success':true,'id':'7','children':[{},{}]}"));
    }

    private static MockResponse answer(String body) {
        return new MockResponse().setBody(body);
    }

    /** Checks "METHOD endpoint body" of the request that gave the result, and that it succeeded. */
    private void sent(String request, CommonResponse result) throws InterruptedException {
        // Takes the oldest unchecked request, so calls must be checked in the order they were
        // sent.
        RecordedRequest recorded = server.takeRequest();
        String path = recorded.getPath();
        // Keeps only the text after the last slash, so "/openApp?id=5" gives "openApp?id=5"; a GET
        // has an empty body, which leaves a trailing space.
        assertEquals(request, recorded.getMethod() + " " + path.substring(path.lastIndexOf('/') + 1) + " " + recorded.getBody().readUtf8());
        assertTrue(result._success);
    }

    /**
     * Adds id=5 to any request's map and returns the same object, for inline use.
     */
    private static <T extends CommonParams> T withId(T params) {
        params.getMap().put("id", "5");
        return params;
    }

    @Test
    public void mainDaoCalls() throws Exception {
        sent("GET v.json ", main.getVersionUpdate(new VersionUpdateParams("v.json")));
        sent("GET s.json ", main.getSplashAd(new RequestSplashADParam("s.json")));
        // With a null path the list is posted as a form; with a path it is fetched by GET, as the
        // next line shows.
        sent("POST getChannelList id=5", main.getChannelList(withId(new ChannelListParams(null))));
        sent("GET c.json ", main.getChannelList(new ChannelListParams("c.json")));
        // An empty path still goes out as a POST.
        var child = main.getChildChannelList(withId(new ChannelListParams("")));
        sent("POST getChildChannelListByCode id=5", child);
        // The two objects from the default answer's children end up in list, and children is
        // cleared.
        assertEquals(2, child.list.size());
        assertNull(child.children);
        sent("POST getChannelById id=5", main.getChannelInfo(withId(new ChannelInfoParams())));
        sent("POST getClienttplData ", main.getAppConfig());
        // true fetches the site JSON file; false calls the site endpoint.
        sent("GET site.sitejson ", main.getSiteInfo(true));
        sent("GET getSiteInfo ", main.getSiteInfo(false));
        sent("POST subscribe ", main.subscribe(none));
        sent("POST list ", main.getIntegralDetail(new IntegralDetailParams()));
        sent("POST query ", main.getPersonalIntegral(new PersonalIntegralParams()));
        sent("POST display ", main.getIntegralRule(new IntegralRuleParams()));
        sent("GET openApp?id=5 ", main.reportOpenApp(withId(new OpenAppParams())));
    }

    @Test
    public void boardDaoCalls() throws Exception {
        File image = File.createTempFile("board", ".png");
        assertTrue(board.uploadBoardImage(withId(new BoradUpLoadParams(image)))._success);
        // The upload request is taken here directly, since its multipart body is checked by
        // content rather than through sent.
        String parts = server.takeRequest().getBody().readUtf8();
        assertTrue(parts.contains("name=\"id\"") && parts.contains("name=\"file\"; filename=\"" + image.getName()));
        sent("GET getAppMessageBoradContent?id=5 ", board.getGovDetail(new GovDetailParams("5")));
        sent("POST getAppMessageBoradDomain ", board.getBoardDomain(none));
        sent("GET getAppMessageBoradLeaderList ", board.getBoardLeaderList(none));
        sent("GET getAppMessageBoradDeptList ", board.getBoardDeptList(none));
        sent("GET getAppMessageBoardType ", board.getBoardType(none));
        sent("GET appMessageBoradStatistics ", board.getBoardStatistics(none));
        sent("GET getAppMessageBoradList ", board.getBoardList(new BoradListParams()));
        sent("POST getAppMessageBoradSearchList id=5", board.searchBoard(withId(new BoradSerchParams())));
        sent("POST addAppMessageBorad ", board.addBoard(new BoradEditParams()));
        sent("POST editAppMessageBorad id=5", board.editBoard(withId(new BoradEditParams())));
        // Delete posts to a path that ends in the id itself, and also sends the id as a form
        // field.
        sent("POST 5 id=5", board.deleteBoard(new GovDetailParams("5")));
    }

    @Test
    public void failedAnswersGiveFalse() {
        // Enqueued answers take precedence over the default one, each for a single request.
        server.enqueue(answer("{'_success':true,'id':''}"));
        // _success true in the body is not enough: an empty id makes the child-channel call fail.
        assertFalse(main.getChildChannelList(new ChannelListParams("c.json"))._success);
        server.enqueue(answer("{'_success':true}"));
        assertFalse(main.getSiteInfo(true)._success);
        // A 500 makes fetch return null, so the caller gets a blank bean.
        server.enqueue(answer("{'_success':true}").setResponseCode(500));
        assertFalse(main.getAppConfig()._success);
        // A JSON array can't be mapped to an object, which is logged and gives a blank bean.
        server.enqueue(answer("[]"));
        assertFalse(main.getAppConfig()._success);
        server.enqueue(answer("[]"));
        assertFalse(main.getVersionUpdate(new VersionUpdateParams("v.json"))._success);
        server.enqueue(answer("").setResponseCode(404));
        assertFalse(main.getSplashAd(new RequestSplashADParam("s.json"))._success);
    }

    @Test
    public void downloads() throws Exception {
        File dir = Files.createTempDirectory("download").toFile();
        long[] done = new long[1];
        // The callback keeps a value only on the final call, so done ends up holding the byte
        // count that the file must match.
        assertTrue(main.downloadFile(dir + "/a", server.url("a").toString(), (at, total, end) -> done[0] = end ? at : 0));
        assertEquals(done[0], new File(dir, "a").length());
        // With an empty url the call still succeeds, and the last progress value reported is 100.
        assertTrue(main.downloadFile(dir + "/a", "", (at, total, end) -> done[0] = at));
        assertEquals(100, done[0]);
        server.enqueue(answer("").setResponseCode(404));
        // b gets a 404, so the batch reports false.
        assertFalse(main.downloadFiles(dir.getPath(), Arrays.asList(server.url("b").toString(), "c"), null));
        // Only a and b reached the server: neither the empty url nor c made a request.
        assertEquals(2, server.getRequestCount());
        // Only a remains, because the failed download left no file.
        assertEquals(1, dir.list().length);
        assertFalse(main.downloadFile(null, "", null));
    }
}
