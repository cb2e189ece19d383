/*
 * Declares an empty final class with no fields or methods.
 */
package com.RalriNor.MoreAppsByDeveloper;

public final class ResourceStub
{
}
