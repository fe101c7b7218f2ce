/*
 * Stand-in for the Facebook Audience Network banner view in this project: the screens only hold
 * one in a field, which nothing fills, and release it, so it is no view here.
 */
package com.facebook.ads;

public class AdView {

    public void destroy() {
    }
}
