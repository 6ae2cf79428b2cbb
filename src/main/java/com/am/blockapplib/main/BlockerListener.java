package com.am.blockapplib.main;

public interface BlockerListener {
    void onAppUnlock();

    void onBlockerShow();

    void onBlockerHide();
}
