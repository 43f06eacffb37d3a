/*
 * Public final class in the main package that declares no members.
 */
package com.dramefen.main;

public final class MainConstants {
}
