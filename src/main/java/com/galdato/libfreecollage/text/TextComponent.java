/*
 * A marker interface that declares no methods for implementers.
 */
package com.galdato.libfreecollage.text;

public interface TextComponent {

}
