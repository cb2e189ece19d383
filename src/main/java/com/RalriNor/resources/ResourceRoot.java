/*
 * Declares an empty final class in the resources package.
 */
package com.RalriNor.resources;

public final class ResourceRoot {
}
