package org.galmerix.lib.io;

/**
 * The result-intent image lookup of {@link IntentImageHelper} under another name.
 */
public class IntentUtils extends IntentImageHelper {
}
