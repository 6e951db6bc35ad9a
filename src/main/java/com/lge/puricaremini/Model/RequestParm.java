/*
 * An empty class with no fields or methods.
 */
package com.lge.puricaremini.Model;

public class RequestParm {
}
