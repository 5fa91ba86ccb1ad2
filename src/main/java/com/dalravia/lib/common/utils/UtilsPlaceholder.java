/*
 * Empty final class with no members, declared in the utils package.
 */
package com.dalravia.lib.common.utils;

public final class UtilsPlaceholder {
}
