/*
 * Declares an empty public class that has no members.
 */
package com.lge.puricaremini.Ble;

public class bleCommend {
}
