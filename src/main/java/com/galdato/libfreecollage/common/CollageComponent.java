/*
 * A marker interface with no methods; implementing it adds no behaviour.
 */
package com.galdato.libfreecollage.common;

public interface CollageComponent {

}
