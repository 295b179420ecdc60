/*
 * Tests ZipUtils.unzip on archives built by zip(), where each entry's content is its own name in
 * UTF-8, so reading an extracted file shows which entry produced it. One test unpacks into a
 * folder that does not exist yet. The other shows that an entry pointing outside the target is
 * refused while the rest are still written.
 */
package org.galmerix.lib.zip;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File zip(String... names) throws Exception {
        // TemporaryFolder.newFile throws if the file already exists, so zip() can run only once
        // per test.
        File file = tmp.newFile("material.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void extractsAFlatArchiveIntoANewFolder() throws Exception {
        File zip = zip("icon.png", "sticker_1.png");
        // Neither this folder nor its parent "materials" exists yet, so unzip has to create both.
        File dir = new File(tmp.getRoot(), "materials/sticker");

        assertTrue(ZipUtils.unzip(zip.getPath(), dir.getPath()));
        assertEquals("icon.png", read(new File(dir, "icon.png")));
        assertEquals("sticker_1.png", read(new File(dir, "sticker_1.png")));
    }

    @Test
    public void refusesAnEntryEscapingTheFolder() throws Exception {
        // Resolved against "materials", the first entry points to escaped.png directly in the
        // temporary root.
        File zip = zip("../escaped.png", "icon.png");
        File dir = new File(tmp.getRoot(), "materials");

        // unzip reports false, writes nothing outside the folder, and still extracts icon.png,
        // which comes after the refused entry.
        assertFalse(ZipUtils.unzip(zip.getPath(), dir.getPath()));
        assertFalse(new File(tmp.getRoot(), "escaped.png").exists());
        assertTrue(new File(dir, "icon.png").exists());
    }
}
