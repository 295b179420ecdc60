/*
 * An empty interface; implementing it requires no methods at all.
 */
package com.galdato.libfreecollage.contracts;

public interface Recyclable {

}
