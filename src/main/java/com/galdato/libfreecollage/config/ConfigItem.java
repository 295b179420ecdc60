/*
 * An empty interface: it declares nothing for implementers to provide.
 */
package com.galdato.libfreecollage.config;

public interface ConfigItem {

}
