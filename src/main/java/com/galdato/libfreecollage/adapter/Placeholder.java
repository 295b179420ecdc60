/*
 * Declares an empty package-private class with no members.
 */
package com.galdato.libfreecollage.adapter;

class Placeholder {
}
