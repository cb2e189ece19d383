/*
 * An empty final class with no fields or methods.
 */
package com.RalriNor.myThoughts;

public final class Placeholder {
}
