/*
 * Empty package-private class with no fields, methods or behavior of its own.
 */
package org.galmerix.lib.text.edit;

class EmptyMarker
{
}
