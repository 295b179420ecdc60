/*
 * For every photo count from 1 to 9, checks that CollageTemplateCatalog offers at least one
 * template. It also checks that each template's layer list size and image count both equal that
 * photo count.
 */
package app.collage.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.galmerix.lib.collagelib.template.CollageTemplateRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollageTemplateCatalogTest {

    /** Built-in, folder (TemplateInfo.xml) and generated templates alike have one cell per photo. */
    @Test
    public void everyTemplateForOneToNinePhotosHasOneCellPerPhoto() {
        Context context = RuntimeEnvironment.getApplication();
        for (int photos = 1; photos <= 9; photos++) {
            CollageTemplateCatalog catalog = new CollageTemplateCatalog(context, photos);
            assertTrue("no templates for " + photos, catalog.getCount() > 0);
            for (int i = 0; i < catalog.getCount(); i++) {
                CollageTemplateRes template = catalog.getTemplate(i);
                // The template's name is the assertion message, so a failure names the template
                // that broke the rule.
                assertEquals(template.getName(), photos, template.getLayers().size());
                assertEquals(template.getName(), photos, template.getImageCount());
            }
        }
    }
}
