/*
 * Stand-in for a Facebook Audience Network ad in this project, as its listeners see it.
 */
package com.facebook.ads;

public interface Ad {
    boolean isAdInvalidated();
}
