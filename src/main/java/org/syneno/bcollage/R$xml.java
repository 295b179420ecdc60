/*
 * Holds the integer identifier of the application's single XML resource, as a constant.
 */
package org.syneno.bcollage;

public final class R$xml {
    public static final int file_paths = 2131951616;

    private R$xml() {
    }
}
