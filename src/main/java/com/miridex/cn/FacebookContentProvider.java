/*
 * Subclasses the Facebook SDK content provider in this package, adding no behavior.
 */
package com.miridex.cn;

public class FacebookContentProvider extends com.facebook.FacebookContentProvider {
}
