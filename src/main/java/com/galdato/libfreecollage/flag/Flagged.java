package com.galdato.libfreecollage.flag;

/**
 * Marker interface with no members.
 */
public interface Flagged {

}
