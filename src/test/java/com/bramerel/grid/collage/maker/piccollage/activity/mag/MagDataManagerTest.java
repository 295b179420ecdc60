/*
 * Checks that MagDataManager fetches the magazine list from the server set through MaterialUrls,
 * caches the reply and parses it. A local HTTP server answers every path with one fixed JSON body
 * and records each request URI. The test clears the shared singleton's list, starts a load and
 * pumps the main looper until entries appear. It then checks the requested path, the parsed list
 * and the cached body held by RemoteConfigLoader.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Context;
import android.os.Looper;

import com.bramerel.grid.collage.maker.piccollage.res.material.store.RemoteConfigLoader;
import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MagDataManagerTest {

    /**
     * Cache key the loader is asked about; its path and query are what the server is expected to
     * receive as the first request.
     */
    static final String URL = "http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2";
    /**
     * One group holding one entry, "Retro" with sort_num 3; the test expects it at index 2 of a
     * three-entry list once loading ends.
     */
    static final String BODY = "{\"status\":1,\"data\":[{\"conf\":[{\"uniqid\":\"m7\",\"sort_num\":3,\"is_paid\":0,"
            + "\"material\":{\"name\":\"Retro\",\"icon\":\"i.png\",\"data_zip\":\"m7.zip\",\"data_number\":2}}]}]}";

    HttpServer server;

    @After
    public void tearDown() {
        MaterialUrls.setServer(null);
        // The server is still null if the test failed before creating it; stop(0) closes it
        // without waiting for open exchanges.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void magazinesAreFetchedFromTheSetServerCachedAndParsed() throws Exception {
        // Filled by the handler, which runs on the server's dispatcher thread, and read only after
        // the wait loop.
        final List<String> requested = new ArrayList<>();
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 takes the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The "/" context matches every path, so any request gets BODY with status 200.
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().toString());
            byte[] bytes = BODY.getBytes(StandardCharsets.UTF_8);
            // The exact byte count is sent as the length, so the reply has a fixed Content-Length
            // rather than chunked encoding.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Host and port are read back from the bound address because the port was chosen at bind
        // time.
        MaterialUrls.setServer("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        Context context = RuntimeEnvironment.getApplication();
        RemoteConfigLoader loader = new RemoteConfigLoader(context);
        // Precondition: nothing is cached for URL yet, so the later cache checks prove that this
        // load wrote it.
        assertFalse(loader.isCacheAvailable(context, URL));

        MagDataManager manager = MagDataManager.getInstance();
        // The manager is a process-wide singleton, so entries left from another test are cleared;
        // otherwise the wait loop below could end at once.
        manager.magList.clear();
        manager.load(context);
        // Polls for up to 10 s: idling the main looper runs the callbacks the load posts, and the
        // 10 ms sleep gives the background request time to finish.
        for (long end = System.currentTimeMillis() + 10000; manager.magList.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The handler sees only the path and query, without scheme or host, so this matches the
        // part of URL after the host.
        assertEquals("/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2", requested.get(0));
        assertEquals(3, manager.magList.size());
        assertEquals("Retro", manager.magList.get(2).getResName());
        // The cached text must equal the served body byte for byte, and needsUpdate must then
        // report the cache as current.
        assertEquals(BODY, loader.getCachedData(URL));
        assertFalse(loader.needsUpdate(context, URL));
    }
}
