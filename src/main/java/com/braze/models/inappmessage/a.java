/*
 * Sets out the in-app message contract on top of l: boolean flags, three boolean setters, a
 * duration setter, enum-valued getters including v() for the message type, an extras map with its
 * setter m, a URI, and an asset list from u().
 */
package com.braze.models.inappmessage;

import android.net.Uri;

import com.braze.models.l;

import java.util.List;
import java.util.Map;

public interface a extends l {
    boolean A();

    long C();

    boolean E();

    void F();

    boolean G();

    com.braze.enums.inappmessage.b H();

    com.braze.enums.inappmessage.a I();

    com.braze.enums.inappmessage.f e();

    String f();

    Map getExtras();

    Uri getUri();

    com.braze.enums.inappmessage.c j();

    boolean k();

    boolean l();

    void m(Map extras);

    void r(boolean value);

    boolean s();

    int t();

    List u();

    com.braze.enums.inappmessage.e v();

    void w(boolean value);

    void y(boolean value);

    void z(long duration);
}
