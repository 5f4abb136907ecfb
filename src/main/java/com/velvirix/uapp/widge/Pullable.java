/*
 * Two yes-or-no queries reporting whether pulling down or up may start.
 */
package com.velvirix.uapp.widge;

public interface Pullable {

    boolean canPullDown();

    boolean canPullUp();

}
