package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiBaseUrlTest {

    @Test
    public void everyCallSiteTakesItsBaseUrlFromTheSetting() throws Exception {
        // Each base URL written in the built screens and in app/api stands inside ApiBaseUrl.of(...).
        Pattern baseUrl = Pattern.compile("(ApiBaseUrl\\.of\\()?\"https?://[^\"]*/new_api/\"");
        int sites = 0;
        for (String dir : new String[]{"src/main/java/com/symetra/rtoexam", "src/main/java/app/api"}) {
            for (File file : new File(dir).listFiles((d, name) -> name.endsWith(".java"))) {
                Matcher m = baseUrl.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (; m.find(); sites++) {
                    assertNotNull(file + " " + m.group(), m.group(1));
                }
            }
        }
        assertEquals(9, sites);

        // Set to the local server, the setting takes a call built the code's way there, and the
        // reply comes back on the main looper as on Android.
        ApiServer server = ApiServer.start();
        System.setProperty(ApiBaseUrl.PROPERTY, server.url());
        try {
            Map<String, String> params = new HashMap<>();
            params.put("stateId", "1");
            AtomicReference<String> reply = new AtomicReference<>();
            new Retrofit.Builder()
                    .baseUrl(ApiBaseUrl.of("https://www.driving-service.example/new_api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(DrivingSchoolApi.class)
                    .getMasterDetail(params)
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            reply.set(Looper.myLooper() == Looper.getMainLooper() ? String.valueOf(response.body()) : "off the main looper");
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            reply.set(t.toString());
                        }
                    });
            ReplyWait.until(() -> reply.get() != null);
            assertEquals("{\"res\":\"false\",\"message\":\"apikey is missing\"}", reply.get());
            assertEquals("1", server.received("get_driving_school_master_detail").get(0).get("stateId"));
        } finally {
            System.clearProperty(ApiBaseUrl.PROPERTY);
            server.stop();
        }
    }
}
