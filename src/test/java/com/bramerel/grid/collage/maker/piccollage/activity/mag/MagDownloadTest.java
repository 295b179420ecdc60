/*
 * Checks that MagResManager downloads a template zip, reports progress, unpacks it into the
 * template's own folder and marks the template as cached. The zip is built from the built-in asset
 * template 1/1 plus a macOS metadata entry and served by a local HTTP server. The listener's
 * callbacks go into a list, and the test pumps the main looper until "complete" or "error"
 * appears. It then checks the resource's cache state and type, checks that the metadata folder was
 * not unpacked, and parses the unpacked PuzzleInfo.xml.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velrara.squaremaker.lib.puzzle.info.PuzzleData;
import com.velrara.squaremaker.lib.puzzle.info.PuzzleInfo;
import com.velrara.squaremaker.mag.res.mag.MagRes;

import org.galmerix.lib.resource.BMWBRes;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MagDownloadTest {

    HttpServer server;

    @After
    public void tearDown() {
        // The server is null if zip building failed before it was created; stop(0) closes it
        // without waiting.
        if (server != null) {
            server.stop(0);
        }
    }

    /** A template zip as the server sends it: the built-in template 1/1/ plus a zip tool's folder. */
    static byte[] templateZip(Context context) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // list returns bare names, so each asset becomes a top-level zip entry with no folder
            // prefix, and its path is rebuilt for open.
            for (String name : context.getAssets().list("1/1")) {
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream in = context.getAssets().open("1/1/" + name)) {
                    byte[] buffer = new byte[4096];
                    // Copies in 4096-byte chunks until read returns -1 at end of stream (the loop
                    // also stops on 0).
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        zip.write(buffer, 0, n);
                    }
                }
            }
            // A one-byte entry under __MACOSX, which the test later requires to be absent from the
            // unpacked folder.
            zip.putNextEntry(new ZipEntry("__MACOSX/._PuzzleInfo.xml"));
            zip.write(1);
        }
        return bytes.toByteArray();
    }

    @Test
    public void aRemoteTemplateDownloadsWithProgressAndOpensFromItsFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Built once before the server starts, so the handler sends the same bytes on every
        // request.
        final byte[] body = templateZip(context);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The exact length is given, so the client can learn the total size it reports through
            // onProgress.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        MagRes res = new MagRes();
        res.setResName("Retro");
        res.setResId("m7");
        // ONLINE marks the template as not yet on the device; after the download it must read
        // CACHE.
        res.setResType(BMWBRes.LocationType.ONLINE);
        res.setDataUrl("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/m7.zip");
        MagResManager manager = new MagResManager(context);
        // Precondition, so the later isMagCached check proves that the download stored it.
        assertFalse(manager.isMagCached(res));

        // Callbacks are recorded in arrival order, so the last element shows how the download
        // ended.
        final List<String> events = new ArrayList<>();
        manager.downloadMag(context, res, new MagResManager.MagListener() {
            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onProgress(int progress, int total) {
                events.add("progress");
            }

            @Override
            public void error() {
                events.add("error");
            }
        });
        // Waits up to 10 s, idling the main looper each round so posted callbacks run, and stops
        // at the first terminal event.
        for (long end = System.currentTimeMillis() + 10000; !events.contains("complete") && !events.contains("error")
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // "complete" must be last, so no error arrived after completion.
        assertEquals("complete", events.get(events.size() - 1));
        assertTrue(events.contains("progress"));
        assertTrue(manager.isMagCached(res));
        assertEquals(BMWBRes.LocationType.CACHE, res.getResType());
        // getResAddr is the folder the zip was unpacked into; the __MACOSX entry must not have
        // made a folder there.
        assertFalse(new File(res.getResAddr(), "__MACOSX").exists());
        // The zip's entries have no folder prefix, so PuzzleInfo.xml sits directly in the template
        // folder.
        PuzzleData puzzle = PuzzleInfo.parse(new FileInputStream(new File(res.getResAddr() + "/PuzzleInfo.xml")));
        // The asset template's PuzzleInfo.xml has two pieces, so a complete, intact unpack parses
        // to 2.
        assertEquals(2, puzzle.getPieces().size());
    }
}
