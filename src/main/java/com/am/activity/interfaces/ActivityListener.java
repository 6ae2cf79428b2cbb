package com.am.activity.interfaces;

public interface ActivityListener {
    void changeState(int state);
}
