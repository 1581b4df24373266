/*
 * Manual run against a real server whose root is passed as the system property server. It uploads
 * a three-byte image, downloads the returned address again, and prints every DAO reply as JSON, so
 * fields can be checked by eye rather than asserted.
 */
package com.solmelio.gansu.dao.network;

import com.google.gson.Gson;
import com.solmelio.gansu.common.http.client.HttpBuilder;
import com.solmelio.gansu.dao.model.params.main.*;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;
import com.solmelio.gansu.dao.model.params.user.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Puts one entry into the request map and returns the same object, so several calls can be
     * nested inline.
     */
    private static <T extends CommonParams> T with(T params, String key, String value) {
        params.getMap().put(key, value);
        return params;
    }

    @Test
    public void run() throws Exception {
        HttpBuilder builder = new HttpBuilder();
        // Null when the property is missing, in which case relative urls can't resolve.
        builder.baseUrl = System.getProperty("server");
        MainDao main = new MainDao(RuntimeEnvironment.getApplication(), builder);
        GovBoardDao board = new GovBoardDao(RuntimeEnvironment.getApplication(), builder);
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        // The uploaded file's address is needed before the list below, where it is downloaded.
        String url = board.uploadBoardImage(new BoradUpLoadParams(image)).url;
        // The calls run while the array is being built, in listed order, before anything is
        // printed; the download entry is a status string rather than a bean.
        for (Object result : new Object[] {
                main.getVersionUpdate(new VersionUpdateParams("json/version.json")),
                main.getChannelList(new ChannelListParams("json/channel.json")),
                main.getChildChannelList(with(new ChannelListParams(null), "code", "news")),
                main.getChannelInfo(with(new ChannelInfoParams(), "id", "2")),
                main.getAppConfig(),
                main.getSiteInfo(true),
                main.getSplashAd(new RequestSplashADParam("json/splash.json")),
                url + " downloaded: " + main.downloadFile(image + ".copy", url, (at, total, done) -> System.out.println(at + "/" + total)),
                main.subscribe(with(new CommonParams(), "channelId", "2")),
                main.getPersonalIntegral(with(new PersonalIntegralParams(), "memberId", "m1")),
                main.reportOpenApp(new OpenAppParams()),
                board.addBoard(with(with(new BoradEditParams(), "title", "Pothole"), "type", "complaint")),
                board.getGovDetail(new GovDetailParams("1")),
                board.getBoardType(new CommonParams()),
                board.getBoardStatistics(new CommonParams()),
                board.searchBoard(with(new BoradSerchParams(), "keyword", "hole"))}) {
            System.out.println(new Gson().toJson(result));
        }
    }
}
